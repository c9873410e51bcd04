/*
 * Gson maps a JSON reply onto these fields by their @SerializedName keys; the payment fields and
 * the raw data and data2 arrays are nullable, so a reply may leave them out.
 */
package talrebex.blockkw.Models

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

data class Result2 (
    @SerializedName("status")
    val status:String,
    @SerializedName("msg")
    val msg:String,
    @SerializedName("payment_url")
    val payment_url:String?,
    @SerializedName("payment_code")
    val payment_code:String?,
    @SerializedName("payment_message")
    val payment_message:String?,
    @SerializedName("data")
    val data: JsonArray?,
    @SerializedName("data2")
    val data2: JsonArray?
)
