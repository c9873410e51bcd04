/*
 * Groups a toast helper with fixed string constants in a companion object, so callers use them
 * without an instance. The class also holds a private method that registers a device token through
 * NetworkHelper and ignores the outcome.
 */
package talrebex.blockkw.Utils

import android.content.Context
import android.widget.Toast
import talrebex.blockkw.Models.PageResponse
import talrebex.blockkw.Networks.NetworkHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Constants {




    private fun setUDID(token:String) {
        val services = NetworkHelper.getServices()
        services.GET_UDID(
                NetworkHelper.SOP,
             "Android",token

        ).enqueue(object : Callback<PageResponse> {
            override fun onResponse(call: Call<PageResponse>, response: Response<PageResponse>) {
                if (response.isSuccessful) {
                }
                else {
                    val error = NetworkHelper.parseError(response)
                    error.error
                }
            }
            override fun onFailure(call: Call<PageResponse>, t: Throwable) {


            }
        })
    }
    companion object {

          /**
           * Shows nothing when context is null. Otherwise it shows a short toast with the message
           * as given.
           */
          fun showToast(message: String?, context: Context?) {
            if (context != null) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
        /**
         * Fixed key strings, referenced by name so that every user of a key spells it the same
         * way.
         */
        val USER = "user"
        val COUNTRYNAME ="countryName"
        val COUNTRYID ="countryid"
        val AreaName ="AreaName"
        val AreaID ="AreaID"
        val BLOCKNAME ="BlockNAME"
        val BLOCKID ="BLOCKID"
        val GovID ="govid"
        val PackageName ="PackageName"
        val PackageID ="PackageID"
        val GOVDATA="govdata"
        val PackagePrice ="PackagePrice"
        /**
         * A notification channel id is a String on Android, so the number is kept as text.
         */
        val NOTIFICATION_CHANNEL_ID :String = "1001"
        val USERID ="USERID"
        val isFromSell = "isfromsell"
    }
}
