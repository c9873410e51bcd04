package talrebex.blockkw.Utils

import android.content.Context

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/**
 * Holds the app's one Volley RequestQueue.
 */
class MySingleton private constructor(private val appContext: Context) {

    /**
     * The queue is built from the application context, so it never holds an Activity.
     */
    private val requestQueue: RequestQueue = Volley.newRequestQueue(appContext)

    fun <T> addToRequestQueue(req: Request<T>) {
        requestQueue.add(req)
    }

    companion object {
        private var instance: MySingleton? = null

        /**
         * One queue per application context (a Robolectric test run starts a new Application for
         * every test, so the queue follows it).
         */
        @Synchronized
        fun getInstance(context: Context?): MySingleton {
            // A null context throws NullPointerException here.
            val appContext = context!!.applicationContext
            // Reuse is decided by identity, not equals. Any other application context builds a new
            // queue and replaces the stored one.
            return instance?.takeIf { it.appContext === appContext }
                ?: MySingleton(appContext).also { instance = it }
        }
    }
}
