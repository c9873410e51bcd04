/*
 * Declares the typed view fields of the splash layout and the static ways to get a binding for it.
 * inflate builds a new tree from R.layout.splashactivity, and bind wraps an existing tree from
 * that layout. The shorter overloads supply DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated ones, which pass the fixed layout id to ViewDataBinding.
 */
package talrebex.blockkw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import talrebex.blockkw.R;

public abstract class SplashactivityBinding extends ViewDataBinding {
    /**
     * Final and non-null, so the subclass must locate each of these five views when it maps the
     * layout.
     */
    @NonNull
    public final ConstraintLayout base;
    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final AppCompatButton buttonBuy;
    @NonNull
    public final AppCompatButton buttonSell;
    @NonNull
    public final ImageView logo;

    /**
     * The subclass's casts must follow this parameter order.
     */
    protected SplashactivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout base, LinearLayout bottom, AppCompatButton buttonBuy,
        AppCompatButton buttonSell, ImageView logo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.base = base;
        this.bottom = bottom;
        this.buttonBuy = buttonBuy;
        this.buttonSell = buttonSell;
        this.logo = logo;
    }
    /**
     * A non-null root provides layout params for the top view, and the tree is attached to it only
     * when attachToRoot is true.
     */
    public static SplashactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SplashactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SplashactivityBinding)ViewDataBinding.<SplashactivityBinding>inflateInternal(inflater, R.layout.splashactivity, root, attachToRoot, component);
    }
    /**
     * With no parent, the top view's layout params from the layout are dropped until the caller
     * places it in a container.
     */
    public static SplashactivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SplashactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (SplashactivityBinding)ViewDataBinding.<SplashactivityBinding>inflateInternal(inflater, R.layout.splashactivity, null, false, component);
    }
    /**
     * The view passed must already be inflated from R.layout.splashactivity.
     */
    public static SplashactivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SplashactivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (SplashactivityBinding)bind(component, view, R.layout.splashactivity);
    }
}
