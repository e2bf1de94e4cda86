/*
 * Shows a payment QR code for one movie and polls the server until the user gains access, then
 * closes. Each observed result clears isCheckingAccess and either finishes or schedules another
 * check 15 s later; the payment button checks at once and cancels the pending delayed one.
 */
package ir.fensadex.ui.payment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import app.binding.ActivityPaymentBinding
import app.injection.UserAgentProvider
import ir.fensadex.R
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.AgentUtil
import app.util.Resource

class PaymentActivity : PaymentBaseActivity() {

    companion object {
        fun start(isMovies: Int, context: Context) {
            // The extra is named IS_MOVIES but carries the movie id that onCreate reads.
            context.startActivity(Intent(context, PaymentActivity::class.java).apply { putExtra("IS_MOVIES", isMovies) })
        }
    }

    private val viewModel: PaymentViewModel by viewModels()
    private var _binding: ActivityPaymentBinding? = null
    private val binding: ActivityPaymentBinding get() = _binding!!
    private var checkAccessJob: Job? = null
    private var isCheckingAccess: Boolean = false
    private var movieId  = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra yields movie id 0, which still goes into the URL and the access checks.
        movieId = intent.getIntExtra("IS_MOVIES",0)
        showQrCode(buildPackageUrl())
        observeAccess()
        checkAccess()
        setupClickListeners()
    }

    private fun showQrCode(text: String) {
        try {
            val barcodeEncoder = BarcodeEncoder()
            val bitmap: Bitmap = barcodeEncoder.encodeBitmap(text, BarcodeFormat.QR_CODE, 500, 500)
            binding.qrImage.setImageBitmap(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun buildPackageUrl(): String {
        // With movie id 42, the URL is the payment_url string, then 42, then the token, platform=3
        // and agent query parameters.
        return "${getString(R.string.payment_url)}$movieId?token=${viewModel.getAuthToken()}&platform=3&agent=${
            AgentUtil.getAgent(
                UserAgentProvider.userAgent()
            )
        }"
    }
    // Checks access once after a delay, unless a check is already running
    private fun checkAccess() {
        checkAccessJob = lifecycleScope.launch {
            delay(15000L)
            if (!isCheckingAccess) {
                viewModel.checkUserMovieAccess(movieId)
                isCheckingAccess = true
            }
        }
    }
    private fun observeAccess() {
        viewModel.movieAccessLD.observe(this) {
            isCheckingAccess = false
            val response = (it as? Resource.Success)?.data
            // Loading, error or null data all count as no access, so polling continues: a denial
            // about 15 s after opening schedules the next check about 15 s later.
            val hasAccess = response?.hasAccess ?: false
            if (hasAccess) {
                finish()
            } else {
                checkAccess()
            }
        }
    }
    private fun setupClickListeners() = with(binding) {
        paymentButton.setOnClickListener {
            if (!isCheckingAccess) {
                viewModel.checkUserMovieAccess(movieId)
                isCheckingAccess = true
                // The pending delayed check is cancelled so the two requests don't overlap; the
                // observer schedules a new one after this response.
                checkAccessJob?.cancel()
            }
        }
    }

    override fun provideViewModel(): ErrorViewModel = viewModel
}
