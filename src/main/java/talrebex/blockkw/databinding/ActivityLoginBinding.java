/*
 * Declares typed fields for the views of the login layout and the static factories that build
 * them. The short inflate and bind overloads supply DataBindingUtil's default component and
 * forward to the deprecated ones. Those call inflateInternal or bind with R.layout.activity_login
 * and cast the result to this type. Subclasses pass the views in through the protected
 * constructor, which stores them once.
 */
package talrebex.blockkw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import talrebex.blockkw.R;

/**
 * Typed view holder for R.layout.activity_login, the login screen.
 * Each final field is a view with an id in that layout, fixed at construction.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView ForgotPassword;
    @NonNull
    public final AppCompatButton LoginButton;
    @NonNull
    public final AppCompatButton RegisterButton;
    @NonNull
    public final ImageView backButton;
    /**
     * This LinearLayout is inside the screen and is separate from the root view. The Impl fills it
     * from slot 2, while the root takes slot 0.
     */
    @NonNull
    public final LinearLayout baselogin;
    @NonNull
    public final EditText email;
    @NonNull
    public final EditText password;
    @NonNull
    public final ProgressBar progressbar;

    /**
     * Views are passed by position in field order, which the Impl follows.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView ForgotPassword, AppCompatButton LoginButton, AppCompatButton RegisterButton,
        ImageView backButton, LinearLayout baselogin, EditText email, EditText password,
        ProgressBar progressbar) {
        // The local field count tells the base class how many observable fields to track; the Impl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ForgotPassword = ForgotPassword;
        this.LoginButton = LoginButton;
        this.RegisterButton = RegisterButton;
        this.backButton = backButton;
        this.baselogin = baselogin;
        this.email = email;
        this.password = password;
        this.progressbar = progressbar;
    }
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // supplies its layout parameters.
        return (ActivityLoginBinding)ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the returned root view is not attached and gets no layout
        // parameters from a parent.
        return (ActivityLoginBinding)ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
    /**
     * Binds a view already inflated from R.layout.activity_login.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which is null unless one was set with
        // setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast relies on the view coming from R.layout.activity_login.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
