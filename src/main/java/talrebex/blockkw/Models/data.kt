/*
 * Gson maps a JSON object with TB_NOTIFY and TB_USERID keys onto two String fields.
 */
package talrebex.blockkw.Models

import com.google.gson.annotations.SerializedName

data class data(
    @SerializedName("TB_NOTIFY") val TB_NOTIFY: String,
    @SerializedName("TB_USERID") val TB_USERID: String
)
