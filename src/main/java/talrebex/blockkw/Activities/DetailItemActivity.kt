/*
 * Shows one listing passed in as JSON under the intent extra "obj". onCreate parses it with the
 * shared Gson instance, fills the labels, and wires the share, contact and favourite buttons; each
 * contact button is hidden unless its flag is "1". The listing id starts getGallery, an
 * asynchronous Retrofit call whose successful result reaches setGalleryPager, which fills the
 * image pager and keeps the page indicator in step with it. The favourite state lives in the image
 * view's tag as "0" or "1": updateFav maps it to a drawable and updateCallFav sends the toggle to
 * the server.
 */
package talrebex.blockkw.Activities

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.viewpager.widget.ViewPager

import talrebex.blockkw.Adapters.SlidingImage_Adapter
import talrebex.blockkw.Application.Application
import talrebex.blockkw.Models.GalleryModel
import talrebex.blockkw.Models.Item
import talrebex.blockkw.Models.PageResponse
import talrebex.blockkw.Networks.NetworkHelper
import talrebex.blockkw.R
import talrebex.blockkw.Utils.Constants
import talrebex.blockkw.Utils.OnSwipeTouchListener
import talrebex.blockkw.databinding.ActivityDetailItemBinding

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.pixplicity.easyprefs.library.Prefs

