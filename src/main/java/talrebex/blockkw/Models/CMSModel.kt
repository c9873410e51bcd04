/*
 * Gson reads one content entry's detail, title and type text into this record.
 */
package talrebex.blockkw.Models

import com.google.gson.annotations.SerializedName

data class CMSModel (
        @SerializedName("TB_DETAIL") val TB_DETAIL: String,
        @SerializedName("TB_TITLE") val TB_TITLE: String,
        @SerializedName("TB_TYPE") val TB_TYPE: String
)
