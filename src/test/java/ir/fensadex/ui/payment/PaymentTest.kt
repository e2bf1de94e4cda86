/*
 * Opens a paid movie as a logged-in user without a ticket and reads the payment link back out of
 * the QR image. It then records the purchase on the server and checks that the screen's periodic
 * access check notices it and returns to a detail page where Play starts the player. The timer is
 * advanced through Robolectric's main looper instead of waited for, so the order of steps matters.
 * One check before the purchase must leave the payment screen in place, and one check after it
 * must close it.
 */
package ir.fensadex.ui.payment

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import ir.fensadex.R
import ir.fensadex.start.Host
import ir.fensadex.ui.exopalyer.PlayerActivity
import ir.fensadex.ui.login.Accounts
import ir.fensadex.ui.movie.MovieDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The payment screen as Play on a paid title without a ticket opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class PaymentTest {
    private val host = Host()
    private val server = host.startServer()
    private val accounts = Accounts(server)

    @After
    fun stop() = server.stop()

    /** One period of the screen's access timer, without waiting for it in real time. */
    private fun nextCheck() {
        // Advancing the main looper by 15 seconds runs every delayed task due within that time,
        // and settle then lets the work those tasks started finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        host.settle(400)
    }

    @Test
    fun showsThePaymentCodeAndOnceBoughtTheTitlePlays() {
        val token = accounts.logIn(host.app, "09121340001")
        host.launch(Intent(host.app, MovieDetailActivity::class.java).putExtra("IS_MOVIES", 4))
        host.settle(300)
        host.command("click clPlay")
        assertTrue(host.current is PaymentActivity)

        val qr = ((host.view("img_qr") as ImageView).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // ZXing decodes the bitmap's ARGB pixels, and PURE_BARCODE tells it the image holds only
        // the code with nothing around it.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))), mapOf(DecodeHintType.PURE_BARCODE to true)).text
        // Only the prefix is compared: the payment URL with the title id, the user's token and the
        // platform parameter.
        assertTrue(text, text.startsWith(host.app.getString(R.string.payment_url) + "4?token=$token&platform=3"))

        nextCheck()
        assertTrue(host.current is PaymentActivity)
        server.recordPurchase("09121340001", 4)
        nextCheck()
        assertTrue(host.current is MovieDetailActivity)
        assertTrue(host.texts().toString(), host.app.getString(R.string.watch_movie) in host.texts())
        host.command("click clPlay")
        assertTrue(host.current is PlayerActivity)
        assertEquals(4, host.current!!.intent.getIntExtra("MOVIE_ID", 0))
    }
}
