/*
 * Gson maps the JSON keys TB_NAME, TB_ID and TB_GOVID onto this area record.
 */
package talrebex.blockkw.Models

import com.google.gson.annotations.SerializedName

data class Area (
        @SerializedName("TB_NAME") val name: String,
        @SerializedName("TB_ID") val id: Int,
        @SerializedName("TB_GOVID") val GovId: String

)
