/*
 * Builds the edit-profile binding in two steps. The public constructor has mapBindings walk the
 * inflated view tree into a nine-slot array using sViewsWithIds. The private constructor then
 * casts each slot and hands it to the parent. The layout has no variables and no observed fields,
 * so the rebind cycle only moves mDirtyFlags: invalidateAll sets it to 1 and asks the base class
 * for a rebind, hasPendingBindings tests it, and executeBindings clears it to 0.
 */
package talrebex.blockkw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import talrebex.blockkw.R;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // mapBindings puts each view it finds at the slot given here, and the private constructor
        // reads it back by the same index. For example, R.id.Region goes to slot 5 and is read
        // back as bindings[5], cast to TextView.
        sViewsWithIds = new SparseIntArray();
        // Slots follow the ids in document order; slot 0 is the root (base).
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.phone, 3);
        sViewsWithIds.put(R.id.email, 4);
        sViewsWithIds.put(R.id.Region, 5);
        sViewsWithIds.put(R.id.block, 6);
        sViewsWithIds.put(R.id.buttonUpdate, 7);
        sViewsWithIds.put(R.id.progressbar, 8);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from creation; the constructor's
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: root plus 8 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.ProgressBar) bindings[8]
        );
        this.base.setTag(null);
        setRootTag(root);
        // Runs last, after every view is cast and the root is tagged, so the first scheduled
        // rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
