/*
 * Same wrapper shape as PageResponse, but "result" maps to Result2.
 */
package talrebex.blockkw.Models

import com.google.gson.annotations.SerializedName

data class PageResponse2(
    @SerializedName("result")
    val result: Result2
)
