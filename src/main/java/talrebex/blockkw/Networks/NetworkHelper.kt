package talrebex.blockkw.Networks

import android.os.Handler
import android.os.Looper

import talrebex.blockkw.Application.Application
import talrebex.blockkw.Models.ErrorResponse
import talrebex.blockkw.R

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit access to the backend: its address (string resource base_url), the "sop" key every call
 * sends, the multipart upload URL and the reading of error bodies.
 */
object NetworkHelper {

    const val SOP = "blockkw-android"

    /**
     * Set once in init. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var base: String
        private set

    val HandlerUrl: String
        get() = base + "Handler.ashx"

    private lateinit var services: Services

    /**
     * Runs from Application.onCreate, after Application.gson and applicationWasel are set.
     */
    fun init() {
        base = Application.applicationWasel.getString(R.string.base_url)
        // Callbacks are posted to the main thread explicitly: Retrofit only does that by itself
        // when it detects Android, which it does not under Robolectric.
        services = Retrofit.Builder()
            .baseUrl(base)
            .addConverterFactory(GsonConverterFactory.create(Application.gson))
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(Services::class.java)
    }

    /**
     * Throws if init has not run yet.
     */
    fun getServices(): Services = services

    /**
     * Reads an unsuccessful response's body, {"code": ..., "message": ...}, into an ErrorResponse.
     */
    fun parseError(response: Response<*>): ErrorResponse =
        Application.gson.fromJson(response.errorBody()!!.charStream(), ErrorResponse::class.java)
}
