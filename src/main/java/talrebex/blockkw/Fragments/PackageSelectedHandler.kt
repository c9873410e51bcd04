/*
 * When a package is chosen from the dialog, saves its id, name and price to preferences, copies
 * its id and banner permission onto the fragment, shows its name in the package field, lets the
 * fragment recheck banner status, then closes the dialog.
 */
package talrebex.blockkw.Fragments

import android.app.Dialog

import talrebex.blockkw.Adapters.PackageAdapter
import talrebex.blockkw.Models.Package
import talrebex.blockkw.Utils.Constants

import com.pixplicity.easyprefs.library.Prefs

import kotlin.jvm.internal.Ref

internal class PackageSelectedHandler(
    private val items: MutableList<Package>,
    private val packageAdapter: Ref.ObjectRef<PackageAdapter?>,
    private val dialog: Dialog,
    private val fragment: AddNewFragment
) : (Package) -> Unit {
    override fun invoke(clickedItem: Package) {
        // The adapter is read through a Ref holder at click time, so it may still be null and is
        // then skipped.
        packageAdapter.element?.notifyDataSetChanged()
        Prefs.putString(Constants.PackageID, clickedItem.TB_ID)
        Prefs.putString(Constants.PackageName, clickedItem.name)
        Prefs.putString(Constants.PackagePrice, clickedItem.TB_PRICE)
        fragment.PackageId = clickedItem.TB_ID
        fragment.TB_BANNER_ALLOW = clickedItem.TB_BANNER_ALLOW
        fragment.binding.choosePackage.setText(clickedItem.name)
        fragment.checkBannerStatus()
        dialog.dismiss()
    }
}
