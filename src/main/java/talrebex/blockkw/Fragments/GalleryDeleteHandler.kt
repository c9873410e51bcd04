/*
 * Handles deleting a gallery item by clearing the banner flag, sending "1" and the item's id to
 * postGalleryToApi, then refreshing the gallery adapter if present.
 */
package talrebex.blockkw.Fragments

import android.util.Log

import talrebex.blockkw.Models.GalleryModel

internal class GalleryDeleteHandler(
    private val items: MutableList<GalleryModel>,
    private val fragment: AddNewFragment
) : (GalleryModel) -> Unit {
    override fun invoke(deletedItem: GalleryModel) {
        Log.v("tagSSS", "delete click")
        fragment.fromBannerClick = false
        // The id is sent as text because postGalleryToApi takes strings here.
        fragment.postGalleryToApi("1", deletedItem.id.toString())
        fragment.galleryAdapter?.notifyDataSetChanged()
    }
}
