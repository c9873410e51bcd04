/*
 * Declares typed fields for the notification layout's views: a list, a label with a switch inside
 * a LinearLayout, a title, a back button and a progress bar. The short inflate and bind overloads
 * supply DataBindingUtil's default component and forward to the deprecated ones. Those call
 * inflateInternal or bind with R.layout.activity_notification and cast the result to this type.
 * Subclasses pass the views in through the protected constructor.
 */
package talrebex.blockkw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import talrebex.blockkw.R;

/**
 * Typed view holder for R.layout.activity_notification, the notification list, also used by FavActivity.
 * Each final field is a view with an id in that layout, fixed at construction.
 */
public abstract class ActivityNotificationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView labelNoti;
    @NonNull
    public final LinearLayout notiview;
    @NonNull
    public final ProgressBar progressbar;
    /**
     * This class sets no adapter or layout manager on the RecyclerView; callers do that.
     */
    @NonNull
    public final RecyclerView rvNotificationData;
    @NonNull
    public final SwitchCompat switchtoggle;
    @NonNull
    public final TextView title;

    /**
     * Views are passed by position in field order, which the Impl follows.
     */
    protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, TextView labelNoti, LinearLayout notiview, ProgressBar progressbar,
        RecyclerView rvNotificationData, SwitchCompat switchtoggle, TextView title) {
        // The local field count tells the base class how many observable fields to track; the Impl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.labelNoti = labelNoti;
        this.notiview = notiview;
        this.progressbar = progressbar;
        this.rvNotificationData = rvNotificationData;
        this.switchtoggle = switchtoggle;
        this.title = title;
    }
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // supplies its layout parameters.
        return (ActivityNotificationBinding)ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
    }
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the returned root view is not attached and gets no layout
        // parameters from a parent.
        return (ActivityNotificationBinding)ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, null, false, component);
    }
    /**
     * Binds a view already inflated from R.layout.activity_notification.
     */
    public static ActivityNotificationBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which is null unless one was set with
        // setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast relies on the view coming from R.layout.activity_notification.
        return (ActivityNotificationBinding)bind(component, view, R.layout.activity_notification);
    }
}
