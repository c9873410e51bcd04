/*
 * Fetches one content page by the type key passed in the "INT" extra and renders it. onCreate sets
 * up the WebView with JavaScript and a custom client, then calls getContent. getContent parses the
 * response's data JSON into CMSModel items with Gson. The first item's TB_DETAIL is loaded as
 * HTML, and its TB_TITLE becomes the screen title. The inner client hides the progress bar as
 * pages show and records each followed link in myUrl.
 */
package talrebex.blockkw.Activities

import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

import talrebex.blockkw.Application.Application
import talrebex.blockkw.Models.CMSModel
import talrebex.blockkw.Models.PageResponse
import talrebex.blockkw.Networks.NetworkHelper
import talrebex.blockkw.Utils.Constants
import talrebex.blockkw.databinding.ActivityCMSBinding

import com.google.gson.reflect.TypeToken

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CMSActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCMSBinding
    /**
     * Holds the last URL followed from inside the page; it stays null until a link is tapped.
     */
    var myUrl: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCMSBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        binding.backButton.setOnClickListener { v: View? -> finish() }
        // Scripts in the loaded HTML run only because this is enabled.
        binding.webViewLink.settings.javaScriptEnabled = true
        binding.webViewLink.webViewClient = MyWebViewClient()
        binding.webViewLink.settings.loadsImagesAutomatically
        binding.webViewLink.settings.useWideViewPort
        val b = intent.extras
        // With no extras or no "INT" key, no request is made and the screen stays blank.
        if (b != null && b.containsKey("INT")) {
            val type = b.getString("INT")
            if (type != null) {
                getContent(type)
            }
        }
    }

    fun getContent(type: String) {
        // Shown while the request runs; every callback path hides it again.
        binding.progressbar.visibility = View.VISIBLE
        NetworkHelper.getServices().getCMS(NetworkHelper.SOP, "ar", type)
            .enqueue(object : Callback<PageResponse> {
                override fun onResponse(
                    call: Call<PageResponse>,
                    response: Response<PageResponse>
                ) {
                    binding.progressbar.visibility = View.GONE
                    if (response.isSuccessful) {
                        binding.progressbar.visibility = View.GONE
                        val apiResponse = response.body()
                        if (apiResponse != null) {
                            // Any status other than "1" shows the server's msg instead of the
                            // page.
                            if (apiResponse.result.status == "1") {
                                binding.progressbar.visibility = View.GONE
                                val collectionType =
                                    object : TypeToken<List<CMSModel>?>() {}.type
                                // Only the first entry is used; an empty list leaves the page blank.
                                val pages: List<CMSModel?>? =
                                    Application.gson
                                        .fromJson(apiResponse.result.data, collectionType)
                                val detail = pages?.getOrNull(0)?.TB_DETAIL
                                if (detail != null) {
                                    // With a null base URL the HTML has no origin, so relative
                                    // links and images in it cannot resolve; the detail is treated
                                    // as UTF-8 text/html.
                                    binding.webViewLink.loadDataWithBaseURL(
                                        null, detail,
                                        "text/html",
                                        "UTF-8",
                                        null
                                    )
                                }
                                // The title is set even when there is no detail; a missing first
                                // entry sets it to null, which shows as empty text.
                                binding.title.text = pages?.getOrNull(0)?.TB_TITLE
                            } else {
                                Constants.showToast(apiResponse.result.msg, applicationContext)
                            }
                        }
                    } else {
                        binding.progressbar.visibility = View.GONE
                        val apiError = NetworkHelper.parseError(response)
                        Constants.showToast(apiError.error, applicationContext)
                    }
                }

                // Failures only hide the progress bar, with no message.
                override fun onFailure(call: Call<PageResponse>, t: Throwable) {
                    binding.progressbar.visibility = View.GONE
                }
            })
    }

    // Keeps link navigation inside the WebView and hides the progress bar
    private inner class MyWebViewClient : WebViewClient() {
        /**
         * Returning true tells the WebView the app handled the link, so the URL is loaded here by
         * hand in the same view.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            myUrl = url
            view.loadUrl(url)
            binding.progressbar.visibility = View.GONE
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            binding.progressbar.visibility = View.GONE
            super.onPageFinished(view, url)
        }

        /**
         * The default handler returns false, which lets the system end the app after the render
         * process dies; this only hides the progress bar first.
         */
        override fun onRenderProcessGone(
            view: WebView,
            detail: RenderProcessGoneDetail
        ): Boolean {
            binding.progressbar.visibility = View.GONE
            return super.onRenderProcessGone(view, detail)
        }

        override fun onPageCommitVisible(view: WebView, url: String) {
            super.onPageCommitVisible(view, url)
            // Logs each URL whose content becomes visible, at verbose level under the tag GETURL.
            Log.v("GETURL", url)
            binding.progressbar.visibility = View.GONE
        }
    }
}
