/*
 * Gson fills this category record with a name, numeric id and image from JSON.
 */
package talrebex.blockkw.Models

import com.google.gson.annotations.SerializedName

data class Category (
        @SerializedName("TB_NAME") val name: String,
        @SerializedName("TB_ID") val id: Int,
        @SerializedName("TB_IMG") val TB_IMG: String
)
