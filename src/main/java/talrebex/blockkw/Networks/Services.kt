/*
 * Declares the Retrofit endpoints the app calls, each method mapping to a path resolved against
 * the Retrofit base URL and returning a Call the caller must execute or enqueue. Most methods send
 * the "sop" and "lang" query values first and then the request's own fields. Password values go in
 * a form-encoded body through @Field, while the other values are URL-encoded into the query
 * string. Most responses map to PageResponse; editUser maps to User and getNotification to
 * PageResponse2.
 */
package talrebex.blockkw.Networks

import talrebex.blockkw.Models.PageResponse
import talrebex.blockkw.Models.PageResponse2
import talrebex.blockkw.Models.User
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

public interface Services {
    

    /**
     * Sends a multipart POST with an Authorization header. The first part name closes its own
     * quote and appends a filename, so that part's Content-Disposition header names the file
     * "pp.png". The first name and Id go as plain text parts.
     */
    @Multipart
    @POST("Handler.ashx")
    fun editUser(
        @Header("Authorization") authHeader:String,
        @Part( "file\"; filename=\"pp.png\" ") file: RequestBody,
        @Part("FirstName") fname:  RequestBody,
        @Part("Id") id:  RequestBody
    ): Call<User>

    @Multipart
    @POST("Handler.ashx")
    fun upload(
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<PageResponse>


    @FormUrlEncoded
    @POST("GET_LOGIN")
    fun getLogin(
        @Query("sop") body:String,
        @Query("lang") lang: String,
        @Query("TB_EMAIL") email: String,
        @Field("TB_PASS") pass: String,

        @Query("TB_DEVICE") device: String,
        @Query("TB_UDID") udid: String
    ): Call<PageResponse>
    /**
     * Both password fields go in the form body; country, area, block, contact and device values go
     * in the query string.
     */
    @FormUrlEncoded
    @POST("INSERT_SIGNUP")
    fun getSignup(

        @Query("sop") body:String,
        @Query("lang") lang:String,
        @Query("TB_COUNTRYID") country:String,
        @Query("TB_FNAME") fname: String,
        @Query("TB_MOBILE") mobile:String,
        @Query("TB_AREAID") areaid:String,
        @Query("TB_BLOCKID") blockid:String,
        @Field("TB_PASSWORD") password:String,
        @Field("TB_CONFIRM_PASSWORD") password2:String,
        @Query("TB_EMAIL") email: String,

        @Query("TB_DEVICE") device: String,
        @Query("TB_UDID") udid: String

        ): Call<PageResponse>
    @GET("FORGOT_PASSWORD")
    fun forgotPassword(
        @Query("sop") body:String,
        @Query("lang") lang:String,
        @Query("TB_EMAIL") email: String
    ): Call<PageResponse>
    /**
     * Returns the category list for the given language.
     */
    @GET("GET_CATEGORY")
    fun getCategories(
      @Query("sop") body:String,
      @Query("lang") lang:String
    ): Call<PageResponse>
    /**
     * The lookup calls form a chain: countries, then governorates for a country, then areas for a
     * country and TB_GOVID, then blocks for an area. Each call takes an id from the level above.
     */
    @GET("GET_COUNTRY")
    fun getCountry(
        @Query("sop") body:String,
        @Query("lang") lang:String,
    ): Call<PageResponse>
    @GET("GET_AREA")
    fun getArea(

        @Query("sop") body:String,
        @Query("lang") lang:String,
        @Query("TB_COUNTRYID") country:String,
        @Query("TB_GOVID") govId: String
    ): Call<PageResponse>

    @GET("GET_GOV")
    fun getGov(
        @Query("sop") body:String,
        @Query("lang") lang:String,
        @Query("TB_COUNTRYID") country:String,
    ): Call<PageResponse>


    @GET("GET_BLOCK")
    fun getBlock(
        @Query("sop") body:String,
        @Query("lang") lang:String,
        @Query("TB_AREAID") areaid:String
    ): Call<PageResponse>
    /**
     * Every filter is a non-null String, so Kotlin callers must pass a value, possibly empty.
     * Retrofit still sends an empty value as "NAME=".
     */
    @GET("GET_ITEM_V2")
    fun getItems(

            @Query("sop") body:String,
            @Query("lang") lang:String,
            @Query("TB_CATID") catid:String,
            @Query("TB_COUNTRYID") countryid:String,
            @Query("TB_AREAID") areaid:String,
            @Query("TB_BLOCKID") blockid:String,
            @Query("SEARCH_WORDS") search_words:String,
            @Query("TB_USERID") userId: String,
            @Query("FAV_RESULT") fav: String,
    ): Call<PageResponse>
    @GET("GET_FAV")
    fun getFavs(
        @Query("sop") body:String,
        @Query("lang") lang:String,
        @Query("TB_USERID") userId:String
    ): Call<PageResponse>

    @GET("GET_HISTORY")
    fun getHistory(
        @Query("sop") body:String,
        @Query("lang") lang:String,
        @Query("TB_USERID") userId:String
    ): Call<PageResponse>
    /**
     * TB_ID carries the ad_id argument, while the gallery calls send the same argument as
     * TB_PROID.
     */
    @GET("REMOVE_HISTORY")
    fun getHistoryRemove(

        @Query("sop") body:String,
        @Query("lang") lang:String,
        @Query("TB_USERID") userId: String,
        @Query("TB_ID")ad_id: String

    ): Call<PageResponse>
    /**
     * ONOFF passes the caller's string unchanged. The reply is parsed into PageResponse2, not
     * PageResponse.
     */
    @GET("NOTIFY_ONOFF")
    fun getNotification(
        @Query("sop") body:String,
        @Query("lang") lang:String,
        @Query("TB_USERID") userId: String,
        @Query("ONOFF")onOff: String

    ): Call<PageResponse2>
    /**
     * Takes the same arguments as getPostGallery below and differs only in path.
     */
    @GET("GET_ITEM_GALLERY")
    fun getGallery(
        @Query("sop") body:String,
        @Query("lang") lang:String,
        @Query("TB_USERID") userId: String,
        @Query("TB_PROID")ad_id: String

    ): Call<PageResponse>

    @GET("GET_POST_GALLERY")
    fun getPostGallery(
        @Query("sop") body:String,
        @Query("lang") lang:String,
        @Query("TB_USERID") userId: String,
        @Query("TB_PROID")ad_id: String

    ): Call<PageResponse>
    /**
     * Sends no lang value, unlike most calls here.
     */
    @GET("UPDATE_FAV")
    fun updateFav(
        @Query("sop") body:String,

        @Query("TB_USERID") userId: String,
        @Query("TB_PROID")ad_id: String

    ): Call<PageResponse>
    /**
     * The user id goes as TB_ID, not TB_USERID. UPDATE carries the caller's flag string alongside
     * the profile fields.
     */
    @GET("UPDATE_PROFILE")
    fun updateProfile(
        @Query("sop") body:String,
        @Query("lang") lang:String,
        @Query("UPDATE") flag: String,
        @Query("TB_ID") userId: String,
        @Query("TB_FNAME")name: String,
        @Query("TB_COUNTRYID")country: String,
        @Query("TB_AREAID")area: String,
        @Query("TB_BLOCKID")block: String,
        @Query("TB_MOBILE")phone: String

    ): Call<PageResponse>

    @GET("GET_CMS")
    fun getCMS(
            @Query("sop") body: String,
            @Query("lang") lang: String,
            @Query("TB_TYPE")type: String


    ): Call<PageResponse>

    /**
     * All three password values go in the form body; only sop, lang and the user id are in the
     * URL.
     */
    @FormUrlEncoded
    @POST("CHANGE_PASSWORD")
    fun changePassword(

        @Query("sop") body:String,
        @Query("lang") lang:String,
        @Query("TB_ID") id:String,
        @Field("TB_OLD_PASSWORD") oldpass:String,
        @Field("TB_NEW_PASSWORD") newpass:String,
        @Field("TB_CONFIRM_NEW_PASSWORD") confnewpass:String
    ): Call<PageResponse>
    /**
     * applyCoupen and removeCoupen send identical parameters to different paths.
     */
    @GET("APPLY_COUPEN")
    fun applyCoupen(

        @Query("sop") body:String,
        @Query("lang") lang:String,
        @Query("TB_USERID") id:String,
        @Query("TB_PROID") proid:String,
        @Query("COUPEN_CODE") couponcode:String
    ): Call<PageResponse>
    @GET("REMOVE_COUPEN")
    fun removeCoupen(

        @Query("sop") body:String,
        @Query("lang") lang:String,
        @Query("TB_USERID") id:String,
        @Query("TB_PROID") proid:String,
        @Query("COUPEN_CODE") couponcode:String
    ): Call<PageResponse>
    /**
     * Sends the DEL and TB_ID values together with image, package and product ids in one GET
     * query.
     */
    @GET("POST_GALLERY")
    fun PostGallery(

        @Query("sop") body:String,
        @Query("lang") lang:String,
        @Query("TB_USERID") id:String,
        @Query("DEL") del:String,
        @Query("TB_ID") del_id:String,
        @Query("TB_IMG") img:String,
        @Query("TB_PACKAGEID") packageid:String,
        @Query("TB_PROID") proid:String
    ): Call<PageResponse>
    @GET("POST_BANNER")
    fun PostBanner(

        @Query("sop") body:String,
        @Query("lang") lang:String,
        @Query("TB_USERID") id:String,
        @Query("TB_IMG") img:String,
        @Query("TB_PROID") proid:String
    ): Call<PageResponse>
    /**
     * Sends no lang. It pairs the device type string with the device token.
     */
    @GET("GET_UDID")
    fun GET_UDID(

        @Query("sop") body:String,
        @Query("TB_DEVICE") device:String,

        @Query("TB_TOKEN") deviceToken:String
    ): Call<PageResponse>
    @GET("GET_PACKAGE_V2")
    fun getPackages(
        @Query("sop") body:String,
        @Query("lang") lang:String,
        @Query("TB_USERID") userID:String,
        @Query("TB_PROID") Proid:String

    ): Call<PageResponse>
    /**
     * Every listing field, including name, description and social link, is URL-encoded into the
     * query string of a GET. The three *_FLAG values are passed as given.
     */
    @GET("POST_ITEM_V2")
    fun postItem(
        @Query("sop") body:String,
        @Query("lang") lang:String,
        @Query("TB_USERID") userItem:String,
        @Query("TB_CATID") catItem:String,
        @Query("TB_COUNTRYID") countryItem:String,
        @Query("TB_AREAID") areaItem:String,
        @Query("TB_BLOCKID") blockItem:String,
        @Query("TB_OLD_NEW") oldNew:String,
        @Query("TB_NAME") nameItem:String,
        @Query("TB_DESC") descItem:String,
        @Query("TB_PRICE") priceItem:String,
        @Query("TB_PACKAGEID") packageItem:String,
        @Query("TB_PACKAGE_PRICE") packagepriceItem:String,
        @Query("TB_EMAIL_FLAG") emailItem:String,
        @Query("TB_WHATSAPP_FLAG") whatsappItem:String,
        @Query("TB_PHONE_FLAG") phoneItem:String,
        @Query("TB_PROID") proItem:String,
        @Query("TB_SOCIAL_LINK") urlItem:String

    ): Call<PageResponse>
}
