/*
 * Click handler for the coupon dialog's remove button that hands the entered code to the fragment.
 */
package talrebex.blockkw.Fragments

import android.app.Dialog
import android.view.View
import android.widget.EditText

internal class CoupenRemoveClickListener(
    private val dialog: Dialog,
    private val coupenEditText: EditText,
    private val fragment: AddNewFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The dialog is closed first, so it is gone before removeCoupen runs.
        dialog.dismiss()
        // Surrounding spaces are trimmed, so an all-blank entry arrives as an empty string.
        fragment.removeCoupen(coupenEditText.text.toString().trim())
    }
}
