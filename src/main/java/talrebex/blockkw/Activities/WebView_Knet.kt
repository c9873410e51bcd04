/*
 * Shows a payment page in a JavaScript-enabled WebView and detects when the backend's success page
 * is reached. The start URL comes from the "INT" extra. MyWebViewClient keeps every navigation
 * inside this WebView and records the latest intercepted URL in myUrl. It also shows or hides the
 * progress view as pages load. When a finished page passes isBackendSuccessPage, the title changes
 * and a button appears whose back_to_home handler returns to MainActivity on a fresh task.
 */
package talrebex.blockkw.Activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import talrebex.blockkw.Networks.NetworkHelper
import talrebex.blockkw.databinding.ActivityWebViewKnetBinding

class WebView_Knet : AppCompatActivity() {
    private lateinit var binding: ActivityWebViewKnetBinding
    var myUrl: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewKnetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webViewLink.settings.javaScriptEnabled = true
        binding.webViewLink.setWebViewClient(MyWebViewClient())
        binding.title.text = "الدفع"
        val extras = intent.extras
        if (extras != null) {
            // Without an "INT" extra, or with a null value, nothing is loaded and the WebView
            // stays blank.
            if (extras.containsKey("INT")) {
               extras.getString("INT")?.let {str->
                   binding.webViewLink.loadUrl(str)
               }
            }
        }

        binding.backButton.setOnClickListener {
            finish()
        }
    }

    private inner class MyWebViewClient : WebViewClient() {
        /**
         * The URL is loaded by hand and true is returned, so the navigation stays in this WebView
         * instead of opening an external app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            myUrl = url
            view.loadUrl(url)
            binding.progress.visibility = View.VISIBLE
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            binding.progress.visibility = View.GONE
            Log.v("GETURL", url)
            // The payment gateway redirects to the backend's success page once paid
            if (isBackendSuccessPage(url)) {
                binding.progress.visibility = View.GONE
                binding.title.text = "تم الدفع"
                binding.button.visibility = View.VISIBLE
            }

            super.onPageFinished(view, url)
        }


        override fun onRenderProcessGone(
            view: WebView,
            detail: RenderProcessGoneDetail
        ): Boolean {
            binding.progress.visibility = View.GONE
            return super.onRenderProcessGone(view, detail)
        }

        /**
         * Shows the progress view when a new page's content first becomes visible.
         */
        override fun onPageCommitVisible(view: WebView, url: String) {
            super.onPageCommitVisible(view, url)
            Log.v("GETURL", url)
           binding.progress.visibility = View.VISIBLE
        }
    }

    private fun isBackendSuccessPage(url: String): Boolean {
        val page = Uri.parse(url)
        val backendHost = Uri.parse(NetworkHelper.base).host ?: return false
        val scheme = page.scheme?.lowercase()
        return (scheme == "https" || scheme == "http") &&
                backendHost.equals(page.host, ignoreCase = true) &&
                (page.path ?: "").contains("success.aspx")
    }

    /**
     * Called by the button shown on success; the flags clear the back stack so Back cannot
     * return to the payment page.
     */
    fun back_to_home(view: View?) {
        val intent = Intent(this,MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

}
