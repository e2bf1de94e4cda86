package ir.fensadex.ui.login

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryType
import app.prefs.SharedPrefsStore
import app.signature.SignatureChecker
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import ir.fensadex.R
import ir.fensadex.start.Host
import ir.fensadex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast

/** Logging in: by phone and one-time code, by the TV code, by Google and by the launcher's single sign-on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class LoginTest {
    private val host = Host()
    private val server = host.startServer()
    private val prefs = SharedPrefsStore(host.app)

    @After
    fun stop() = server.stop()

    /** LoginActivity as LoginActivity.start sends it. */
    private fun openLogin(): Activity = host.launch(Intent(host.app, LoginActivity::class.java)
        .putExtra("startPage", CategoryType.ACCOUNT.value)).also { host.settle(300) }

    /** Presses keys of the on-screen keypad. */
    private fun press(keys: String) = keys.forEach { k ->
        val pad = host.view("rc_numbers") as RecyclerView
        (0 until pad.childCount).map { pad.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txt_item_alphabet).text == k.toString() }.performClick()
        host.settle(0)
    }

    private fun texts() = host.texts().toString()

    @Test
    fun phoneLoginFromTheProfileStoresTheTokenAndTheProfileShowsTheUser() {
        host.launch(Intent(host.app, MainActivity::class.java))
        host.command("back")
        host.command("click ${host.app.getString(R.string.profile_menu)}")
        assertTrue(texts(), host.app.getString(R.string.guest_user) in texts())
        host.command("click btn_login")
        host.command("click btn_otp_login")
        press("09121112233✔")
        host.settle(300)
        press(server.lastOtp("09121112233")!! + "✔")
        host.settle(600)
        // The profile the user came from shows the account: its data came with the stored token.
        assertTrue(host.current is MainActivity)
        assertTrue(texts(), "کاربر 2233" in texts() && "09121112233" in texts())
        assertTrue(prefs.userToken!!.isNotEmpty())
    }

    @Test
    fun numberAndCodeOfTheWrongLengthAreRefused() {
        openLogin()
        host.command("click btn_otp_login")
        press("0912111223✔")
        assertEquals(host.app.getString(R.string.invalid_phone), ShadowToast.getTextOfLatestToast())
        assertNull(server.lastOtp("0912111223"))
        press("3" + "4")                       // a twelfth digit is not taken
        assertEquals("09121112233", (host.view("tv_phone_number") as TextView).text.toString())
        press("✔")
        host.settle(300)
        val code = server.lastOtp("09121112233")!!
        press(code.take(5) + "✔")
        assertEquals("لطفا کد را به صورت کامل وارد نمایید", ShadowToast.getTextOfLatestToast())
        press(code.takeLast(1) + "1✔")
        assertEquals("لطفا کد را به صورت کامل وارد نمایید", ShadowToast.getTextOfLatestToast())
        press("⌫" + "⌫" + ((code.last() - '0' + 1) % 10).toString() + "✔")
        host.settle(300)
        assertEquals("کد تأیید نادرست است", ShadowToast.getTextOfLatestToast())
        assertNull(prefs.userToken)
        assertTrue(host.current is LoginActivity && !host.current!!.isFinishing)
    }

    @Test
    fun tvCodeAndItsQrLogInOnceThePhoneConfirmedIt() {
        openLogin()
        val code = (host.view("code") as TextView).text.toString().map { if (it in '۰'..'۹') '0' + (it - '۰') else it }.joinToString("")
        assertTrue((host.view("img_qr") as ImageView).drawable is BitmapDrawable)
        host.command("click button_done")          // not confirmed yet: the page stays
        assertNull(prefs.userToken)
        assertTrue(server.confirmTvCode(code.toInt(), "09124445566"))
        host.settle(5200)                          // the page asks the server every 5 s
        assertTrue(host.current !is LoginActivity)
        assertTrue(prefs.userToken!!.isNotEmpty())
    }

    @Test
    fun googleAnswerLogsInThroughTheServer() {
        val login = openLogin()
        host.view("btn_google")!!.performClick()
        // The served library's sign-in screen is asked for; Google's answer comes back as its result.
        val asked = shadowOf(login).peekNextStartedActivityForResult().intent
        assertEquals(SignInHubActivity::class.java.name, asked.component?.className)
        shadowOf(host.app).nextStartedActivity
        val account = GoogleSignInAccount.zab("""{"id":"1077","tokenId":"google-id-token","email":"sara@gmail.com",
            "displayName":"Sara","expirationTime":"${System.currentTimeMillis() / 1000 + 3600}","obfuscatedIdentifier":"1077","grantedScopes":[]}""")
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        host.settle(600)
        assertTrue(login.isFinishing)
        assertTrue(prefs.userToken!!.isNotEmpty())
    }

    @Test
    fun singleSignOnAnswerLogsInThroughTheServer() {
        installLauncher()
        val login = openLogin()
        host.command("click button_netBox")
        val asked = shadowOf(login).peekNextStartedActivityForResult().intent
        assertEquals("ir.zenvovel.launcher", asked.`package`)
        val code = server.issueDoneCode("09127778899", "سارا", "رضایی")
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra("status", 1).putExtra("code", code))
        host.settle(600)
        assertTrue(login.isFinishing)
        assertTrue(prefs.userToken!!.isNotEmpty())
    }

    /** The launcher, signed with the key SignatureChecker expects. */
    private fun installLauncher() {
        val key = SignatureChecker::class.java.getDeclaredField("EXPECTED_PUBLIC_KEY").apply { isAccessible = true }
            .get(null).toString().split(':').map { it.toInt(16).toByte() }.toByteArray()
        val signature = Signature(certificate(key))
        shadowOf(host.app.packageManager).installPackage(PackageInfo().apply {
            packageName = "ir.zenvovel.launcher"
            versionName = "1.0"
            applicationInfo = ApplicationInfo().apply { packageName = "ir.zenvovel.launcher" }
            signatures = arrayOf(signature)
            signingInfo = Shadow.newInstanceOf(SigningInfo::class.java).also { shadowOf(it).setSignatures(arrayOf(signature)) }
        })
    }

    /** A minimal X.509 certificate (DER) carrying [publicKey]. */
    private fun certificate(publicKey: ByteArray): ByteArray {
        fun der(tag: Int, vararg parts: ByteArray): ByteArray {
            val body = parts.fold(ByteArray(0)) { a, b -> a + b }
            val n = body.size
            val length = if (n < 128) byteArrayOf(n.toByte()) else byteArrayOf(0x82.toByte(), (n shr 8).toByte(), n.toByte())
            return byteArrayOf(tag.toByte()) + length + body
        }
        fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }
        val algorithm = der(0x30, der(0x06, bytes(0x2A, 0x86, 0x48, 0x86, 0xF7, 0x0D, 0x01, 0x01, 0x0B)), der(0x05))
        val name = der(0x30, der(0x31, der(0x30, der(0x06, bytes(0x55, 0x04, 0x03)), der(0x0C, "launcher".toByteArray()))))
        val validity = der(0x30, der(0x17, "250101000000Z".toByteArray()), der(0x17, "450101000000Z".toByteArray()))
        val tbs = der(0x30, der(0x02, bytes(1)), algorithm, name, validity, name, publicKey)
        return der(0x30, tbs, algorithm, der(0x03, bytes(0, 0)))
    }
}
