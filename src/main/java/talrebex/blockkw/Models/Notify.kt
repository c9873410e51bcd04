/*
 * Gson-mapped payload holding two lists, from the JSON keys "data" and "data2".
 */
package talrebex.blockkw.Models

import com.google.gson.annotations.SerializedName

data class Notify(
    @SerializedName("data")
    val data: List<data>,
    @SerializedName("data2")
    val data2: List<NotificationModel>,
)
