/*
 * Fills HomefragmentBinding's view fields from the inflated home fragment layout and runs a
 * binding cycle that has nothing to bind. The public constructor scans the tree once with
 * mapBindings. The private constructor casts the twenty slots into the superclass, and
 * invalidateAll then schedules the first executeBindings. That call only clears mDirtyFlags.
 */
package talrebex.blockkw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import talrebex.blockkw.R;

public class HomefragmentBindingImpl extends HomefragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids take slots 1 to 19; slot 0 is absent from this table and ends up as base, the
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logoLayout, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.labelNotificationCount, 3);
        sViewsWithIds.put(R.id.RegionLayout, 4);
        sViewsWithIds.put(R.id.Region, 5);
        sViewsWithIds.put(R.id.icRegion, 6);
        sViewsWithIds.put(R.id.blockLayout, 7);
        sViewsWithIds.put(R.id.block, 8);
        sViewsWithIds.put(R.id.icBlock, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.rvView, 11);
        sViewsWithIds.put(R.id.rvCategory, 12);
        sViewsWithIds.put(R.id.rvViewBottom, 13);
        sViewsWithIds.put(R.id.progressbar, 14);
        sViewsWithIds.put(R.id.errorMessage, 15);
        sViewsWithIds.put(R.id.topBanner, 16);
        sViewsWithIds.put(R.id.pagerHeader, 17);
        sViewsWithIds.put(R.id.pageIndicatorViewHeader, 18);
        sViewsWithIds.put(R.id.rvHome, 19);
    }

    /**
     * Starts at -1, with all bits set, so hasPendingBindings already reports true before
     * invalidateAll runs; only executeBindings sets it back to 0.
     */
    private long mDirtyFlags = -1L;

    public HomefragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 20 covers the 19 mapped ids plus slot 0; any size smaller than 20
        // would leave no room for the highest slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private HomefragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with a superclass parameter by position, e.g. Region is slot 5
        // and RegionLayout slot 4, not the reverse; the 0 before them says no observed fields are
        // tracked.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[5]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.EditText) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.rd.PageIndicatorView) bindings[18]
                , (androidx.viewpager.widget.ViewPager) bindings[17]
                , (android.widget.ProgressBar) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (android.widget.RelativeLayout) bindings[16]
        );
        // The tag on base is cleared first so that setRootTag's stored binding on root is not
        // wiped if base and root are the same view.
        this.base.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting the single bit 0x1 marks the binding stale, and requestRebind then schedules
     * executeBindings rather than running it inline.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until the next executeBindings, that is, while any dirty bit is set.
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
     * With no variables to hold, every id is accepted, nothing is stored and the result is always
     * true.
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
     * Only resets the dirty flags, under the same lock that invalidateAll uses; no view is
     * touched.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
