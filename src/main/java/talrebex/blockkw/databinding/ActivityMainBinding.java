/*
 * Declares typed fields for the main layout's views: a FrameLayout container and three
 * LinearLayout tabs, with the tabs' icons and label TextViews. The short inflate and bind
 * overloads supply DataBindingUtil's default component and forward to the deprecated ones. Those
 * call inflateInternal or bind with R.layout.activity_main and cast the result to this type.
 * Subclasses pass the views in through the protected constructor, and the fields are fixed from
 * then on.
 */
package talrebex.blockkw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import talrebex.blockkw.R;

/**
 * Typed view holder for R.layout.activity_main, the fragment host and the three bottom tabs.
 * Each final field is a view with an id in that layout, fixed at construction.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addIcon;
    @NonNull
    public final LinearLayout addNew;
    /**
     * This FrameLayout is filled by the Impl from slot 1, the first id-bearing view after the
     * root.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayout home;
    @NonNull
    public final LinearLayout more;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final TextView textTab1;
    @NonNull
    public final TextView textTab2;
    @NonNull
    public final TextView textTab3;

    /**
     * Views are passed by position in field order, which the Impl follows.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView addIcon, LinearLayout addNew, FrameLayout container, LinearLayout home,
        LinearLayout more, ImageView moreIcon, TextView textTab1, TextView textTab2,
        TextView textTab3) {
        // The local field count tells the base class how many observable fields to track; the Impl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.addIcon = addIcon;
        this.addNew = addNew;
        this.container = container;
        this.home = home;
        this.more = more;
        this.moreIcon = moreIcon;
        this.textTab1 = textTab1;
        this.textTab2 = textTab2;
        this.textTab3 = textTab3;
    }
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // supplies its layout parameters.
        return (ActivityMainBinding)ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the returned root view is not attached and gets no layout
        // parameters from a parent.
        return (ActivityMainBinding)ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
    /**
     * Binds a view already inflated from R.layout.activity_main.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which is null unless one was set with
        // setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast relies on the view coming from R.layout.activity_main.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
