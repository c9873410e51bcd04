/*
 * Concrete binding for the form layout. A static table gives each of its 35 view ids a slot from 1
 * to 35, and the constructor lets mapBindings fill those slots from the inflated tree. It then
 * passes the slots to the parent constructor in that class's alphabetical field order. One
 * dirty-flag word marks pending work. Nothing is stored by setVariable and executeBindings only
 * clears the flag, so a rebind never changes a view.
 */
package talrebex.blockkw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import talrebex.blockkw.R;

public class AddNewFrahmentBindingImpl extends AddNewFrahmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 35 in the order listed, and slot 0 is kept for the root, so mapBindings
        // below asks for 36 slots. A new id needs the next free slot, a higher count and a
        // matching argument in the constructor call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.RegionLayout, 2);
        sViewsWithIds.put(R.id.Region, 3);
        sViewsWithIds.put(R.id.icRegion, 4);
        sViewsWithIds.put(R.id.blockLayout, 5);
        sViewsWithIds.put(R.id.block, 6);
        sViewsWithIds.put(R.id.icBlock, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.rvView, 9);
        sViewsWithIds.put(R.id.rvCategory, 10);
        sViewsWithIds.put(R.id.radioGroupItemType, 11);
        sViewsWithIds.put(R.id.radioTypeNew, 12);
        sViewsWithIds.put(R.id.radioTypeOld, 13);
        sViewsWithIds.put(R.id.name, 14);
        sViewsWithIds.put(R.id.description, 15);
        sViewsWithIds.put(R.id.lowerPrice, 16);
        sViewsWithIds.put(R.id.choosePackage, 17);
        sViewsWithIds.put(R.id.socialLinksEd, 18);
        sViewsWithIds.put(R.id.labelRadioPhone, 19);
        sViewsWithIds.put(R.id.radioPhone, 20);
        sViewsWithIds.put(R.id.labelRadioWhatsapp, 21);
        sViewsWithIds.put(R.id.radioWhatsapp, 22);
        sViewsWithIds.put(R.id.labelRadioEmail, 23);
        sViewsWithIds.put(R.id.radioEmail, 24);
        sViewsWithIds.put(R.id.rvViewBanner, 25);
        sViewsWithIds.put(R.id.labelBanner, 26);
        sViewsWithIds.put(R.id.rvBanner, 27);
        sViewsWithIds.put(R.id.rvViewBottom, 28);
        sViewsWithIds.put(R.id.uploadphoto, 29);
        sViewsWithIds.put(R.id.rvGallery, 30);
        sViewsWithIds.put(R.id.termsAndConditoin, 31);
        sViewsWithIds.put(R.id.PostItemButton, 32);
        sViewsWithIds.put(R.id.progressbar, 33);
        sViewsWithIds.put(R.id.hidelayout, 34);
        sViewsWithIds.put(R.id.loginfromAdd, 35);
    }

    public AddNewFrahmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills the 36-element array. Each view goes to
        // the slot that sViewsWithIds gives for its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private AddNewFrahmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, not slot order. For
        // example, PostItemButton comes from slot 32 and Region from slot 3, while base takes slot
        // 0, which is the root itself.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[15]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[35]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ProgressBar) bindings[33]
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.ImageView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.EditText) bindings[18]
            , (android.widget.CheckBox) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            );
        // base is the root view, so its tag is cleared here. setRootTag then records this binding
        // on root so later bind calls can find it.
        this.base.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks a full rebind as pending. requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value before
            // the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Takes any id and value, stores nothing and reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag. No view is updated.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
