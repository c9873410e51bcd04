/*
 * Holds one record decoded by Gson, where each @SerializedName maps the JSON key of the same
 * uppercase name onto its property. Every field is a String, including price, date, views, id and
 * the flags, so callers must parse any numeric or yes/no meaning themselves.
 */
package talrebex.blockkw.Models

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equals, hashCode and copy use all nineteen properties, so two items sharing
 * TB_ID but differing in TB_VIEWS are unequal.
 */
data class Item(
    @SerializedName("TB_TYPE")
    val TB_TYPE: String,
    @SerializedName("TB_NAME")
    val TB_NAME: String,
    @SerializedName("TB_STATUS")
    val TB_STATUS: String,
    @SerializedName("TB_DESC")
    val TB_DESC: String,
    @SerializedName("TB_PRICE")
    val TB_PRICE: String,
    @SerializedName("TB_EMAIL_FLAG")
    val TB_EMAIL_FLAG: String,
    @SerializedName("TB_EMAIL")
    val TB_EMAIL: String,
    @SerializedName("TB_WHATSAPP_FLAG")
    val TB_WHATSAPP_FLAG: String,
    @SerializedName("TB_WHATSAPP_NUMBER")
    val TB_WHATSAPP_NUMBER: String,
    @SerializedName("TB_PHONE_FLAG")
    val TB_PHONE_FLAG: String,
    @SerializedName("TB_PHONE_NUMBER")
    val TB_PHONE_NUMBER: String,
    @SerializedName("TB_IMG")
    val TB_IMG: String,
    @SerializedName("TB_DATE")
    val TB_DATE: String,
    @SerializedName("TB_RANGE")
    val TB_RANGE: String,
    @SerializedName("TB_ID")
    val TB_ID: String,
    @SerializedName("TB_VIEWS")
    val TB_VIEWS: String,
    @SerializedName("TB_SHARE_URL")
    val TB_SHARE_URL: String,
    @SerializedName("TB_SOCIAL_LINK")
    val TB_SOCIAL_LINK: String,
    @SerializedName("TB_FAV")
    val TB_FAV: String,
)
