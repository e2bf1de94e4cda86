/*
 * Checks the login flows against the stub backend: phone OTP, TV code, partner password, and
 * logout. Each test asserts where the token ends up in `b.prefs`, and that later account calls are
 * made as the logged-in number. Each test has its own backend and its own prefs.
 */
package app.repository

import android.app.Application
import app.model.DefaultResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Logins: the token the server sends is stored and carried; their error paths. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginRulesTest {
    private val b = Backend()

    @After
    fun stop() = b.server.stop()

    @Test
    fun otpLoginStoresTheSentTokenAndLaterCallsCarryIt() {
        // Before any login, the account call is refused with 401.
        await { b.account.getSubscriptionPlans() }.assertError(401)
        await { b.auth.requestOtp("09121112233") }.body()
        // The server keeps the code it sent to each number, so the test can read it back. The
        // stored token must equal the `x-auth-token` header of the login answer.
        val ok = await { b.auth.loginWithOtp(b.server.lastOtp("09121112233")!!, "09121112233") } as DefaultResult.Ok<*>
        assertEquals(ok.response.header("x-auth-token"), b.prefs.userToken)
        assertTrue(b.account.isLoggedIn())
        assertEquals("09121112233", await { b.account.getSubscriptionPlans() }.body().data?.mobile)
    }

    @Test
    fun wrongCodeIsAnErrorAndStoresNothing() {
        await { b.auth.requestOtp("09121112233") }.body()
        // Adds one to the real code and wraps at 100000, so the code stays five digits but always
        // differs from the real one. For example, 99999 becomes "00000" and 04120 becomes "04121".
        val wrong = ((b.server.lastOtp("09121112233")!!.toInt() + 1) % 100_000).toString().padStart(5, '0')
        await { b.auth.loginWithOtp(wrong, "09121112233") }.assertError(400, "کد تأیید نادرست است")
        assertNull(b.prefs.userToken)
    }

    @Test
    fun secondCodeWithinAMinuteIs429AndAnExceptionResult() {
        await { b.auth.requestOtp("09121112233") }.body()
        // A second request for the same number straight after the first is answered with 429. The
        // repository turns this into an ExceptionResult carrying the server's message, not an
        // Error.
        val again = await { b.auth.requestOtp("09121112233") }
        assertTrue(again is DefaultResult.ExceptionResult)
        assertEquals("لطفا چند لحظه صبر کنید", (again as DefaultResult.ExceptionResult).exception.message)
    }

    @Test
    fun tvCodeLogsInOnlyOnceThePhoneConfirmedIt() {
        // The TV asks for a numeric code. Until a phone confirms it, verifying it fails with 400
        // and stores no token.
        val code = await { b.auth.registerFirebaseToken("fcm-token") }.body().data!!.code!!
        await { b.auth.verifyOtp(code.toString()) }.assertError(400)
        assertNull(b.prefs.userToken)
        // Plays the phone's part, tying the code to a number. Verifying then logs the TV in as
        // that number. A code works only once, so a third verify gives 404.
        assertTrue(b.server.confirmTvCode(code, "09124445566"))
        await { b.auth.verifyOtp(code.toString()) }.body()
        assertEquals("09124445566", await { b.account.getSubscriptionPlans() }.body().data?.mobile)
        await { b.auth.verifyOtp(code.toString()) }.assertError(404)
    }

    @Test
    fun partnerLoginChecksThePasswordAndStoresTheToken() {
        val social = LoginThirdPartyRepositoryImpl(b.loginApi, b.prefs)
        // A wrong partner password is refused with 400 and leaves no token behind.
        await { social.loginWithPhone("09350000001", "wrong") }.assertError(400)
        assertNull(b.prefs.userToken)
        await { social.loginWithPhone("09350000001", "partner-1234") }.body()
        assertNotNull(b.prefs.userToken)
        assertEquals("09350000001", await { b.account.getSubscriptionPlans() }.body().data?.mobile)
    }

    @Test
    fun afterLogoutCallsAreRefused() {
        b.login("09121112233")
        // `clearSession` ends the login on the app side; the old token is not sent any more, so
        // the call gets 401.
        b.account.clearSession()
        assertFalse(b.account.isLoggedIn())
        await { b.account.getSubscriptionPlans() }.assertError(401)
    }
}
