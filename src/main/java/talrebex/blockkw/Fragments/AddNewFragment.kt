/*
 * Builds the form for posting a new item, where the user picks a category, a package with an
 * optional coupon, location and contact options, and images, then submits. Lists come from
 * Retrofit calls made in onStart and are parsed with Gson from the result's data field. A picked
 * image is compressed to JPEG and sent as a hand-built multipart body through Volley. Only after
 * that upload succeeds is the random file name registered through PostGallery or PostBanner.
 * Gallery and package responses fill TBPROID and TBCOUPONCODE, which later calls reuse, and a
 * successful post opens the returned payment URL.
 */
package talrebex.blockkw.Fragments

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import talrebex.blockkw.Activities.AreaActivity
import talrebex.blockkw.Activities.BlockActivity
import talrebex.blockkw.Activities.LoginActivity
import talrebex.blockkw.Activities.NotificationActivity
import talrebex.blockkw.Activities.WebView_Knet
import talrebex.blockkw.Adapters.CategoryAdapter
import talrebex.blockkw.Adapters.GalleryAdapter
import talrebex.blockkw.Adapters.PackageAdapter
import talrebex.blockkw.Application.Application
import talrebex.blockkw.Models.Category
import talrebex.blockkw.Models.GalleryModel
import talrebex.blockkw.Models.Package
import talrebex.blockkw.Models.PageResponse
import talrebex.blockkw.Networks.MultipartRequest
import talrebex.blockkw.Networks.NetworkHelper
import talrebex.blockkw.R
import talrebex.blockkw.Utils.Constants
import talrebex.blockkw.Utils.MySingleton
import talrebex.blockkw.databinding.AddNewFrahmentBinding

