/*
 * Gives typed access to the area picker's six views, which ActivityAreaBindingImpl finds in the
 * inflated tree and passes up through the constructor. The inflate overloads create the layout and
 * its binding together, and bind attaches a binding to a view already inflated. The overloads that
 * take no component use DataBindingUtil's default component.
 */
package talrebex.blockkw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import talrebex.blockkw.R;

/**
 * Typed view holder for R.layout.activity_area, the area picker.
 * Each final field is a view with an id in that layout, fixed at construction.
 */
public abstract class ActivityAreaBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    /**
     * The layout's root view, which fills slot 0 in the Impl.
     */
    @NonNull
    public final LinearLayout base;
    @NonNull
    public final SearchView name;
    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final RecyclerView rvArea;
    @NonNull
    public final RecyclerView rvAreaData;

    /**
     * Views are passed by position in field order, which the Impl follows.
     */
    protected ActivityAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, LinearLayout base, SearchView name, ProgressBar progressbar,
        RecyclerView rvArea, RecyclerView rvAreaData) {
        // The Impl passes 0 local fields, because the binding watches no observable objects.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.base = base;
        this.name = name;
        this.progressbar = progressbar;
        this.rvArea = rvArea;
        this.rvAreaData = rvAreaData;
    }
    public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies layout params, unless attachToRoot is true, in which case the new
        // view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_area and returns what the app's mapper builds
        // for that layout, an ActivityAreaBindingImpl, which is why this cast holds.
        return (ActivityAreaBinding)ViewDataBinding.<ActivityAreaBinding>inflateInternal(inflater, R.layout.activity_area, root, attachToRoot, component);
    }
    public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With root null and attachToRoot false, the view comes back detached and no parent layout
        // params are applied.
        return (ActivityAreaBinding)ViewDataBinding.<ActivityAreaBinding>inflateInternal(inflater, R.layout.activity_area, null, false, component);
    }
    /**
     * Binds a view already inflated from R.layout.activity_area.
     */
    public static ActivityAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through the same mapper, which throws IllegalArgumentException if the view's tag is not
     * layout/activity_area_0.
     */
    @Deprecated
    public static ActivityAreaBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast relies on the view coming from R.layout.activity_area.
        return (ActivityAreaBinding)bind(component, view, R.layout.activity_area);
    }
}
