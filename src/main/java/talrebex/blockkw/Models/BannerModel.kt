/*
 * Gson fills this banner record from TB_NAME, TB_ID and TB_IMG, and any field may be null.
 */
package talrebex.blockkw.Models

import com.google.gson.annotations.SerializedName

data class BannerModel  (
        @SerializedName("TB_NAME") val Name: String?,
        @SerializedName("TB_ID") val id: Int?,
        @SerializedName("TB_IMG") val TBIMG: String?
)