import com.android.volley.NetworkResponse
import com.android.volley.Response.ErrorListener
import com.android.volley.Response.Listener
import com.android.volley.TimeoutError
import com.google.gson.reflect.TypeToken
import com.pixplicity.easyprefs.library.Prefs

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import kotlin.jvm.internal.Ref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddNewFragment : Fragment() {
    /**
     * Assigned in onCreateView; every click handler and network callback below reaches views
     * through it, so none of them may run before the view is created.
     */
    internal lateinit var binding: AddNewFrahmentBinding


    /**
     * Random UUID-based name given to the most recent upload by uploadImage; postGalleryToApi and
     * postBannerToApi send it afterwards, so it must be set before either runs.
     */
    var filename: String? = null
    /**
     * Chooses where an uploaded image goes. When true, the image is previewed in rvBanner and
     * registered with postBannerToApi; otherwise it is registered with postGalleryToApi. This file
     * only ever sets it to true.
     */
    internal var fromBannerClick = false
    private var imgPath: String? = null

    private var destination: File? = null
    private var inputStreamImg: InputStream? = null

    private var bitmap: Bitmap? = null
    /**
     * Request codes that onActivityResult compares requestCode against to tell a camera result
     * from a gallery result.
     */
    internal val PICK_IMAGE_CAMERA = 1
    val PICK_IMAGE_GALLERY = 2

    var packageList: List<Package>? = null

    /**
     * Package and category ids sent as they stand by doPostItem. Both start empty and are only
     * read in this file.
     */
    var PackageId = ""
    var CatId = ""
    var Tb_Type: String? = null
    /**
     * Coupon code last reported by getPackages and cleared by removeCoupen. When it is non-empty,
     * showPackageDialog locks the coupon field and offers removal instead of applying.
     */
    private var TBCOUPONCODE = ""
    /**
     * checkBannerStatus shows the banner picker only when this equals "1"; with the default "0"
     * the row is hidden.
     */
    internal var TB_BANNER_ALLOW = "0"
    /**
     * Id taken from the TB_PROID field of gallery responses. doPostItem, postBannerToApi and
     * removeCoupen send it, so it stays empty until a gallery call has returned one.
     */
    private var TBPROID = ""

    internal var categoryAdapter: CategoryAdapter? = null
    internal var galleryAdapter: GalleryAdapter? = null

    /**
     * Building blocks of the multipart body. The boundary is fixed once per fragment instance from
     * the current time, and mimeType embeds that same boundary, so the separators buildPart writes
     * match the content type Volley sends.
     */
    var twoHyphens = "--"
    var lineEnd = "\r\n"
    var boundary =
        "apiclient-" + System.currentTimeMillis()
    var mimeType =
        "multipart/form-data;boundary=$boundary"
    /**
     * Last assembled upload body and the JPEG bytes it was built from, both set by uploadImage.
     */
    var multipartBody: ByteArray? = null
    var fileData: ByteArray? = null
    var permsRequestCode = 1
    var currentstable: String? = null

    /**
     * Number of gallery entries the server reported on the last successful gallery load;
     * getPostItem requires more than one before posting.
     */
    private var galleryCount = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own inflater and does not attach to the container; the
        // fragment manager attaches the returned root.
        binding = AddNewFrahmentBinding.inflate(layoutInflater)
        val root: View = binding.root

        binding.Region.setOnClickListener {
            startActivity(Intent(activity, AreaActivity::class.java))
        }
        binding.loginfromAdd.setOnClickListener {
            goToLogin()
        }
        binding.base.setOnClickListener {
            this.hide()
        }
        binding.block.setOnClickListener {
            startActivity(Intent(activity, BlockActivity::class.java))
        }
        // With no packages loaded yet, a tap only starts getPackages with open left false, so the
        // dialog appears on a later tap once the list has arrived.
        binding.choosePackage.setOnClickListener {
            if (packageList.isNullOrEmpty()) {
                getPackages()
            } else {
                showPackageDialog()

            }

        }
        binding.PostItemButton.setOnClickListener {

            getPostItem()
        }
        // Tapping a text label flips its radio button, so the label acts like a checkbox toggle.
        binding.labelRadioPhone.setOnClickListener {
            binding.radioPhone.isChecked = !binding.radioPhone.isChecked

        }
        binding.labelRadioWhatsapp.setOnClickListener {
            binding.radioWhatsapp.isChecked = !binding.radioWhatsapp.isChecked

        }
        binding.labelRadioEmail.setOnClickListener {
            binding.radioEmail.isChecked = !binding.radioEmail.isChecked

        }
        // Marks the next picked image as a banner before showing the camera or gallery chooser.
        binding.rvViewBanner.setOnClickListener {
            fromBannerClick = true
            selectImage()
        }

        binding.termsAndConditoin.setOnClickListener { }
        // Opens notifications only for a logged-in user, meaning one whose stored USERID is
        // non-empty.
        binding.logo.setOnClickListener {
            if (Prefs.getString(Constants.USERID, "").isNotEmpty()) {
                startActivity(Intent(activity, NotificationActivity::class.java))
            }
        }


        // Asks for CAMERA whenever it is missing, after an earlier denial too; without it
        // selectImage reports the permission error.
        requestCameraPermission()

        return root
    }

    /**
     * Gatekeeper for the post button. The terms box must be checked, and galleryCount must exceed
     * one. For example, a user with exactly one gallery image gets the image toast and nothing is
     * sent.
     */
    private fun getPostItem() {

        if (binding.termsAndConditoin.isChecked) {
            if (galleryCount > 1) {


                doPostItem()

            } else {
                Constants.showToast("حطو صورة حق القطعة", activity)

            }

        } else {
            Constants.showToast("يرجى التحقق من الشروط والأحكام", activity)

        }
    }


    /**
     * The three flags start LoginActivity as the root of a fresh task, and finishing the host
     * activity removes this screen as well.
     */
    fun goToLogin() {
        val i = Intent(activity, LoginActivity::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(i)
        activity?.let { it.finish() }
    }

    /**
     * Sends every form field in one Retrofit call. Location, user, country and package price come
     * from Prefs rather than the form. The progress bar stays visible until the callback hides it.
     */
    fun doPostItem() {
        binding.progressbar.visibility = View.VISIBLE

        // With no radio button checked, the id is -1 and the lookup returns null. The text then
        // becomes the string "null", which falls to "new" below.
        val selectedItemType =
            view?.findViewById<RadioButton>(binding.radioGroupItemType.checkedRadioButtonId)

        var itemType: String? = selectedItemType?.text.toString()
        // Only an exact match with the first label maps to "old"; any other text, including the
        // "null" case, maps to "new".
        itemType = if (itemType == "مستعمل") {
            "old"

        } else {
            "new"

        }
        // Contact flags are sent as "1" or "0". Only the WhatsApp and phone choices go into the
        // request.
        val postOnWhatsapp = if (binding.radioWhatsapp.isChecked) {
            "1"

        } else {
            "0"

        }
        val postOPhone = if (binding.radioPhone.isChecked) {
            "1"

        } else {
            "0"

        }

        // Arguments are positional, so their order must match the postItem declaration in the
        // service interface. An unset COUNTRYID goes out as "-1", and other unset Prefs values go
        // out as empty strings.
        NetworkHelper.getServices()
            .postItem(
                NetworkHelper.SOP,
                "ar",
                Prefs.getString(
                    Constants.USERID,
                    ""
                ),
                CatId,
                Prefs.getInt(
                    Constants.COUNTRYID,
                    -1
                ).toString(),
                Prefs.getString(
                    Constants.AreaID,
                    ""
                ),
                Prefs.getString(
                    Constants.BLOCKID,
                    ""
                ),
                itemType ?: "",
                binding.name.text.toString().trim(),
                binding.description.text.toString().trim(),
                binding.lowerPrice.text.toString(),
                PackageId,
                Prefs.getString(
                    Constants.PackagePrice,
                    ""
                ),
                "0", postOnWhatsapp, postOPhone, TBPROID, binding.socialLinksEd.text.toString().trim()
            ).enqueue(object : Callback<PageResponse?> {
                // A transport failure only hides the progress bar and logs; the user sees no
                // message.
                override fun onFailure(call: Call<PageResponse?>, cas: Throwable) {
                    Log.v("tagAS", "fail cas: " + cas.message)

                    binding.progressbar.visibility = View.GONE


                }

                override fun onResponse(call: Call<PageResponse?>, response: Response<PageResponse?>) {
                    binding.progressbar.visibility = View.GONE
                    if (response.isSuccessful) {
                        val pageResponse: PageResponse? = response.body()
                        if (pageResponse != null) {
                            Log.v("tagAS", "80 cas: " + pageResponse.result.msg)

                            // On status "1" the text fields are cleared and the payment URL from
                            // the response is passed under the "INT" extra to WebView_Knet. Any
                            // other status shows the server's message.
                            if (pageResponse.result.status.equals("1")) {

                                binding.name.text.clear()

                                binding.description.text.clear()
                                binding.lowerPrice.text.clear()

                                startActivity(
                                    Intent(
                                        activity,
                                        WebView_Knet::class.java
                                    ).putExtra(
                                        "INT",
                                        pageResponse.result.payment_url
                                    )
                                )


                            } else {
                                Toast.makeText(
                                    activity,
                                    pageResponse.result.msg.toString(),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }

                    } else {
                        // Non-2xx responses are turned into an error object by
                        // NetworkHelper.parseError, and its error text is shown.
                        val res = NetworkHelper.parseError(response)
                        Constants.showToast(res.error, activity)
                        binding.progressbar.visibility = View.GONE
                    }
                }
            })
    }


    /**
     * Runs each time the fragment becomes visible, so categories, packages and the gallery are
     * fetched again on every return. The lists and galleryCount therefore reflect the latest
     * server state.
     */
    override fun onStart() {
        super.onStart()
        // The isFromSell flag hides hidelayout. Nothing here shows it again; a later onStart with
        // the flag false leaves it as it was.
        if (Prefs.getBoolean(Constants.isFromSell, false)) {
            binding.hidelayout.visibility = View.GONE
        }
        getCategories()
        getPackages()
        getGallery()


        // Area and block names are read from Prefs rather than kept in fields, so values saved
        // while another screen was open appear here.
        binding.Region.setText(
            Prefs.getString(
                Constants.AreaName,
                ""
            )
        )
        binding.block.setText(
            Prefs.getString(
                Constants.BLOCKNAME,
                ""
            )
        )
        Log.v(
            "tagSC", Prefs.getString(
                Constants.AreaID,
                ""
            ) + " " + Prefs.getString(
                Constants.BLOCKID,
                ""
            )
        )

        // Applies the current TB_BANNER_ALLOW value to the banner picker's visibility on every
        // start.
        checkBannerStatus()


    }

    /**
     * Repeats the area and block refresh from onStart, so the labels are also updated when only
     * onResume runs.
     */
    override fun onResume() {
        super.onResume()

        binding.Region.setText(
            Prefs.getString(
                Constants.AreaName,
                ""
            )
        )
        binding.block.setText(
            Prefs.getString(
                Constants.BLOCKNAME,
                ""
            )
        )
        Log.v("tagSC", Prefs.getString(Constants.AreaID, "") + " " + Prefs.getString(Constants.BLOCKID, ""))
    }

    /**
     * onStart runs this again, so the item decoration is added on the first call only.
     */
    private fun setRecyclerView(listData: List<Category>?) {
        binding.rvCategory.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        if (binding.rvCategory.itemDecorationCount == 0) binding.rvCategory.addItemDecoration(AreaActivity.GridSpacingItemDecoration(2, dpToPx(6), false))
        binding.rvCategory.itemAnimator = DefaultItemAnimator()

        // The adapter is null when the list is null or the fragment is detached, and setting a
        // null adapter leaves the row empty. The selection handler gets its own mutable copy of
        // the list.
        val adapter = listData?.let {
            activity?.let {
                CategoryAdapter(true, it, listData, CategorySelectedHandler(listData.toMutableList(), this))
            }
        }

        categoryAdapter = adapter
        binding.rvCategory.adapter = categoryAdapter


    }

    private fun setRecyclerViewGallery(listData: List<GalleryModel>?) {
        // A null list makes the !! throw, and the catch swallows it, so galleryCount keeps its
        // previous value instead of dropping to zero.
        try {
            galleryCount = listData!!.size

        } catch (e: Exception) {


        }



        binding.rvGallery.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // onStart refreshes the gallery every time, so the decoration is only added while the view
        // has none.
        if (binding.rvGallery.itemDecorationCount == 0) binding.rvGallery.addItemDecoration(AreaActivity.GridSpacingItemDecoration(2, dpToPx(6), false))
        binding.rvGallery.itemAnimator = DefaultItemAnimator()

        // The click handler and the delete handler each receive a separate mutable copy of the
        // list, so a change one makes to its copy is not seen by the other or by the adapter.
        val adapter = listData?.let {
            activity?.let {
                GalleryAdapter(
                    true,
                    it,
                    listData,
                    GalleryClickHandler(listData.toMutableList(), this),
                    GalleryDeleteHandler(listData.toMutableList(), this)
                )
            }
        }


        galleryAdapter = adapter
        binding.rvGallery.adapter = galleryAdapter


    }

    /**
     * Loads the category list and hands it to setRecyclerView when the result status is "1";
     * otherwise the server message is toasted.
     */
    fun getCategories() {
        binding.progressbar.visibility = View.VISIBLE
        NetworkHelper.getServices()
            .getCategories(NetworkHelper.SOP, "ar").enqueue(object : Callback<PageResponse?> {
                override fun onFailure(call: Call<PageResponse?>, t: Throwable) {
                    binding.progressbar.visibility = View.GONE


                }

                override fun onResponse(call: Call<PageResponse?>, response: Response<PageResponse?>) {
                    binding.progressbar.visibility = View.GONE
                    if (response.isSuccessful) {
                        val pageResponse: PageResponse? = response.body()
                        if (pageResponse != null) {
                            if (pageResponse.result.status.equals("1")) {
                                // The data field is parsed with Gson into a List<Category>; the
                                // TypeToken keeps the element type that generics would otherwise
                                // lose at runtime.
                                val listData =
                                    Application.gson.fromJson<List<Category>>(
                                        pageResponse.result.data,
                                        object : TypeToken<List<Category>?>() {}.type
                                    )
                                setRecyclerView(listData)

                            } else {
                                Constants.showToast(pageResponse.result.msg, activity)
                            }
                        }
                    } else {
                        val res = NetworkHelper.parseError(response)
                        Constants.showToast(res.error, activity)
                        binding.progressbar.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Returns early while detached because requireActivity would throw. It requests only CAMERA
     * and only when that permission is not yet granted.
     */
    private fun requestCameraPermission() {
        if (activity == null) {
            return
        }
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf<String>(Manifest.permission.CAMERA),
                permsRequestCode
            )
        }
    }

    var perms = arrayOf(
        "android.permission.CAMERA",
        "android.permission.ACCESS_COARSE_LOCATION"
    )

    /**
     * Checks CAMERA for this app's package through PackageManager. Only when it is granted does it
     * show the three-option chooser, whose clicks are handled by SelectImageOptionListener
     * together with this fragment. Any exception shows the same permission toast.
     */
    internal fun selectImage() {

        try {
            if (activity == null) {
                return
            }
            val pm: PackageManager = activity!!.getPackageManager()
            val hasPerm: Int = pm.checkPermission(
                Manifest.permission.CAMERA,
                activity!!.getPackageName()
            )
            if (hasPerm == PackageManager.PERMISSION_GRANTED) {
                val options = arrayOf<CharSequence>("Take Photo", "Choose From Gallery", "Cancel")
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Select Option")
                builder.setItems(
                    options,
                    SelectImageOptionListener(options, this)
                )
                builder.show()
            } else
                Toast.makeText(activity, "Camera Permission error", Toast.LENGTH_SHORT).show()

        } catch (e: Exception) {
            Toast.makeText(activity, "Camera Permission error", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }

    }

    /**
     * Both branches turn the picked image into a JPEG at quality 50 and upload it. Requests with
     * any other code are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.v("Activity", "into onActivityResult")
        val timeStamp: String
        inputStreamImg = null
        if (requestCode == PICK_IMAGE_CAMERA) {

            try {
                // Reads the bitmap from the "data" extra. A null intent makes the !! throw, and
                // the outer catch stops the whole camera branch before any upload.
                bitmap = data?.extras!!["data"] as Bitmap?


                val bytes = ByteArrayOutputStream()
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, bytes)

                val multipartBodyinside: ByteArray = bytes.toByteArray()

                // Only a banner pick is previewed here; gallery images show up after
                // postGalleryToApi refreshes the list.
                if (fromBannerClick){

                binding.rvBanner.setImageBitmap(bitmap)
                }
                uploadImage(multipartBodyinside)


                Log.e("Activity", "Pick from Camera::>>> ")

                // The copy on disk is named IMG_ plus the yyyyMMdd_HHmmss time in the default
                // locale. It goes in a folder named after the app on external storage, and a
                // failed write is only logged.
                timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                destination = File(
                    Environment.getExternalStorageDirectory().toString() + "/" + getString(
                        R.string.app_name
                    ),
                    "IMG_$timeStamp.jpg"
                )

                try {
                    destination?.createNewFile()
                    FileOutputStream(destination).use { fo -> fo.write(bytes.toByteArray()) }


                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // imgPath is set even when the write above failed, since the path is derived from
                // the File object, not from the write.
                imgPath = destination?.getAbsolutePath()

            } catch (e: Exception) {
                e.printStackTrace()
            }


        } else if (requestCode == PICK_IMAGE_GALLERY) {
            val selectedImage = data?.data
            try {
                // Loads the full image behind the content URI. The upload happens before the path
                // lookup, so a failing getRealPathFromURI does not stop the upload.
                bitmap = MediaStore.Images.Media.getBitmap(activity?.contentResolver, selectedImage)

                val bytes = ByteArrayOutputStream()
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, bytes)

                Log.e("Activity", "Pick from Gallery::>>> ")
                val multipartBodyinside: ByteArray = bytes.toByteArray()
                Log.v("tagsSIM", "going to call 342")
                if (fromBannerClick){

                binding.rvBanner.setImageBitmap(bitmap)
                }


                uploadImage(multipartBodyinside)

                imgPath = getRealPathFromURI(selectedImage)
                destination = File(imgPath.toString())

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }

    /**
     * Builds a single-part multipart body holding the JPEG under a new random file name and queues
     * it through MySingleton's Volley queue. On success it registers that name with the banner or
     * the gallery endpoint.
     */
    private fun uploadImage(multipartBodyinside: ByteArray) {

        Log.v("tagsSIM", "going to call 355")

        fileData = multipartBodyinside


        val bos = ByteArrayOutputStream()
        val dos = DataOutputStream(bos)

        try {
            // A new UUID name is made on every call, including each retry. filename therefore
            // always holds the name of the latest attempt, which the success listener then
            // registers.
            filename = UUID.randomUUID().toString() + ".jpg"
            buildPart(dos, fileData!!, filename.toString())
            // Closing delimiter of the form --boundary--\r\n, which ends the multipart body after
            // the single part.
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd)
            multipartBody = bos.toByteArray()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        binding.progressbar.visibility = View.VISIBLE
        val multipartRequest =
            MultipartRequest(NetworkHelper.HandlerUrl, null, mimeType, multipartBody,
                Listener<NetworkResponse> {
                    binding.progressbar.visibility = View.GONE

                    // Registration needs filename, which was set before this request was queued,
                    // so it is always called after the upload rather than in parallel with it.
                    if (fromBannerClick) {
                        postBannerToApi("0", "")


                    } else {
                        postGalleryToApi(
                            "0"
                            , ""
                        )

                    }
                    Log.i("LOGH", it?.statusCode.toString())
                    Toast.makeText(
                        context, "Upload successfully! ", Toast.LENGTH_SHORT
                    ).show()
                },
                ErrorListener { volleyError ->
                    Log.i("LOGH", volleyError.toString())
                    // Each timeout starts another full upload of the same bytes. No attempt count
                    // is kept, and the failure toast still shows for every attempt.
                    if (volleyError is TimeoutError) { //reimage or try again
                        uploadImage(multipartBodyinside)

                    }
                    Toast.makeText(
                        context, """
                         Upload failed!
                         $volleyError
                         """.trimIndent(), Toast.LENGTH_SHORT
                    ).show()
                })


        //adding the request to volley
        MySingleton.getInstance(activity)
            .addToRequestQueue(multipartRequest)
    }

    /**
     * Queries the content URI for its DATA column and returns the first row's value. A null cursor
     * makes the !! throw, and the caller's catch handles it.
     */
    fun getRealPathFromURI(contentUri: Uri?): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = activity?.managedQuery(contentUri, proj, null, null, null)
        val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        return cursor.getString(column_index)
    }

    /**
     * Loads the user's gallery for the post. It stores TB_PROID when present, then rebuilds the
     * gallery list, but only if the fragment is still attached.
     */
    fun getGallery() {
        binding.progressbar.visibility = View.VISIBLE
        NetworkHelper.getServices()
            .getPostGallery(
                NetworkHelper.SOP,
                "ar",
                Prefs.getString(
                    Constants.USERID,
                    ""
                ),
                ""
            )
            .enqueue(object : Callback<PageResponse?> {
                override fun onFailure(call: Call<PageResponse?>, t: Throwable) {
                    binding.progressbar.visibility = View.GONE


                }

                override fun onResponse(call: Call<PageResponse?>, response: Response<PageResponse?>) {
                    binding.progressbar.visibility = View.GONE
                    if (response.isSuccessful) {
                        val pageResponse: PageResponse? =
                            response.body()
                        if (pageResponse != null) {
                            if (pageResponse.result.status.equals("1")) {

                                // TBPROID is only overwritten when the server sends a value, so a
                                // response without it keeps the earlier id.
                                if (pageResponse.result.TB_PROID != null)
                                    TBPROID = pageResponse.result.TB_PROID.toString()
                                val listData =
                                    Application.gson.fromJson<List<GalleryModel>>(
                                        pageResponse.result.data,
                                        object : TypeToken<List<GalleryModel>?>() {}.type
                                    )

                                Log.v("tagsS", listData.toString())

                                if (activity != null) {
                                    setRecyclerViewGallery(listData)

                                }

                            } else {
                                Constants.showToast(
                                    pageResponse.result.msg,
                                    activity
                                )
                            }
                        }
                    } else {
                        val res = NetworkHelper.parseError(response)
                        Constants.showToast(res.error, activity)

                        binding.progressbar.visibility = View.GONE

                    }
                }
            })
    }

    /**
     * Registers or deletes a gallery image. An upload passes isDelete "0" with an empty Id and the
     * latest filename. The package comes from the PackageID Prefs key, not the PackageId field. On
     * success, getGallery reloads, which also updates galleryCount.
     */
    fun postGalleryToApi(
        isDelete: String,
        Id: String

    ) {
        binding.progressbar.visibility = View.VISIBLE
        var fileName = ""
        if (filename != null) {
            fileName = filename.toString()
        }

        NetworkHelper.getServices()
            .PostGallery(
                NetworkHelper.SOP,
                "ar",
                Prefs.getString(
                    Constants.USERID,
                    ""
                ),
                isDelete,
                Id,
                fileName,
                Prefs.getString(
                    Constants.PackageID,
                    ""
                ),
                ""
            )
            .enqueue(object : Callback<PageResponse?> {
                override fun onFailure(call: Call<PageResponse?>, t: Throwable) {
                    binding.progressbar.visibility = View.GONE


                }

                override fun onResponse(call: Call<PageResponse?>, response: Response<PageResponse?>) {
                    binding.progressbar.visibility = View.GONE
                    if (response.isSuccessful) {
                        val pageResponse: PageResponse? = response.body()
                        if (pageResponse != null) {
                            if (pageResponse.result.status.equals("1")) {

                                if (pageResponse.result.TB_PROID != null)
                                    TBPROID = pageResponse.result.TB_PROID.toString()


                                getGallery()


                            } else {
                                Constants.showToast(pageResponse.result.msg, activity)
                            }
                        }
                    } else {
                        val res = NetworkHelper.parseError(response)
                        Constants.showToast(res.error, activity)

                        binding.progressbar.visibility = View.GONE

                    }
                }
            })
    }

    /**
     * Registers the latest uploaded file as the post's banner under the current TBPROID. Only a
     * status other than "1" is reported, and nothing is reloaded afterwards.
     */
    fun postBannerToApi(
        isDelete: String,
        Id: String

    ) {
        binding.progressbar.visibility = View.VISIBLE
        var fileName = ""
        if (filename != null) {
            fileName = filename.toString()
        }

        NetworkHelper.getServices()
            .PostBanner(
                NetworkHelper.SOP,
                "ar",
                Prefs.getString(
                    Constants.USERID,
                    ""
                ),
                fileName,
                TBPROID
            )
            .enqueue(object : Callback<PageResponse?> {
                override fun onFailure(call: Call<PageResponse?>, t: Throwable) {
                    binding.progressbar.visibility = View.GONE


                }

                override fun onResponse(call: Call<PageResponse?>, response: Response<PageResponse?>) {
                    binding.progressbar.visibility = View.GONE
                    if (response.isSuccessful) {
                        val pageResponse: PageResponse? = response.body()
                        if (pageResponse != null) {
                            if (!pageResponse.result.status.equals("1")) {
                                Constants.showToast(pageResponse.result.msg, activity)
                            }
                        }
                    } else {
                        val res = NetworkHelper.parseError(response)
                        Constants.showToast(res.error, activity)

                        binding.progressbar.visibility = View.GONE

                    }
                }
            })
    }

    /**
     * Fetches packages into packageList and stores any coupon code. With open true, a successful
     * load clicks choosePackage, which opens the dialog when the list is non-empty. When the list
     * is empty, the click calls getPackages with open false, so the loop stops.
     */
    fun getPackages(open : Boolean =false) {
        binding.progressbar.visibility = View.VISIBLE
        NetworkHelper.getServices()
            .getPackages(
                NetworkHelper.SOP,
                "ar",
                Prefs.getString(
                    Constants.USERID,
                    ""
                ),
                ""
            )
            .enqueue(object : Callback<PageResponse?> {
                override fun onFailure(call: Call<PageResponse?>, t: Throwable) {
                    binding.progressbar.visibility = View.GONE


                }

                override fun onResponse(call: Call<PageResponse?>, response: Response<PageResponse?>) {
                    binding.progressbar.visibility = View.GONE
                    if (response.isSuccessful) {
                        val pageResponse: PageResponse? = response.body()
                        if (pageResponse != null) {
                            if (pageResponse.result.status.equals("1")) {
                                if (pageResponse.result.TB_COUPON_CODE != null)
                                    TBCOUPONCODE = pageResponse.result.TB_COUPON_CODE.toString()

                                val listData =
                                    Application.gson.fromJson<List<Package>>(
                                        pageResponse.result.data,
                                        object : TypeToken<List<Package>?>() {}.type
                                    )
                                packageList = listData

                                // applyCoupen and removeCoupen pass true here, so the dialog
                                // reopens with prices and coupon state freshly from the server.
                                if (open) {
                                    binding.choosePackage.performClick()
                                }

                            } else {
                                Constants.showToast(pageResponse.result.msg, activity)
                            }
                        }
                    } else {
                        val res = NetworkHelper.parseError(response)
                        Constants.showToast(res.error, activity)

                        binding.progressbar.visibility = View.GONE

                    }
                }
            })
    }

    /**
     * Sends the typed coupon; on status "1" the packages are reloaded and the dialog reopened, now
     * showing the applied code locked.
     */
    fun applyCoupen(coupen: String) {
        NetworkHelper.getServices()
            .applyCoupen(
                NetworkHelper.SOP,
                "ar",
                Prefs.getString(
                    Constants.USERID,
                    ""
                ),
                "",
                coupen
            )
            .enqueue(object : Callback<PageResponse?> {
                override fun onFailure(call: Call<PageResponse?>, t: Throwable) {
                    binding.progressbar.visibility = View.GONE


                }

                override fun onResponse(call: Call<PageResponse?>, response: Response<PageResponse?>) {
                    binding.progressbar.visibility = View.GONE
                    if (response.isSuccessful) {
                        val pageResponse: PageResponse? = response.body()
                        if (pageResponse != null) {
                            if (pageResponse.result.status.equals("1")) {
                                getPackages(true)

                            } else {
                                Constants.showToast(pageResponse.result.msg, activity)
                            }
                        }
                    } else {
                        val res = NetworkHelper.parseError(response)
                        Constants.showToast(res.error, activity)

                        binding.progressbar.visibility = View.GONE

                    }
                }
            })
    }
    /**
     * Removes the coupon for the current TBPROID. The code is cleared locally before the reload,
     * but getPackages sets it again if the server still returns a coupon code.
     */
    fun removeCoupen(coupen: String) {
        NetworkHelper.getServices()
            .removeCoupen(
                NetworkHelper.SOP,
                "ar",
                Prefs.getString(
                    Constants.USERID,
                    ""
                ),
                TBPROID,

                coupen
            )
            .enqueue(object : Callback<PageResponse?> {
                override fun onFailure(call: Call<PageResponse?>, t: Throwable) {
                    binding.progressbar.visibility = View.GONE


                }

                override fun onResponse(call: Call<PageResponse?>, response: Response<PageResponse?>) {
                    binding.progressbar.visibility = View.GONE
                    if (response.isSuccessful) {
                        val pageResponse: PageResponse? = response.body()
                        if (pageResponse != null) {
                            if (pageResponse.result.status.equals("1")) {

                                TBCOUPONCODE =""
                                getPackages(true)

                            } else {
                                Constants.showToast(pageResponse.result.msg, activity)
                            }
                        }
                    } else {
                        val res = NetworkHelper.parseError(response)
                        Constants.showToast(res.error, activity)

                        binding.progressbar.visibility = View.GONE

                    }
                }
            })
    }
    /**
     * Builds a new package dialog on each call from the current packageList, coupon state and
     * handlers. It is cancelable, and the close view dismisses it through
     * DialogDismissClickListener.
     */
    private fun showPackageDialog() {
        activity?.let {
            val dialog = Dialog(it, R.style.NewDialog)
            dialog.setContentView(R.layout.packageview)
            dialog.setCancelable(true)
            if (!activity!!.isFinishing && dialog.isShowing) {
                activity?.onBackPressed()
            }


            val rvPackage = dialog.findViewById<RecyclerView>(R.id.rvPackage)
            val close = dialog.findViewById<AppCompatTextView>(R.id.close)
            val LabelCoupen = dialog.findViewById<TextView>(R.id.LabelCoupen)
            val CoupenEditText = dialog.findViewById<EditText>(R.id.CoupenEditText)
            CoupenEditText.setText(
                TBCOUPONCODE.trim()
            )
            Log.v("tagTT", "into")

            // A non-empty coupon code puts the dialog in removal mode with the field locked; an
            // empty one enables the field and wires the apply listener.
            if (TBCOUPONCODE.length > 0) {
                Log.v("tagTT", "isNotEMpty")

                CoupenEditText.isEnabled = false
                LabelCoupen.text = "إزالة"
                LabelCoupen.setOnClickListener(CoupenRemoveClickListener(dialog, CoupenEditText, this))
            } else {
                Log.v("tagTT", "isEMpty")
                LabelCoupen.text = "كود الخصم"
                CoupenEditText.isEnabled = true
                LabelCoupen.setOnClickListener(CoupenApplyClickListener(dialog, CoupenEditText, this))

            }
            close.setOnClickListener(DialogDismissClickListener(dialog))
            rvPackage.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            // The RecyclerView is new with each dialog, so adding the decoration every time does
            // not stack decorations.
            rvPackage.addItemDecoration(AreaActivity.GridSpacingItemDecoration(2, dpToPx(6), false))
            rvPackage.itemAnimator = DefaultItemAnimator()

            // The handler must be built before the adapter that takes it, so it gets this holder
            // instead. The adapter is stored in it once created, so the handler can reach the
            // adapter later.
            val adapterRef = Ref.ObjectRef<PackageAdapter?>()
            val adapter = packageList?.let {
                activity?.let {
                    PackageAdapter(true, it, packageList!!, PackageSelectedHandler(packageList!!.toMutableList(), adapterRef, dialog, this))
                }
            }
            adapterRef.element = adapter

            rvPackage.adapter = adapter
            // Showing a dialog for a finishing activity can fail, so it is shown only while the
            // activity is still active.
            if (!activity!!.isFinishing)
                dialog.show()
        }


    }


    class GridSpacingItemDecoration(
        private val spanCount: Int, private val spacing: Int,
        private val includeEdge: Boolean
    ) : RecyclerView.ItemDecoration()


    /**
     * Reads TB_BANNER_ALLOW each time it is called, so it must run again after that value changes
     * for the banner row to update.
     */
    fun checkBannerStatus() {
        if (TB_BANNER_ALLOW.equals("1")) {
            binding.rvViewBanner.visibility = View.VISIBLE


        } else {
            binding.rvViewBanner.visibility = View.GONE


        }
    }

    /**
     * Converts dp to pixels with the display density and rounds. For example, 6 dp at density 2.0
     * gives 12 px, and at density 1.5 gives 9 px.
     */
    private fun dpToPx(dp: Int): Int {
        val r: Resources = binding.root.resources
        return Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                r.displayMetrics
            )
        )
    }

    /**
     * Hides the soft keyboard using the window token of whichever view in the activity has focus;
     * with no focused view it does nothing.
     */
    fun hide() {

        val view: View? = activity?.currentFocus

        // check if no view has focus:

        if (view != null) {

            // The cast is unchecked against null, so a detached fragment would throw here; it is
            // reached only when currentFocus was found through activity.
            val inputManager: InputMethodManager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as
                        InputMethodManager

            inputManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

        }
    }


    /**
     * Writes one form-data part. It starts with the opening boundary and a Content-Disposition
     * header naming the field "userfile" and the given file name, then a blank line, the raw bytes
     * and a closing CRLF.
     */
    @Throws(IOException::class)
    private fun buildPart(dataOutputStream: DataOutputStream, fileData: ByteArray, fileName: String?) {
        dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd)
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"userfile\"; filename=\"" + fileName + "\"" + lineEnd)
        dataOutputStream.writeBytes(lineEnd)
        val fileInputStream = ByteArrayInputStream(fileData)
        // Copies in chunks of at most 1,048,576 bytes. ByteArrayInputStream reports exactly what
        // remains, so each read fills bufferSize. For example, 1,500,000 bytes go out as 1,048,576
        // then 451,424, and the next size of 0 makes the read return 0, ending the loop.
        var bufferSize = Math.min(fileInputStream.available(), 1048576)
        val buffer = ByteArray(bufferSize)
        var length = fileInputStream.read(buffer, 0, bufferSize)
        while (length > 0) {
            dataOutputStream.write(buffer, 0, bufferSize)
            bufferSize = Math.min(fileInputStream.available(), 1048576)
            length = fileInputStream.read(buffer, 0, bufferSize)
        }
        dataOutputStream.writeBytes(lineEnd)
    }

    fun HomeFragment() {}
}
