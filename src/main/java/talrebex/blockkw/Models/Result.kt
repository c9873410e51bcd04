/*
 * Gson-mapped contents of a response's "result" object: status and msg, plus optional payment,
 * banner, coupon and data fields.
 */
package talrebex.blockkw.Models

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

/**
 * Only status and msg are non-null types. data stays a raw JsonArray that callers read themselves.
 */
data class Result(
    @SerializedName("status")
    val status: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("payment_url")
    val payment_url: String?,
    @SerializedName("payment_code")
    val payment_code: String?,
    @SerializedName("payment_message")
    val payment_message: String?,
    @SerializedName("data_banner")
    val bannerModel: List<BannerModel>?,
    @SerializedName("notify_no")
    val notifyNo: String?,
    @SerializedName("TB_COUPON_CODE")
    val TB_COUPON_CODE: String?,
    @SerializedName("TB_PROID")
    val TB_PROID: String?,
    @SerializedName("data")
    val data: JsonArray?,

)
