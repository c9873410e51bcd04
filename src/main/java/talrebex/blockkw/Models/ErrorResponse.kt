/*
 * Parses an error body, with its JSON message key stored as error.
 */
package talrebex.blockkw.Models

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("code") val code: String,
    @SerializedName("message") val error: String
)
