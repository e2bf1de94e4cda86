package ir.fensadex.ui.login

import android.content.Context
import app.prefs.SharedPrefsStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubserver.StubServer

/** What the user did before a test's start, done through the stand-in server as the app's calls would. */
class Accounts(private val server: StubServer) {
    private val http = OkHttpClient()

    /** Logs [phone] in by its one-time code and stores the token where the app keeps it; returns the token. */
    fun logIn(context: Context, phone: String): String {
        call("POST", "api/auth/otp", null, """{"phone":"$phone"}""")
        val token = send("POST", "api/auth/otp/verify", null, """{"phone":"$phone","code":"${server.lastOtp(phone)}"}""").first
        SharedPrefsStore(context).userToken = token
        return token
    }

    /** One request as the user of [token]; returns the answer's body. */
    fun call(method: String, path: String, token: String?, json: String? = null): String = send(method, path, token, json).second

    private fun send(method: String, path: String, token: String?, json: String?): Pair<String, String> {
        val body = json?.toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(server.baseUrl + path).method(method, body ?: if (method == "GET") null else "".toRequestBody())
        token?.let { request.header("x-auth-token", it) }
        return http.newCall(request.build()).execute().use {
            val text = it.body?.string().orEmpty()
            check(it.isSuccessful) { "$method $path: ${it.code} $text" }
            it.header("x-auth-token").orEmpty() to text
        }
    }
}
