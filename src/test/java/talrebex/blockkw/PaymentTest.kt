/*
 * Follows one posted ad's payment from the pay URL to the paid screen. fetch asks the server
 * directly with redirects turned off, while the WebView's client is driven by hand with the same
 * URLs. Unpaid, the page answers 200 with no Location, so nothing leads on. After markPaid it
 * answers 302 to the success URL, which the client then loads and finishes, and only then do the
 * paid title and the home button appear.
 */
package talrebex.blockkw

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import talrebex.blockkw.Activities.MainActivity
import talrebex.blockkw.Activities.WebView_Knet
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class PaymentTest : JobTest() {

    /** What a browser gets for [url] before following any redirect: the status and the Location. */
    private fun fetch(url: String) = (URL(url).openConnection() as HttpURLConnection).run {
        // Turned off so the 302 and its Location are seen, not the page they lead to.
        instanceFollowRedirects = false
        responseCode to getHeaderField("Location")
    }

    @Test
    fun thePaymentShowsPaidOnlyOnceTheBillingServiceMarksItAndLeadsBackHome() {
        val posted = postAd()
        val pay = posted.getStringExtra("INT")!!
        val knet = start<WebView_Knet>(posted).get()
        val web = knet.findViewById<WebView>(R.id.webView_link)
        val client = shadowOf(web).webViewClient
        assertEquals(pay, shadowOf(web).lastLoadedUrl)

        assertEquals(200 to null, fetch(pay)) // unpaid: the payment page itself, no way on to success
        client.onPageFinished(web, pay)
        assertEquals("الدفع", knet.text(R.id.title))
        assertEquals(View.GONE, knet.findViewById<View>(R.id.button).visibility)

        // Marks the ad paid using the id query parameter of the pay URL; the 302 checked next
        // depends on this step.
        assertTrue(server.markPaid(Uri.parse(pay).getQueryParameter("id")!!))
        val (status, success) = fetch(pay)
        assertEquals(302, status)
        client.shouldOverrideUrlLoading(web, success) // the browser follows the redirect
        assertEquals(success, shadowOf(web).lastLoadedUrl)
        assertEquals(200, fetch(success).first)
        client.onPageFinished(web, success)
        assertEquals("تم الدفع", knet.text(R.id.title))
        assertEquals(View.VISIBLE, knet.findViewById<View>(R.id.button).visibility)

        knet.click(R.id.button)
        val home = shadowOf(knet).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // Both flags must be set, so the masked value is compared with the whole mask.
        val cleared = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        assertTrue(home.flags and cleared == cleared && knet.isFinishing)
    }
}
