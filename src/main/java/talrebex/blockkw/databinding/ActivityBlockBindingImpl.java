/*
 * Concrete binding for the block layout. A static table maps view ids to slots, mapBindings fills
 * a five-slot array from the inflated tree, and the private constructor hands those slots to the
 * parent as typed fields. There are no variables and no observed fields, so the rebind cycle
 * tracks a single dirty bit: invalidateAll sets it and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package talrebex.blockkw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import talrebex.blockkw.R;

public class ActivityBlockBindingImpl extends ActivityBlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the ids in document order; slot 0 is the root (base).
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.rvAreaData, 3);
        sViewsWithIds.put(R.id.progressbar, 4);
    }

    /**
     * Starts with every bit set, so the binding reads as pending even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root plus 4 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Example: rvAreaData sits in slot 3 but is the fifth view argument, and base, the root in
     * slot 0, is the second.
     */
    private ActivityBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.appcompat.widget.SearchView) bindings[2]
                , (android.widget.ProgressBar) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        // Clears the root's plain tag once mapBindings has read the tree; setRootTag then ties
        // this binding to the root view.
        this.base.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock guards mDirtyFlags against a concurrent executeBindings; requestRebind is
            // called only after the lock is released.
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
        // No variable is stored, and any id gets true.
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
            // There are no expressions to evaluate, so clearing the flag is the whole rebind;
            // after it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
