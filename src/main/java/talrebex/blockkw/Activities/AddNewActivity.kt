/*
 * Lets a user fill in or edit a listing (area, block, category, item type, text fields, contact
 * flags and a paid package), attach photos and post it. onCreate wires the taps and, when an "obj"
 * extra holds ItemHistory JSON, pre-fills the form for editing. Every onStart reloads categories,
 * packages and the photo gallery through Retrofit calls. A picked photo is JPEG-compressed,
 * uploaded as a multipart Volley request, then registered with PostGallery under the same random
 * filename, after which the gallery reloads. The ids gathered in fields are sent by doPostItem,
 * which on success opens the payment web screen; all calls share one progress bar.
 */
package talrebex.blockkw.Activities

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import talrebex.blockkw.Adapters.CategoryAdapter
import talrebex.blockkw.Adapters.GalleryAdapter
import talrebex.blockkw.Adapters.PackageAdapter
import talrebex.blockkw.Application.Application
import talrebex.blockkw.Models.Category
import talrebex.blockkw.Models.GalleryModel
import talrebex.blockkw.Models.ItemHistory
import talrebex.blockkw.Models.Package
import talrebex.blockkw.Models.PageResponse
import talrebex.blockkw.Networks.MultipartRequest
import talrebex.blockkw.Networks.NetworkHelper
import talrebex.blockkw.Networks.NetworkHelper.getServices
import talrebex.blockkw.Networks.NetworkHelper.parseError
import talrebex.blockkw.R
import talrebex.blockkw.Utils.Constants
import talrebex.blockkw.Utils.MySingleton
import talrebex.blockkw.databinding.AddNewFrahmentBinding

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

