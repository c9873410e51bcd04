/*
 * Gson maps TB_NAME and TB_ID onto this country record.
 */
package talrebex.blockkw.Models

import com.google.gson.annotations.SerializedName

data class Country(
        @SerializedName("TB_NAME") val name: String,
        @SerializedName("TB_ID") val id: Int
)
