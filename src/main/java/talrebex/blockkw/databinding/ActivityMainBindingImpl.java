/*
 * Builds the main binding: mapBindings walks the inflated tree into a ten-slot array using
 * sViewsWithIds. The private constructor casts the slots into the parent's nine fields and keeps
 * the root LinearLayout as mboundView0. With no variables or observed fields, the rebind methods
 * only set, test and clear mDirtyFlags.
 */
package talrebex.blockkw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import talrebex.blockkw.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // mapBindings places each view it finds at the slot given here, and the private
        // constructor reads it back by the same index. For example, R.id.addIcon goes to slot 5,
        // and bindings[5] becomes the parent's first argument, the addIcon field.
        sViewsWithIds = new SparseIntArray();
        // Slots follow the ids in document order; slot 0 is the root.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.home, 2);
        sViewsWithIds.put(R.id.textTab1, 3);
        sViewsWithIds.put(R.id.addNew, 4);
        sViewsWithIds.put(R.id.addIcon, 5);
        sViewsWithIds.put(R.id.textTab2, 6);
        sViewsWithIds.put(R.id.more, 7);
        sViewsWithIds.put(R.id.moreIcon, 8);
        sViewsWithIds.put(R.id.textTab3, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits are set at first; the constructor's invalidateAll sets it to 0x1, and
     * executeBindings later resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: root plus 9 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
        );
        // Slot 0 holds the layout's root view, which mapBindings fills from the root passed in.
        // Its plain tag is cleared before setRootTag attaches this binding to the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
