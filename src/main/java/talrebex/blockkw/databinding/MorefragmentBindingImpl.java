/*
 * Fills MorefragmentBinding's view fields from the inflated layout and keeps a dirty-flag cycle
 * with nothing to bind. The public constructor maps the tree once with mapBindings, and the
 * private one casts the sixteen slots into the superclass. invalidateAll then requests the first
 * rebind, and executeBindings only clears the flags.
 */
package talrebex.blockkw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import talrebex.blockkw.R;

public class MorefragmentBindingImpl extends MorefragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids take slots 1 to 15; slot 0 is not listed and ends up as base, the RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.buttonHistory, 4);
        sViewsWithIds.put(R.id.buttonEditProfile, 5);
        sViewsWithIds.put(R.id.buttonChangePassword, 6);
        sViewsWithIds.put(R.id.buttonContactUs, 7);
        sViewsWithIds.put(R.id.buttonWRU, 8);
        sViewsWithIds.put(R.id.buttonTermAndConditoion, 9);
        sViewsWithIds.put(R.id.buttonPushNotification, 10);
        sViewsWithIds.put(R.id.buttonFav, 11);
        sViewsWithIds.put(R.id.buttonLogout, 12);
        sViewsWithIds.put(R.id.bottomBanner, 13);
        sViewsWithIds.put(R.id.hidelayout, 14);
        sViewsWithIds.put(R.id.loginfromMore, 15);
    }

    /**
     * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings sets
     * the flags to 0.
     */
    private long mDirtyFlags = -1L;

    public MorefragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the fifteen mapped ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private MorefragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order; for example
        // buttonChangePassword is slot 6 and buttonHistory slot 4. The 0 means no observed fields.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatButton) bindings[11]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[12]
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
                , (androidx.appcompat.widget.AppCompatButton) bindings[9]
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (android.widget.RelativeLayout) bindings[14]
                , (androidx.appcompat.widget.AppCompatButton) bindings[15]
                , (android.widget.ImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
        );
        // Clearing base's tag must come before setRootTag, or the binding stored on root would be
        // lost if base is the root.
        this.base.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * One bit, 0x1, marks the binding stale, and requestRebind schedules executeBindings rather
     * than calling it directly.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Non-zero flags mean a rebind is still pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist here, so the id and value are ignored and true is always returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock shared with invalidateAll and hasPendingBindings; no view is
     * changed.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
