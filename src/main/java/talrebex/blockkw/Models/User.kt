/*
 * Gson fills one user record from JSON keys that match the property names; every field is a String
 * except TB_ID, which must read as a JSON number to become an Int.
 */
package talrebex.blockkw.Models

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("TB_FULL_NAME") val TB_FULL_NAME: String,
    @SerializedName("TB_EMAIL") val TB_EMAIL: String,
    @SerializedName("TB_COUNTRYID") val TB_COUNTRYID: String,
    @SerializedName("TB_AREAID") val TB_AREAID: String,
    @SerializedName("TB_BLOCKID") val TB_BLOCKID: String,
    @SerializedName("TB_MOBILE") val TB_MOBILE: String,
    @SerializedName("TB_TYPE") val TB_TYPE: String,
    @SerializedName("TB_IMG") val TB_IMG: String,
    @SerializedName("TB_ACTIVE") val TB_ACTIVE: String,
    @SerializedName("TB_ID") val TB_ID: Int
)
