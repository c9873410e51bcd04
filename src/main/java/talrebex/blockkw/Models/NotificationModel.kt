/*
 * Gson-mapped record for one notification, with JSON keys matching the property names.
 */
package talrebex.blockkw.Models

import com.google.gson.annotations.SerializedName

/**
 * Only TB_ID is an Int; the date stays an unparsed string.
 */
data class NotificationModel(
    @SerializedName("TB_TITLE")
    val TB_TITLE: String,
    @SerializedName("TB_NOTIFICATION")
    val TB_NOTIFICATION: String,
    @SerializedName("TB_DATE")
    val TB_DATE: String,
    @SerializedName("TB_ID")
    val TB_ID: Int,
)
