/*
 * Acts on the choice made in the image-source dialog by matching the chosen label text: one label
 * opens the camera, one opens the gallery picker, and Cancel only closes the dialog.
 */
package talrebex.blockkw.Fragments

import android.content.DialogInterface
import android.content.Intent
import android.provider.MediaStore

internal class SelectImageOptionListener(
    private val options: Array<CharSequence>,
    private val fragment: AddNewFragment
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        // Matching is by exact label, so a label other than these three strings falls through and
        // leaves the dialog open.
        when {
            options[which] == "Take Photo" -> {
                di.dismiss()
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // Each source is started with its own request code from the fragment, so camera
                // and gallery results arrive with different codes.
                fragment.startActivityForResult(cameraIntent, fragment.PICK_IMAGE_CAMERA)
            }
            options[which] == "Choose From Gallery" -> {
                di.dismiss()
                val pickPhoto = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                // Crop extras travel with the pick request; both aspect values are sent as 0.
                pickPhoto.putExtra("crop", "true")
                pickPhoto.putExtra("aspectX", 0)
                pickPhoto.putExtra("aspectY", 0)
                fragment.startActivityForResult(pickPhoto, fragment.PICK_IMAGE_GALLERY)
            }
            options[which] == "Cancel" -> di.dismiss()
        }
    }
}
