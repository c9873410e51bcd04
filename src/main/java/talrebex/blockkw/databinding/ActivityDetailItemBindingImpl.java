/*
 * Concrete binding for the detail layout. A static table gives each of fifteen ids a slot in
 * layout order, and mapBindings fills a sixteen-slot array from the inflated tree with the root in
 * slot 0. The private constructor casts each slot into the parent field of the matching name.
 * There are no variables or observed fields, so rebinding only sets and clears a single dirty bit,
 * and hasPendingBindings is false right after executeBindings runs.
 */
package talrebex.blockkw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import talrebex.blockkw.R;

public class ActivityDetailItemBindingImpl extends ActivityDetailItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the ids in document order; slot 0 is the root (base).
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.shareButton, 2);
        sViewsWithIds.put(R.id.FavImage, 3);
        sViewsWithIds.put(R.id.rvViewBottomScroll, 4);
        // The slot numbers only have to agree with the indices read back in the constructor; for
        // example, pager is stored at 5 and pageIndicatorView at 6.
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.pageIndicatorView, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.type, 8);
        sViewsWithIds.put(R.id.price, 9);
        sViewsWithIds.put(R.id.description, 10);
        sViewsWithIds.put(R.id.date, 11);
        sViewsWithIds.put(R.id.viewLabel, 12);
        sViewsWithIds.put(R.id.whatsapp, 13);
        sViewsWithIds.put(R.id.email, 14);
        sViewsWithIds.put(R.id.phone, 15);
    }

    /**
     * Starts with every bit set, so the binding reads as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: root plus 15 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Example: FavImage, slot 3, is the first view argument; base, slot 0, is the third; and
     * phone, slot 15, is the tenth.
     */
    private ActivityDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (com.rd.PageIndicatorView) bindings[6]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ScrollView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
        );
        // Clears the root's plain tag after mapBindings has read the tree; setRootTag then ties
        // this binding to the root.
        this.base.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock; requestRebind is then called outside it and schedules
            // executeBindings rather than running it inline.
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
        // Nothing is observed, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
