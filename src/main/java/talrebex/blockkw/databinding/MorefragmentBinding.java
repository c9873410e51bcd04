/*
 * Declares the typed view fields of the "more" fragment layout and the static ways to obtain them.
 * inflate creates a fresh tree from R.layout.morefragment, and bind wraps a tree already inflated
 * from that layout. The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads that take a component. Those overloads pass the fixed layout
 * id on to ViewDataBinding. A subclass supplies every view through the constructor, whose
 * parameter order it must match.
 */
package talrebex.blockkw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import talrebex.blockkw.R;

public abstract class MorefragmentBinding extends ViewDataBinding {
    /**
     * Every field is non-null and final: each view must be found when the layout is mapped, and
     * the same view stays in the field for the binding's life.
     */
    @NonNull
    public final RelativeLayout base;
    @NonNull
    public final ImageView bottomBanner;
    @NonNull
    public final AppCompatButton buttonChangePassword;
    @NonNull
    public final AppCompatButton buttonContactUs;
    @NonNull
    public final AppCompatButton buttonEditProfile;
    @NonNull
    public final AppCompatButton buttonFav;
    @NonNull
    public final AppCompatButton buttonHistory;
    @NonNull
    public final AppCompatButton buttonLogout;
    @NonNull
    public final AppCompatButton buttonPushNotification;
    @NonNull
    public final AppCompatButton buttonTermAndConditoion;
    @NonNull
    public final AppCompatButton buttonWRU;
    @NonNull
    public final RelativeLayout hidelayout;
    @NonNull
    public final AppCompatButton loginfromMore;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final LinearLayout topView;

    /**
     * The subclass passes the views in exactly this order; _localFieldCount tells ViewDataBinding
     * how many observed fields to track.
     */
    protected MorefragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout base, ImageView bottomBanner, AppCompatButton buttonChangePassword,
        AppCompatButton buttonContactUs, AppCompatButton buttonEditProfile,
        AppCompatButton buttonFav, AppCompatButton buttonHistory, AppCompatButton buttonLogout,
        AppCompatButton buttonPushNotification, AppCompatButton buttonTermAndConditoion,
        AppCompatButton buttonWRU, RelativeLayout hidelayout, AppCompatButton loginfromMore,
        ImageView logo, AppCompatTextView title, LinearLayout topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.base = base;
        this.bottomBanner = bottomBanner;
        this.buttonChangePassword = buttonChangePassword;
        this.buttonContactUs = buttonContactUs;
        this.buttonEditProfile = buttonEditProfile;
        this.buttonFav = buttonFav;
        this.buttonHistory = buttonHistory;
        this.buttonLogout = buttonLogout;
        this.buttonPushNotification = buttonPushNotification;
        this.buttonTermAndConditoion = buttonTermAndConditoion;
        this.buttonWRU = buttonWRU;
        this.hidelayout = hidelayout;
        this.loginfromMore = loginfromMore;
        this.logo = logo;
        this.title = title;
        this.topView = topView;
    }
    /**
     * A non-null root supplies layout params for the top view, and the tree is added to root only
     * when attachToRoot is true.
     */
    public static MorefragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MorefragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so the component argument cannot change which layout is
        // inflated.
        return (MorefragmentBinding)ViewDataBinding.<MorefragmentBinding>inflateInternal(inflater, R.layout.morefragment, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the top view's layout params from the
     * layout are dropped until the caller adds it to a container.
     */
    public static MorefragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MorefragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (MorefragmentBinding)ViewDataBinding.<MorefragmentBinding>inflateInternal(inflater, R.layout.morefragment, null, false, component);
    }
    /**
     * Wraps an existing view instead of inflating; the view must have been inflated from
     * R.layout.morefragment.
     */
    public static MorefragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MorefragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (MorefragmentBinding)bind(component, view, R.layout.morefragment);
    }
}
