/*
 * Handles a tap on a gallery item by clearing the fragment's banner flag, opening its image
 * picker, then refreshing the gallery adapter if one exists.
 */
package talrebex.blockkw.Fragments

import android.util.Log

import talrebex.blockkw.Models.GalleryModel

internal class GalleryClickHandler(
    private val items: MutableList<GalleryModel>,
    private val fragment: AddNewFragment
) : (GalleryModel) -> Unit {
    override fun invoke(clickedItem: GalleryModel) {
        // The flag is reset before selectImage is called, so the picker starts in the non-banner
        // state.
        fragment.fromBannerClick = false
        Log.v("tagSSS", "click")
        fragment.selectImage()
        fragment.galleryAdapter?.notifyDataSetChanged()
    }
}