import kotlin.math.min

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddNewActivity : AppCompatActivity() {
    private lateinit var binding: AddNewFrahmentBinding
    /**
     * Request codes handed to startActivityForResult in selectImage and matched again in
     * onActivityResult to tell a camera shot from a gallery pick.
     */
    val PICK_IMAGE_CAMERA = 1
    val PICK_IMAGE_GALLERY = 2

    private var categoryAdapter: CategoryAdapter? = null
    /**
     * Category id sent by doPostItem. It stays empty until the edit extras or a tap in the
     * category list sets it, so a new listing posts an empty category unless one is tapped.
     */
    var CatId: String = ""
    var Tb_Type: String? = null
    private var galleryAdapter: GalleryAdapter? = null
    var packageList: List<Package>? = null
    /**
     * Area and block ids sent with the post. They start empty and are filled by the edit extras in
     * onCreate or copied from Prefs in onRestart.
     */
    private var areaID: String = ""
    private var blockId: String = ""
    /**
     * Id and price of the chosen package, set by the edit extras or a tap in the package dialog.
     * postGalleryToApi sends packageID as well.
     */
    private var packageID: String = ""
    private var packagePrice: String = ""
    var currentstable: String? = null
    private var catID: String = ""
    /**
     * Listing id. It is empty for a new listing and holds TB_ID from the edit extras, and it is
     * sent with the post, the gallery fetch and every gallery change.
     */
    private var proID: String = ""
    private var destination: File? = null
    private var inputStreamImg: InputStream? = null
    private var imgPath: String? = null
    private var bitmap: Bitmap? = null
    /**
     * Coupon code last reported by getPackages and cleared by removeCoupen. It decides whether the
     * package dialog offers to apply or to remove a coupon.
     */
    private var TBCOUPONCODE: String = ""
    /**
     * Size of the last gallery list shown. getPostItem reads it to decide whether a post may go
     * out.
     */
    private var galleryCount: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddNewFrahmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Region and block pickers open as separate screens; when this activity comes back to the
        // front, onRestart copies the stored names and ids into the form.
        binding.Region.setOnClickListener {
            startActivity(Intent(this,AreaActivity::class.java))
        }
        // Tapping the background closes the soft keyboard through hide().
        binding.base.setOnClickListener { hide() }
        binding.block.setOnClickListener {
            startActivity(Intent(this,BlockActivity::class.java))
        }
        binding.choosePackage.setOnClickListener {
            // A cached non-empty package list opens the dialog at once. Otherwise getPackages() is
            // called without open, so it only refills packageList and the user has to tap again to
            // see the dialog.
            if(packageList!=null&&!packageList.isNullOrEmpty()){
                Log.v("TTagTT","before")
                showPackageDialog()
            }else{
                getPackages()
            }
        }
        binding.PostItemButton.setOnClickListener { getPostItem() }


        // Asked at start so that the camera check in selectImage can pass later, when a gallery
        // cell is tapped.
        requestCameraPermission()

        val extras = intent.extras
        if (extras != null && extras.containsKey("obj")) {
            val typeToken = object : TypeToken<ItemHistory?>() {}.type
            val myObj: ItemHistory? = Application.gson.fromJson(extras.getString("obj"), typeToken)
            // Each value goes through toString() on a nullable receiver, so a missing object or
            // field becomes the text "null", not an empty string, and that text is what later
            // requests send.
            areaID = myObj?.TB_AREAID.toString()
            blockId = myObj?.TB_BLOCKID.toString()
            areaID = myObj?.TB_AREAID.toString()
            CatId = myObj?.TB_CATID.toString()
            proID = myObj?.TB_ID.toString()
            packageID = myObj?.TB_PACKAGEID.toString()
            packagePrice = myObj?.TB_PACKAGE_PRICE.toString()

            binding.Region.setText(myObj?.TB_AREA)
            binding.block.setText(myObj?.TB_BLOCK.toString())
            binding.name.setText(myObj?.TB_NAME.toString())
            binding.description.setText(myObj?.TB_DESC.toString())
            binding.lowerPrice.setText(myObj?.TB_PRICE_VALUE.toString())
            binding.choosePackage.setText(myObj?.TB_PACKAGE_NAME.toString())

            // Only the exact value "old" selects the used radio; any other value, null included,
            // selects new.
            if(myObj?.TB_TYPE_VALUE=="old"){
                binding.radioTypeOld.isChecked=true
                binding.radioTypeNew.isChecked=false
            }else{
                binding.radioTypeOld.isChecked=false
                binding.radioTypeNew.isChecked=true
            }
            // A flag value of "1" checks the matching radio. Any other value leaves the radio at
            // its layout default.
            if(myObj?.TB_WHATSAPP_FLAG=="1"){
                binding.radioWhatsapp.isChecked=true
            }
            if(myObj?.TB_EMAIL_FLAG=="1"){
                binding.radioEmail.isChecked=true
            }
            if(myObj?.TB_PHONE_FLAG=="1"){
                binding.radioPhone.isChecked=true
            }



            Log.v("URL", "" + myObj)
        }

    }

    private fun getPostItem() {
        // A post needs the terms box checked and galleryCount above 1, that is at least two
        // entries in the last gallery list loaded. Each failed check shows its own toast instead.
        if (binding.termsAndConditoin.isChecked) {
            if(galleryCount>1)
                doPostItem()
            else
                Constants.showToast("حطو صورة حق القطعة" , this)
        } else {
            Constants.showToast("يرجى التحقق من الشروط والأحكام" , this)
        }
    }


    fun doPostItem() {
        binding.progressbar.visibility = View.VISIBLE
        // With no radio checked the id is -1, findViewById gives null and the text becomes "null",
        // so the type falls back to "new". Only the radio whose label equals the fixed Arabic text
        // maps to "old".
        val selectedItemType = findViewById<RadioButton>(binding.radioGroupItemType.checkedRadioButtonId)
        val itemType = if (selectedItemType?.text.toString() == "مستعمل") "old" else "new"
        val m_email = if (binding.radioEmail.isChecked) "1" else "0"
        val m_whatsapp = if (binding.radioWhatsapp.isChecked) "1" else "0"
        val m_call = if (binding.radioPhone.isChecked) "1" else "0"
        // Area and block ids come from onRestart or from the edit extras. Package id and price
        // come from showPackageDialog, and CatId from the edit extras or the category tap.
        val call = getServices().postItem(
            NetworkHelper.SOP,
            "ar",
            Prefs.getString(Constants.USERID, ""),
            CatId,
            Prefs.getInt(Constants.COUNTRYID, -1).toString(),
            areaID,
            blockId,
            itemType,
            binding.name.text.toString().trim(),
            binding.description.text.toString(),
            binding.lowerPrice.text.toString(),
            packageID,
            packagePrice,
            m_email,
            m_whatsapp,
            m_call,proID,binding.socialLinksEd.text.toString().trim()
        )

        // Status "1" in the body means the listing was accepted. Other statuses show the server
        // message, and a non-2xx response shows the error that parseError extracts.
        call.enqueue(object : Callback<PageResponse> {
            override fun onResponse(call: Call<PageResponse>, response: Response<PageResponse>) {
                binding.progressbar.visibility=View.GONE
                if (response.isSuccessful) {
                    response.body()?.let {
                        if (it.result.status == "1") {
                            binding.name.text.clear()
                            binding.description.text.clear()
                            binding.lowerPrice.text.clear()

                            Constants.showToast(it.result.msg, this@AddNewActivity)
                            // The payment URL travels under the "INT" extra. The form fields are
                            // cleared first, but ids, package and photos stay in memory.
                            startActivity(Intent(this@AddNewActivity,WebView_Knet::class.java).putExtra("INT", it.result.payment_url))

                        } else {
                            Toast.makeText(this@AddNewActivity, it.result.msg.toString(), Toast.LENGTH_LONG).show()
                        }

                    }
                } else {
                    Constants.showToast(parseError(response).error, this@AddNewActivity)
                    binding.progressbar.visibility=View.GONE

                }
            }

            // A network failure only hides the progress bar; the user sees no message.
            override fun onFailure(call: Call<PageResponse>, throwable: Throwable) {
                binding.progressbar.visibility=View.GONE
            }
        })

    }


    override fun onStart() {
        super.onStart()
        // The isFromSell flag only ever hides this layout here; nothing in this screen shows it
        // again.
        if (Prefs.getBoolean(Constants.isFromSell, false)) {
                binding.hidelayout.visibility = View.GONE
        }
        // These three calls run every time the screen becomes visible again, including after the
        // camera or gallery picker returns. Each shows the shared progress bar, and whichever
        // response arrives first hides it.
        getCategories()
        getPackages()
        getGallery()
        Log.v("tagSC",Prefs.getString(Constants.AreaID,"")+" "+Prefs.getString(Constants.BLOCKID,""))
    }

    override fun onResume() {
        super.onResume()
        Log.v("tagSC",Prefs.getString(Constants.AreaID,"")+" "+Prefs.getString(Constants.BLOCKID,""))
    }


    private fun setRecyclerView(listData: List<Category>?) {
        binding.rvCategory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // setRecyclerView runs after every category load, so the decoration is added only when
        // none exists; otherwise spacing would pile up on each onStart.
        if (binding.rvCategory.itemDecorationCount == 0) binding.rvCategory.addItemDecoration(AreaActivity.GridSpacingItemDecoration(2, dpToPx(6), false))
        binding.rvCategory.itemAnimator = DefaultItemAnimator()
        // A null list leaves the adapter null, which empties the list. A tap stores the category
        // id that doPostItem later sends.
        categoryAdapter = listData?.let { it ->
            CategoryAdapter(true, this@AddNewActivity, it) { clickedItem ->
                CatId = clickedItem.id.toString()
                categoryAdapter?.notifyDataSetChanged()
            }
        }
        binding.rvCategory.adapter = categoryAdapter
    }

    private fun setRecyclerViewGallery(listData: List<GalleryModel>?) {
        try {
            // A null list makes the !! throw, and the catch leaves galleryCount at its previous
            // value instead of resetting it.
            galleryCount=listData!!.size
        }catch (ex:Exception){

        }
        binding.rvGallery.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        if (binding.rvGallery.itemDecorationCount == 0) binding.rvGallery.addItemDecoration(AreaActivity.GridSpacingItemDecoration(2, dpToPx(6), false))
        binding.rvGallery.itemAnimator = DefaultItemAnimator()
        galleryAdapter = listData?.let { it ->
            GalleryAdapter(
                true,
                this@AddNewActivity,
                it, { click ->
                    Log.v("tagSSS","click")
                    // Tapping a gallery cell starts the photo picker; the upload and the gallery
                    // refresh follow from onActivityResult.
                    selectImage()
                    galleryAdapter?.notifyDataSetChanged()
                }, { delete ->
                    Log.v("tagSSS","delete click")
                    // Deleting sends isDelete "1" with the entry id; a successful response
                    // triggers getGallery, which rebuilds the list and galleryCount.
                    postGalleryToApi("1", delete.id.toString())
                    galleryAdapter?.notifyDataSetChanged()
                }
            )
        }

        binding.rvGallery.adapter = galleryAdapter
    }




    override fun onRestart() {
        super.onRestart()
        // onRestart runs before onStart when the stopped activity returns, so the ids read here
        // are already set when the following reloads and any post run. Empty strings are stored
        // when the keys are missing.
        binding.Region.setText(Prefs.getString(Constants.AreaName, ""))
        binding.block.setText(Prefs.getString(Constants.BLOCKNAME, ""))
        areaID = Prefs.getString(Constants.AreaID, "")
        blockId = Prefs.getString(Constants.BLOCKID, "")

    }
    
    fun getCategories() {
        binding.progressbar.visibility = View.VISIBLE
        // Categories are parsed from result.data with Gson into a list of Category before being
        // shown.
        val call = getServices().getCategories(NetworkHelper.SOP, "ar")
        call.enqueue(object : Callback<PageResponse> {
            override fun onResponse(call: Call<PageResponse>, response: Response<PageResponse>) {
                binding.progressbar.visibility=View.GONE
                if (response.isSuccessful) {
                    response.body()?.let {
                        if (it.result.status.equals("1")) {
                            val typeToken = object : TypeToken<ArrayList<Category>?>() {}.type
                            setRecyclerView(
                                Application.gson.fromJson(
                                    it.result.data,
                                    typeToken
                                )
                            )
                        } else {
                            Constants.showToast(it.result.msg, this@AddNewActivity)
                        }
                    }
                } else {
                    Constants.showToast(parseError(response).error, this@AddNewActivity)
                    binding.progressbar.visibility=View.GONE
                }
            }

            override fun onFailure(call: Call<PageResponse>, throwable: Throwable) {
                binding.progressbar.visibility=View.GONE
            }
        })
    }

    var perms = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    var permsRequestCode = 1
    private fun requestCameraPermission() {
        // The permission is requested whenever it is missing, after an earlier denial too;
        // without it selectImage reports the error.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                permsRequestCode
            )
        }
    }

    internal fun selectImage() {
        try {
            val pm = packageManager
            // The gallery option is also behind this camera check, so without camera permission
            // neither source can be chosen.
            val hasPerm = pm.checkPermission(Manifest.permission.CAMERA, packageName)
            if (hasPerm == PackageManager.PERMISSION_GRANTED) {
                val options =
                    arrayOf<CharSequence>("Take Photo", "Choose From Gallery", "Cancel")
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Select Option")
                // Options are matched by their label text, so renaming an entry in the array means
                // changing the matching comparison too.
                builder.setItems(options) { dialog, item ->
                    if (options[item] == "Take Photo") {
                        dialog.dismiss()
                        val intent = Intent("android.media.action.IMAGE_CAPTURE")
                        startActivityForResult(intent, PICK_IMAGE_CAMERA)
                    } else if (options[item] == "Choose From Gallery") {
                        dialog.dismiss()
                        val intent = Intent(
                            Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        )
                        startActivityForResult(intent, PICK_IMAGE_GALLERY)
                    } else if (options[item] == "Cancel") {
                        dialog.dismiss()
                    }
                }
                builder.show()
            } else
                Toast.makeText(this, "Camera Permission error", Toast.LENGTH_SHORT).show()

        } catch (e: Exception) {
            Toast.makeText(this, "Camera Permission error", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val selectedImageUri: Uri?

        inputStreamImg = null

        // resultCode is not checked. A cancelled capture gives a null intent, the !! throws and
        // the outer catch swallows it, so nothing is uploaded.
        if (requestCode == PICK_IMAGE_CAMERA) {
            try {
                val extras = data!!.extras
                // Without an output URI the capture intent returns only a small bitmap in the
                // "data" extra, and that thumbnail is what gets compressed and uploaded.
                bitmap = extras!!["data"] as Bitmap?
                val bytes = ByteArrayOutputStream()
                bitmap?.compress(
                    Bitmap.CompressFormat.JPEG,
                    50,
                    bytes
                )
                val b = bytes.toByteArray()
                // Uploading comes before the file write, so a failed save to external storage does
                // not stop the upload.
                uploadImage(b)
                Log.e("this", "Pick from Camera::>>> ")

                val timeStamp = SimpleDateFormat(
                    "yyyyMMdd_HHmmss",
                    Locale.getDefault()
                ).format(Date())
                // Example: a shot at 14:05:09 on a given day gives IMG_yyyyMMdd_140509.jpg inside
                // a folder named after the app on external storage. createNewFile fails if that
                // folder does not exist, and that error is caught and printed.
                destination = File(
                    Environment.getExternalStorageDirectory().toString() + "/" +
                            getString(R.string.app_name),
                    "IMG_$timeStamp.jpg"
                )

                try {
                    destination!!.createNewFile()
                    FileOutputStream(destination!!).use { fo -> fo.write(bytes.toByteArray()) }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                imgPath = destination!!.absolutePath

            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        } else if (requestCode == PICK_IMAGE_GALLERY) {
            // Gallery picks are decoded with MediaStore, compressed to JPEG at quality 50 and
            // uploaded in the same way as camera shots. Any failure, including a cancelled pick,
            // ends in the catch.
            selectedImageUri = data?.data
            try {
                bitmap = MediaStore.Images.Media.getBitmap(contentResolver, selectedImageUri)
                val bytes = ByteArrayOutputStream()
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
                Log.e("this", "Pick from Gallery::>>> ")
                val b = bytes.toByteArray()
                Log.v("tagsSIM","going to call 342")
                uploadImage(b)

                // The local path is looked up only after the upload is queued, so a failed lookup
                // does not affect the upload.
                imgPath = getRealPathFromURI(selectedImageUri)
                destination = File(imgPath.toString())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }
    var fileData :ByteArray?=null
    var filename:String?=null

    var multipartBody: ByteArray? = null

    /**
     * The boundary is fixed once per activity instance from the current time, and mimeType embeds
     * it at the same moment. Both must stay equal, because the body writes this boundary and the
     * header announces mimeType.
     */
    var twoHyphens = "--"
    var lineEnd = "\r\n"
    var boundary = "apiclient-" + System.currentTimeMillis()
    var mimeType = "multipart/form-data;boundary=$boundary"

    /**
     * Builds a one-part multipart body from the JPEG bytes and queues it on the shared Volley
     * queue. Each call picks a new UUID filename, and postGalleryToApi later sends that name.
     */
    private fun uploadImage(imageData: ByteArray) {
        Log.v("tagsSIM","going to call 355")
        fileData= imageData

        val bos = ByteArrayOutputStream()
        val dos = DataOutputStream(bos)
        try {
            // A fresh name is picked for each upload and kept in the shared filename field, which
            // postGalleryToApi later sends to tie the stored file to this listing.
            filename = UUID.randomUUID().toString() + ".jpg"
            buildPart(dos, fileData!!, filename!!)
            // send multipart form data necesssary after file data...
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd)
            // If writing fails with IOException, multipartBody keeps its previous value (null on
            // the first call), and the request below is still queued with it.
            multipartBody = bos.toByteArray()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // The bar is hidden in the success listener; the error listener leaves it as it is.
        binding.progressbar.visibility=View.VISIBLE

        val multipartRequest = MultipartRequest(
            NetworkHelper.HandlerUrl,
            null,
            mimeType,
            multipartBody,
            com.android.volley.Response.Listener { response ->
                binding.progressbar.visibility=View.GONE
                    // Success registers the upload with isDelete "0", an empty id and the current
                    // filename; that call then reloads the gallery.
                    postGalleryToApi("0","")
                    Log.i("LOGH",response?.statusCode.toString())
                    Toast.makeText(this@AddNewActivity,"Upload successfully! ",Toast.LENGTH_SHORT).show()
            }, com.android.volley.Response.ErrorListener { error ->
                Log.i("LOGH",error.toString())

                // Each timeout resends the same bytes by calling this method again, which picks a
                // new filename and queues a new request, with no limit on how often this repeats.
                if(error is TimeoutError){
                    uploadImage(imageData)
                }
                Toast.makeText(this@AddNewActivity,"""
                            Upload failed!
                            $error
                            """.trimIndent(),Toast.LENGTH_SHORT).show()
            })
        // Requests go through the app-wide Volley queue from MySingleton, so they outlive this
        // call and finish on the main thread through the listeners.
        MySingleton.getInstance(this@AddNewActivity).addToRequestQueue(multipartRequest)
    }

    /**
     * Reads the first row of the MediaStore DATA column for the picked URI and returns it as a
     * file path. managedQuery ties the cursor to this activity's lifecycle.
     */
    fun getRealPathFromURI(contentUri: Uri?): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor = managedQuery(contentUri, proj, null, null, null)
        val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        return cursor.getString(column_index)
    }

    fun getGallery() {
        binding.progressbar.visibility=View.VISIBLE
        // The listing id selects which gallery is returned; for a new listing proID is empty.
        val call = getServices().getPostGallery(
            NetworkHelper.SOP,
            "ar",
            Prefs.getString(Constants.USERID, ""),proID
        )
        call.enqueue(object : Callback<PageResponse> {
            override fun onResponse(call: Call<PageResponse>, response: Response<PageResponse>) {
                binding.progressbar.visibility=View.GONE
                if (response.isSuccessful) {
                    response.body()?.let {
                        if (it.result.status.equals("1")) {
                            val typeToken = object : TypeToken<ArrayList<GalleryModel>?>() {}.type
                            val list: List<GalleryModel>? = Application.gson.fromJson(
                                it.result.data,
                                typeToken
                            )
                            Log.v("tagsS",""+list)
                            setRecyclerViewGallery(list)
                        } else {
                            Constants.showToast(it.result.msg, this@AddNewActivity)


                        }
                    }
                } else {
                    Constants.showToast(parseError(response).error, this@AddNewActivity)
                    binding.progressbar.visibility=View.GONE
                }
            }

            override fun onFailure(call: Call<PageResponse>, throwable: Throwable) {
                binding.progressbar.visibility=View.GONE
            }
        })
    }

    fun postGalleryToApi(isDelete:String,Id:String) {
        binding.progressbar.visibility=View.VISIBLE
        // The same endpoint both adds and removes: "0" with an empty id registers the last
        // uploaded filename, and "1" with an entry id deletes it. Both send filename, packageID
        // and proID.
        val call = getServices().PostGallery(
            NetworkHelper.SOP,
            "ar",
            Prefs.getString(Constants.USERID, ""),isDelete,Id,filename?:"",packageID,proID
        )
        call.enqueue(object : Callback<PageResponse> {
            override fun onResponse(call: Call<PageResponse>, response: Response<PageResponse>) {
                binding.progressbar.visibility=View.GONE
                if (response.isSuccessful) {
                    response.body()?.let {
                        if (it.result.status.equals("1")) {
                            // Reloading after success keeps the list and galleryCount in line with
                            // the server.
                            getGallery()

                        } else {
                            Constants.showToast(it.result.msg, this@AddNewActivity)
                        }
                    }
                } else {
                    Constants.showToast(parseError(response).error, this@AddNewActivity)
                    binding.progressbar.visibility=View.GONE
                }
            }

            override fun onFailure(call: Call<PageResponse>, throwable: Throwable) {
                binding.progressbar.visibility=View.GONE
            }
        })
    }


    /**
     * Loads the package list, and the current coupon code when the server returns one. With open
     * true, a successful load taps the package field so the dialog shows again with the new list.
     */
    fun getPackages(open:Boolean=false) {
        binding.progressbar.visibility=View.VISIBLE
        val call = getServices().getPackages(
            NetworkHelper.SOP,
            "ar",
            Prefs.getString(Constants.USERID, ""),""
        )
        call.enqueue(object : Callback<PageResponse> {
            override fun onResponse(call: Call<PageResponse>, response: Response<PageResponse>) {
                binding.progressbar.visibility=View.GONE
                if (response.isSuccessful) {
                    response.body()?.let {
                        if (it.result.status.equals("1")) {
                            val typeToken = object : TypeToken<ArrayList<Package>?>() {}.type
                            // A null code leaves the previous value in place, so only a non-null
                            // code from the server replaces it.
                            it.result.TB_COUPON_CODE?.let {
                                TBCOUPONCODE=it
                            }
                            packageList=Application.gson.fromJson(
                                it.result.data,
                                typeToken
                            )
                            if (open)
                                // performClick goes through the same listener as a user tap, which
                                // opens the dialog when the list is non-empty.
                                binding.choosePackage.performClick()
                        } else {
                            Constants.showToast(it.result.msg, this@AddNewActivity)


                        }
                    }
                } else {
                    Constants.showToast(parseError(response).error, this@AddNewActivity)
                    binding.progressbar.visibility=View.GONE
                }
            }

            override fun onFailure(call: Call<PageResponse>, throwable: Throwable) {
                binding.progressbar.visibility=View.GONE
            }
        })
    }






    /**
     * Sends the typed coupon. On status "1" the packages are reloaded with open true so the dialog
     * returns showing the new prices and the applied code.
     */
    fun applyCoupen(coupen:String) {
        val call = getServices().applyCoupen(
            NetworkHelper.SOP,
            "ar",
            Prefs.getString(Constants.USERID, ""),"",coupen
        )
        call.enqueue(object : Callback<PageResponse> {
            override fun onResponse(call: Call<PageResponse>, response: Response<PageResponse>) {
                // This call never shows the bar; hiding it here only affects a bar that another
                // request left visible.
                binding.progressbar.visibility=View.GONE
                if (response.isSuccessful) {
                    response.body()?.let {
                        if (it.result.status.equals("1")) {
                            getPackages(true)
                        } else {
                            Constants.showToast(it.result.msg, this@AddNewActivity)


                        }
                    }
                } else {
                    Constants.showToast(parseError(response).error, this@AddNewActivity)
                    binding.progressbar.visibility=View.GONE
                }
            }

            override fun onFailure(call: Call<PageResponse>, throwable: Throwable) {
                binding.progressbar.visibility=View.GONE
            }
        })
    }
    /**
     * Removes the given coupon. On status "1" the stored code is cleared before the reload, so the
     * dialog reopens in apply mode unless the server sends a code again.
     */
    fun removeCoupen(coupen:String) {
        val call = getServices().removeCoupen(
            NetworkHelper.SOP,
            "ar",
            Prefs.getString(Constants.USERID, ""),"",coupen
        )
        call.enqueue(object : Callback<PageResponse> {
            override fun onResponse(call: Call<PageResponse>, response: Response<PageResponse>) {
                binding.progressbar.visibility=View.GONE
                if (response.isSuccessful) {
                    response.body()?.let {
                        if (it.result.status.equals("1")) {
                            TBCOUPONCODE = ""
                            getPackages(true)

                        } else {
                            Constants.showToast(it.result.msg, this@AddNewActivity)


                        }
                    }
                } else {
                    Constants.showToast(parseError(response).error, this@AddNewActivity)
                    binding.progressbar.visibility=View.GONE
                }
            }

            override fun onFailure(call: Call<PageResponse>, throwable: Throwable) {
                binding.progressbar.visibility=View.GONE
            }
        })
    }










    /**
     * Builds a new dialog on each call from the cached packageList. A tap on a package stores its
     * id and price, writes its name into the field and closes the dialog.
     */
    private fun showPackageDialog() {
        val dialog =
            Dialog(this, R.style.NewDialog)
        dialog.setContentView(R.layout.packageview)
        dialog.setCancelable(true)
        var packageAdapter: PackageAdapter? = null
        val listView = dialog.findViewById<RecyclerView>(R.id.rvPackage)
        val labelCoupen = dialog.findViewById<TextView>(R.id.LabelCoupen)
        val CoupenEditText = dialog.findViewById<EditText>(R.id.CoupenEditText)
        CoupenEditText.setText(TBCOUPONCODE.trim())
        Log.v("tagTT","into")
        // With a coupon applied the field is locked and the label acts as a remove button;
        // otherwise the field is editable and the label applies what was typed. Either way the
        // dialog closes before the request goes out.
        if (TBCOUPONCODE.isNotEmpty()) {
            Log.v("tagTT","isNotEMpty")
            CoupenEditText.isEnabled = false
            labelCoupen.text="إزالة"
            labelCoupen.setOnClickListener { dialog.dismiss(); removeCoupen(CoupenEditText.text.toString().trim()) }
        } else {
            Log.v("tagTT","isEMpty")
            labelCoupen.text="كود الخصم"
            CoupenEditText.isEnabled = true
            labelCoupen.setOnClickListener { dialog.dismiss(); applyCoupen(CoupenEditText.text.toString().trim()) }
        }


        listView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The RecyclerView is new on every dialog, so adding the decoration without a check still
        // leaves only one.
        listView.addItemDecoration(AreaActivity.GridSpacingItemDecoration(2, dpToPx(6), false))
        listView.itemAnimator = DefaultItemAnimator()
        // The lambda reads packageAdapter only when a row is tapped, by which time the assignment
        // here has finished.
        packageAdapter = packageList?.let {
            PackageAdapter(
                true,
                this@AddNewActivity,
                it
            ) { clickedItem ->
                packageAdapter?.notifyDataSetChanged()
                // The chosen package's id and price are what doPostItem and postGalleryToApi
                // send.
                packageID = clickedItem.TB_ID
                packagePrice = clickedItem.TB_PRICE
                binding.choosePackage.setText(clickedItem.name)
                dialog.dismiss()
            }
        }



        listView.adapter = packageAdapter
        // A dialog is not attached to an activity that is already finishing, since showing it
        // there can fail with a window error.
        if (!isFinishing)
            dialog.show()
    }

    class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val includeEdge: Boolean
    ) :
        RecyclerView.ItemDecoration() {


    }
    /**
     * Converts density-independent pixels to whole pixels using the screen density and Math.round.
     * Example: 6 dp at density 2.0 gives 12 px, at 1.5 gives 9 px.
     */
    private fun dpToPx(dp: Int): Int {
        val r: Resources = resources
        return Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                r.displayMetrics
            )
        )
    }
    /**
     * Closes the soft keyboard for the view that has focus; if nothing has focus, nothing happens.
     */
    fun hide() {

        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
    /**
     * Writes one multipart part for field "userfile": the boundary line, the Content-Disposition
     * header, a blank line, the raw bytes and a closing CRLF. The caller must add the final
     * boundary after it.
     */
    @Throws(IOException::class)
    private fun buildPart(dataOutputStream: DataOutputStream, fileData: ByteArray, fileName: String) {
        dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd)
        dataOutputStream.writeBytes(
            ("Content-Disposition: form-data; name=\"userfile\"; filename=\""
                    + fileName + "\"" + lineEnd)
        )
        dataOutputStream.writeBytes(lineEnd)

        // create a buffer of maximum size
        val fileInputStream = ByteArrayInputStream(fileData)
        // For a ByteArrayInputStream, available() is the count of unread bytes, so each read fills
        // the whole buffer and bytesRead equals bufferSize.
        var bytesAvailable = fileInputStream.available()

        val maxBufferSize = 1024 * 1024
        var bufferSize = min(bytesAvailable, maxBufferSize)
        val buffer = ByteArray(bufferSize)

        // read file and write it into form...
        var bytesRead = fileInputStream.read(buffer, 0, bufferSize)
        // Example with 2,500,000 bytes: chunks of 1,048,576, 1,048,576 and 402,848 are written,
        // then a zero-length read returns 0 and the loop ends. Empty data skips the loop and
        // writes only the headers and the CRLF.
        while (bytesRead > 0) {
            // The buffer never grows after the first chunk, because later sizes are at most that
            // first size.
            dataOutputStream.write(buffer, 0, bufferSize)
            bytesAvailable = fileInputStream.available()
            bufferSize = min(bytesAvailable, maxBufferSize)
            bytesRead = fileInputStream.read(buffer, 0, bufferSize)
        }

        // send multipart form data necesssary after file data...
        dataOutputStream.writeBytes(lineEnd)
    }

    fun HomeFragment() {}


}
