/*
 * Lets a caller upload a body it has already encoded: Volley sends the bytes unchanged under
 * mimeType, and the reply is passed on undecoded.
 */
package talrebex.blockkw.Networks

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser

/**
 * Volley POST of a ready-made multipart body; the raw NetworkResponse goes to the listener.
 */
class MultipartRequest(
    url: String,
    private val headers: Map<String, String>?,
    private val mimeType: String,
    private val multipartBody: ByteArray?,
    private val listener: Response.Listener<NetworkResponse>,
    errorListener: Response.ErrorListener
) : Request<NetworkResponse>(Method.POST, url, errorListener) {

    /**
     * A null map falls back to Volley's default headers.
     */
    override fun getHeaders(): Map<String, String> = headers ?: super.getHeaders()

    /**
     * Sent as Content-Type, so it must name the boundary the body was built with.
     */
    override fun getBodyContentType(): String = mimeType

    override fun getBody(): ByteArray? = multipartBody

    /**
     * Takes cache data from the reply's headers; Volley then calls deliverResponse on the main
     * thread.
     */
    override fun parseNetworkResponse(response: NetworkResponse): Response<NetworkResponse> =
        Response.success(response, HttpHeaderParser.parseCacheHeaders(response))

    override fun deliverResponse(response: NetworkResponse) {
        listener.onResponse(response)
    }
}
