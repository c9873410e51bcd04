/*
 * Gson-mapped record for one package, where every field, prices included, is read as a string.
 */
package talrebex.blockkw.Models

import com.google.gson.annotations.SerializedName

/**
 * The TB_NAME key maps to name. Gson skips Kotlin null checks, so a missing key can still leave a
 * field null.
 */
data class Package(
    @SerializedName("TB_NAME")
    val name: String,
    @SerializedName("TB_PRICE")
    val TB_PRICE: String,
    @SerializedName("TB_CURRENCY")
    val TB_CURRENCY: String,
    @SerializedName("TB_ID")
    val TB_ID: String,
    @SerializedName("TB_PRICE_AFTER_COUPEN_APPLY")
    val TB_PRICE_AFTER_COUPEN_APPLY: String,
    @SerializedName("TB_NOTIFY_ALLOW")
    val TB_NOTIFY_ALLOW: String,
    @SerializedName("TB_BANNER_ALLOW")
    val TB_BANNER_ALLOW: String
)
