/*
 * Gson reads one gallery image from TB_IMG with its TB_ID.
 */
package talrebex.blockkw.Models

import com.google.gson.annotations.SerializedName

data class GalleryModel (
    @SerializedName("TB_IMG") val image: String,
    @SerializedName("TB_ID") val id: Int
)
