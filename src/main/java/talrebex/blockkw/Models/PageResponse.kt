/*
 * Gson wrapper that reads a response's top-level "result" object into Result.
 */
package talrebex.blockkw.Models

import com.google.gson.annotations.SerializedName

data class PageResponse(
    @SerializedName("result")
    val result: Result
)
