/*
 * Shows one web page in a WebView with JavaScript and autoplaying media enabled, reading its
 * address from the WEB_VIEW_URL intent extra. start builds that intent and launches the activity.
 * onCreate inflates the binding, reads the extra and only then calls setupWebView, which
 * configures the view, installs the clients and loads the address. No view model is provided.
 */
package ir.fensadex.ui.main.live

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebViewActivityBinding
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.common.ScopedActivity

class WebViewActivity : ScopedActivity() {

    private var _binding: WebViewActivityBinding? = null
    private var url: String? = null

    override fun provideViewModel(): ErrorViewModel? {
        return null
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false
        binding.webView.settings.pluginState = WebSettings.PluginState.ON_DEMAND
        binding.webView.settings.loadsImagesAutomatically = true
        // Cached copies are used whenever present, even expired ones, so a page may show stale
        // content instead of being fetched again.
        binding.webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

        binding.webView.webViewClient = UrlOverrideClient()
        binding.webView.webChromeClient = WebChromeClient()
        // If the extra was missing, url stays null and the view is configured but nothing is
        // loaded.
        url?.let {
            binding.webView.loadUrl(it)
        }
    }

    // Keeps every navigation inside this WebView
    class UrlOverrideClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = WebViewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        url = intent.getStringExtra("WEB_VIEW_URL")
        setupWebView()
    }

    /**
     * Valid only after onCreate inflates the layout; reading it earlier throws a
     * NullPointerException.
     */
    private val binding: WebViewActivityBinding
        get() = _binding!!


    companion object {
        fun start(url: String, context: Context?) {
            // A null context makes the call do nothing.
            context?.run {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("WEB_VIEW_URL", url)
                startActivity(intent)
            }
        }
    }
}
