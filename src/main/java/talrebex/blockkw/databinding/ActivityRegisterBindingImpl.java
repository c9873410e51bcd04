/*
 * Binds the register screen's layout to typed view fields with no data variables. The static table
 * gives each view id a slot. The public constructor has mapBindings fill a 13-slot array from the
 * inflated root. The private constructor casts those slots into the parent's fields. Because
 * nothing is bound, the dirty-flag methods only track whether a rebind is pending and then clear
 * it.
 */
package talrebex.blockkw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import talrebex.blockkw.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the array that mapBindings fills. A view
        // whose id is missing here gets no slot.
        sViewsWithIds = new SparseIntArray();
        // Slots follow the ids in document order; slot 0 is the root.
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.phone, 3);
        sViewsWithIds.put(R.id.email, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.Repassword, 6);
        sViewsWithIds.put(R.id.Region, 7);
        sViewsWithIds.put(R.id.block, 8);
        sViewsWithIds.put(R.id.checkboxTerms, 9);
        sViewsWithIds.put(R.id.textterm, 10);
        sViewsWithIds.put(R.id.RegisterButton, 11);
        sViewsWithIds.put(R.id.progressbar, 12);
    }
    /**
     * The root LinearLayout from slot 0. It has no id entry because mapBindings puts the root
     * there itself.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1, so every bit is set and hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: root plus 12 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast to the type the parent expects. If the layout puts a different widget
     * under one of these ids, construction throws ClassCastException.
     */
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[11]
                , (android.widget.EditText) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.CheckBox) bindings[9]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[3]
                , (android.widget.ProgressBar) bindings[12]
                , (android.widget.TextView) bindings[10]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag in use, since the layout has no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whatever value was stored.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every id and stores nothing, since the layout declares no variables
        // to receive a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to write to the views, so executing only clears the flags and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
