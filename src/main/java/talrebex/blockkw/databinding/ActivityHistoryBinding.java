/*
 * Declares typed view fields for the history layout and the static factories that produce them.
 * Each inflate overload without a component fills in DataBindingUtil's default component. It then
 * forwards to an overload that calls inflateInternal with R.layout.activity_history and casts the
 * result to this type. bind works the same way for a view that is already inflated, and subclasses
 * supply the views through the protected constructor.
 */
package talrebex.blockkw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import talrebex.blockkw.R;

/**
 * Typed view holder for R.layout.activity_history, the my-ads screen.
 * Each final field is a view with an id in that layout, fixed at construction.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final RecyclerView rvHome;

    /**
     * Views are passed by position in field order, which the Impl follows.
     */
    protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, ProgressBar progressbar, RecyclerView rvHome) {
        // The local field count tells the base class how many observable fields to track; the Impl
        // passes 0, so nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.progressbar = progressbar;
        this.rvHome = rvHome;
    }
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // supplies layout parameters and the view stays unattached.
        return (ActivityHistoryBinding)ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
    }
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the returned root view is not attached and gets no layout
        // parameters from a parent.
        return (ActivityHistoryBinding)ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
    }
    /**
     * Binds a view already inflated from R.layout.activity_history.
     */
    public static ActivityHistoryBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which is null unless one was set with
        // setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast relies on the view coming from R.layout.activity_history.
        return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
    }
}
