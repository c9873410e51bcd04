/*
 * Click handler whose only action is to dismiss the dialog it was given.
 */
package talrebex.blockkw.Fragments

import android.app.Dialog
import android.view.View

internal class DialogDismissClickListener(
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
