/*
 * Builds the app's network stack for tests from the app.di.network providers. One logging
 * interceptor and one Gson converter are shared by two Retrofit instances: the main one, over an
 * OkHttpClient given the prefs store, and a second with a logging-only client for the search
 * service. Repositories take the main service. await and body unwrap a repository's single
 * emission, and assertError checks a failed one.
 */
package app.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.MainApi
import app.di.network.ApiServiceProvider
import app.di.network.CacheServiceProvider
import app.di.network.GsonConverterFactoryProvider
import app.di.network.GsonProvider
import app.di.network.LoggingInterceptorProvider
import app.di.network.LoggingOkHttpClientProvider
import app.di.network.OkHttpClientProvider
import app.di.network.RetrofitBuilderProvider
import app.di.network.RetrofitProvider
import app.di.network.StorageServiceProvider
import app.model.DefaultResult
import app.prefs.SharedPrefsStore
import ir.fensadex.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import stubserver.StubServer
import java.net.URI

/**
 * The data layer as the program builds it (the app.di.network providers over the base-URL settings,
 * SharedPrefsStore, the repositories) against the stand-in server on the settings' port.
 */
class Backend {
    val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The port is read from base_url, so requests built from that setting reach this server.
     */
    val server: StubServer = StubServer.start(URI(context.getString(R.string.base_url)).port)
    val prefs = SharedPrefsStore(context)
    private val logging = LoggingInterceptorProvider.provideLoggingInterceptor()
    private val converter = GsonConverterFactoryProvider.createGsonConverterFactory(GsonProvider.provideGson())
    private val retrofit = RetrofitProvider.createRetrofit(
        context, OkHttpClientProvider.createOkHttpClient(logging, prefs, "3", "androidTv-test"), converter
    )
    val api: MainApi = ApiServiceProvider.createApiService(retrofit)
    /**
     * loginApi and api share one Retrofit; searchApi has its own.
     */
    val loginApi = CacheServiceProvider.createCacheService(retrofit)
    val searchApi = StorageServiceProvider.createStorageService(
        RetrofitBuilderProvider.createRetrofitBuilder(context, LoggingOkHttpClientProvider.createLoggingOkHttpClient(logging), converter)
    )
    val auth = LoginRepositoryImpl(api, prefs)
    val account = ProfileRepositoryImpl(api, prefs)

    /** Logs in by phone and one-time code, as the login screens do. */
    fun login(phone: String): String {
        await { auth.requestOtp(phone) }.body()
        // Reads back the one-time code the server last issued for the phone; the !! fails the test
        // if none was issued. Returns the phone unchanged.
        await { auth.loginWithOtp(server.lastOtp(phone)!!, phone) }.body()
        return phone
    }
}

/** The one result a repository's flow emits. */
fun <T> await(call: suspend () -> Flow<T>): T = runBlocking { call().first() }

/**
 * Casts an Ok's body to T without a check; any other result throws an AssertionError naming it,
 * and so does an Ok with a null body.
 */
fun <T> DefaultResult<T>.body(): T =
    @Suppress("UNCHECKED_CAST") ((this as? DefaultResult.Ok<*>)?.body as T? ?: throw AssertionError("expected Ok, got $this"))

/** Asserts an error answer of the server: its status and message. */
fun DefaultResult<*>.assertError(status: Int, message: String? = null) {
    // Any result other than Error fails the test; the message is compared only when one is given.
    val error = this as? DefaultResult.Error<*> ?: throw AssertionError("expected Error, got $this")
    assertEquals(status, error.response.code)
    message?.let { assertEquals(it, error.bodyError.message) }
}