import java.lang.reflect.Type
import java.net.URLEncoder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailItemActivity : AppCompatActivity() {

    /**
     * Inflated at the start of onCreate; it is lateinit, so any access before that throws.
     */
    private lateinit var binding: ActivityDetailItemBinding
    /**
     * Stays null until a successful gallery response reaches setGalleryPager.
     */
    var adapter: SlidingImage_Adapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDetailItemBinding.inflate(layoutInflater)
        binding.backButton.setOnClickListener {
            finish()
        }
        // The click listeners below capture these locals, so they read the values set in this
        // block.
        var dataForShare: String? = null
        var item: Item? = null
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey("obj")) {
                // The TypeToken supplies the full runtime type for Gson.
                val dataItem: Type = object : TypeToken<Item?>() {}.type
                item = Application.gson.fromJson(bundle.getString("obj"), dataItem)
                Log.v("URL", "" + item)
                binding.viewLabel.text = item?.TB_VIEWS
                // Each label is an escaped prefix followed by the field; string concatenation
                // turns a null field into the text "null".
                binding.name.text = "\u0627\u0644\u0627\u0639\u0644\u0627\u0646  : " + item?.TB_NAME
                binding.type.text = "\u0627\u0644\u062d\u0627\u0644\u0629  : " + item?.TB_TYPE
                binding.description.text = "\u0627\u0644\u0634\u0631\u062d  : " + item?.TB_DESC
                binding.price.text = "\u0627\u0644\u0633\u0639\u0631  : " + item?.TB_PRICE
                binding.date.text = item?.TB_DATE
                // The gallery is requested only when the listing has an id.
                item?.TB_ID?.let { getGallery(it) }
                // The same text is reused as the share text and as the email body.
                dataForShare = "\u0644\u0644\u0628\u064a\u0639: " + item?.TB_NAME + "\n" +
                        "\u0627\u0644\u0634\u0631\u062d: " + item?.TB_DESC + "\n" +
                        "\u0627\u0644\u062d\u0627\u0644\u0629: " + item?.TB_TYPE + "\n" +
                        "\u0627\u0644\u0633\u0639\u0631: " + item?.TB_PRICE
                binding.shareButton.setOnClickListener {
                    ShareCompat.IntentBuilder.from(this)
                        .setType("text/plain")
                        .setChooserTitle("BlockApp")
                        .setText(dataForShare + "\n Download Block App for more \n" + item?.TB_SHARE_URL)
                        .startChooser()
                }
                val wpFlag = item?.TB_WHATSAPP_FLAG
                // Only the exact string "1" shows the button; null or any other value hides it
                // with GONE.
                if (wpFlag == "1") {
                    binding.whatsapp.setOnClickListener {
                        item?.TB_WHATSAPP_NUMBER?.let { it1 -> onClickWhatsApp(it1) }
                    }
                } else {
                    binding.whatsapp.visibility = View.GONE
                }
                val emailFlag = item?.TB_EMAIL_FLAG
                if (emailFlag == "1") {
                    binding.email.setOnClickListener {
                        item?.TB_EMAIL?.let { it1 ->
                            composeEmail(
                                it1, "request a query", dataForShare!!
                            )
                        }
                    }
                } else {
                    binding.email.visibility = View.GONE
                }
                val phoneFlag = item?.TB_PHONE_FLAG
                if (phoneFlag == "1") {
                    binding.phone.setOnClickListener {
                        item?.TB_PHONE_NUMBER?.let { it1 -> getCallingDialog(it1) }
                    }
                } else {
                    binding.phone.visibility = View.GONE
                }
                // The tag starts from TB_FAV; updateFav treats only "0" as off, so null or any
                // other value shows the "on" drawable.
                binding.FavImage.tag = item?.TB_FAV
                updateFav(binding.FavImage)
                // Favourites are offered only when a user id is stored; the empty default hides
                // the icon.
                if (Prefs.getString(Constants.USERID, "").isEmpty()) {
                    binding.FavImage.visibility = View.GONE
                } else {
                    binding.FavImage.setOnClickListener {
                        // Toggle rule: "0" becomes "1", and anything else, including a null tag,
                        // becomes "0".
                        if (binding.FavImage.tag == "0") {
                            binding.FavImage.tag = "1"
                        } else {
                            binding.FavImage.tag = "0"
                        }
                        updateFav(binding.FavImage)
                        val fav = binding.FavImage.tag.toString()
                        // toString on a null TB_ID sends the text "null" as the id.
                        updateCallFav(fav, item?.TB_ID.toString())
                    }
                }

            }
        }
        // Both swipe directions act as back, on the base view and again on the bottom scroll view.
        binding.base.setOnTouchListener(object : OnSwipeTouchListener(this@DetailItemActivity),
            View.OnTouchListener {
            override fun onSwipeRight() {
                onBackPressed()
            }

            override fun onSwipeLeft() {
                onBackPressed()
            }
        })

        binding.rvViewBottomScroll.setOnTouchListener(object : OnSwipeTouchListener(this@DetailItemActivity),
            View.OnTouchListener {
            override fun onSwipeRight() {
                onBackPressed()
            }

            override fun onSwipeLeft() {
                onBackPressed()
            }
        })
        // The content view is set only after every view in the binding has been wired.
        setContentView(binding.root)

    }

    /**
     * Sends SOP, the stored user id and the listing id; both callbacks are empty, so the icon
     * keeps its toggled state whatever the server returns.
     */
    fun updateCallFav(state: String, proID: String) {
        val client = NetworkHelper.getServices()

        val call: Call<PageResponse> = client.updateFav(NetworkHelper.SOP, Prefs.getString(Constants.USERID, ""), proID)
        call.enqueue(object : Callback<PageResponse> {
            override fun onResponse(
                call: Call<PageResponse>,
                response: Response<PageResponse>
            ) {

            }

            override fun onFailure(call: Call<PageResponse>, t: Throwable) {

            }
        })
    }

    /**
     * Picks the drawable from the tag: exactly "0" gives the off icon, any other value gives the
     * on icon.
     */
    fun updateFav(FavImage: ImageView) {
        if (FavImage.tag == "0") {
            FavImage.setImageResource(R.drawable.fav_off)
        } else {
            FavImage.setImageResource(R.drawable.fav_on)
        }
    }

    /**
     * Builds a mailto URI for the address and adds email, to, subject and body query parameters;
     * Uri.Builder encodes the values.
     */
    fun composeEmail(addresse: String, subject: String, body: String) {
        val uri = Uri.parse("mailto:" + addresse).buildUpon()
            .appendQueryParameter("email", addresse)
            .appendQueryParameter("to", addresse)
            .appendQueryParameter("subject", subject).appendQueryParameter("body", body).build()
        val intent = Intent(Intent.ACTION_SENDTO, uri)

        // The intent starts only if some app can handle it; otherwise nothing happens and no
        // message is shown.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }

    }

    /**
     * Opens a send link for the given number, restricted to the package set below, with a fixed
     * greeting; URLEncoder turns "Hi Block" into "Hi+Block".
     */
    fun onClickWhatsApp(whatsapp: String) {

        val pm: PackageManager = getPackageManager()
        val sendIntent = Intent(Intent.ACTION_VIEW)

        try {
            val url =
                "https://api.whatsapp.com/send?phone=" + whatsapp + "&text=" + URLEncoder.encode(
                    "Hi Block",
                    "UTF-8"
                )
            Log.v("WPTag", url)
            sendIntent.setPackage("com.whatsapp")
            sendIntent.data = Uri.parse(url)
            // The intent starts only when that package can resolve it; otherwise the tap does
            // nothing, and exceptions are only printed.
            if (sendIntent.resolveActivity(pm) != null) {
                startActivity(sendIntent)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows a confirm dialog before dialling.
     */
    fun getCallingDialog(phoneNo: String) {
        Log.v("tags", "called $phoneNo")
        val dialog = Dialog(this, R.style.NewDialog)
        dialog.setContentView(R.layout.phone_dialog)

        val textmessage = dialog.findViewById<TextView>(R.id.texttitle)
        val dialogButtonOK = dialog.findViewById<RelativeLayout>(R.id.dialogButtonOK)
        val dialogButtonNo = dialog.findViewById<RelativeLayout>(R.id.dialogButtonNo)
        // Open the dialer with the number, then close the dialog
        dialogButtonOK.setOnClickListener {
            // ACTION_DIAL fills the number into the dialer without placing the call.
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data =
                Uri.parse("tel:$phoneNo")
            startActivity(callIntent)
            dialog.dismiss()
        }

        dialogButtonNo.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Requests the gallery in Arabic ("ar") for the stored user and listing id, and handles the
     * reply on the main thread.
     */
    fun getGallery(proId: String) {
        val client = NetworkHelper.getServices()
        val call: Call<PageResponse> = client.getGallery(NetworkHelper.SOP, "ar", Prefs.getString(Constants.USERID, ""), proId)
        call.enqueue(object : Callback<PageResponse> {
            override fun onResponse(
                call: Call<PageResponse>,
                response: Response<PageResponse>
            ) {
                // HTTP success with status "1" fills the pager; any other status toasts the
                // server's msg.
                if (response.isSuccessful) {
                    response.body()?.let { it ->
                        if (it.result.status == "1") {
                            // data is cast to JsonElement, so a value of another type throws
                            // ClassCastException here.
                            val dataItem: Type = object : TypeToken<List<GalleryModel>?>() {}.type
                            val listData =
                                Application.gson.fromJson<List<GalleryModel>>(
                                    it.result.data as JsonElement,
                                    dataItem
                                )
                            Log.v("tagsS", listData.toString())

                            if (listData != null) {
                                setGalleryPager(listData)
                            }
                        } else {
                            Constants.showToast(it.result.msg, this@DetailItemActivity)
                        }
                    }
                } else {
                    // On a non-2xx response the error body is parsed and its message is shown in a
                    // toast.
                    val mError = NetworkHelper.parseError(response).error
                    Constants.showToast(mError, this@DetailItemActivity)
                }
            }

            // Network failures are ignored, so the pager simply stays empty.
            override fun onFailure(call: Call<PageResponse>, t: Throwable) {

            }
        })
    }

    /**
     * Each call creates a new adapter and adds one more page listener; the listeners added earlier
     * stay attached.
     */
    private fun setGalleryPager(listData: List<GalleryModel>) {
        adapter = SlidingImage_Adapter(this, listData)
        binding.pager.adapter = adapter
        // The indicator gets one dot per image, and onPageSelected moves it; for example, three
        // images give three dots, and selecting page 2 highlights the third.
        binding.pageIndicatorView.count = listData.size
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding.pageIndicatorView.selection = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }


}
