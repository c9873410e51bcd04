/*
 * Declares typed fields for the sign-up layout's views: text inputs for the account details, a
 * terms checkbox with its text, a submit button, a back button and a progress bar. The short
 * inflate and bind overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones. Those call inflateInternal or bind with R.layout.activity_register and cast the
 * result to this type. Subclasses pass the views in through the protected constructor, and the
 * fields are fixed from then on.
 */
package talrebex.blockkw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import talrebex.blockkw.R;

/**
 * Typed view holder for R.layout.activity_register, the sign-up screen.
 * Each final field is a view with an id in that layout, fixed at construction.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
    /**
     * Region and block are TextViews rather than EditTexts, unlike the other text fields here, so
     * they show text instead of taking typed input.
     */
    @NonNull
    public final TextView Region;
    @NonNull
    public final AppCompatButton RegisterButton;
    @NonNull
    public final EditText Repassword;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView block;
    @NonNull
    public final CheckBox checkboxTerms;
    @NonNull
    public final EditText email;
    @NonNull
    public final EditText name;
    @NonNull
    public final EditText password;
    @NonNull
    public final EditText phone;
    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final TextView textterm;

    /**
     * Views are passed by position in field order, which the Impl follows.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView Region, AppCompatButton RegisterButton, EditText Repassword, ImageView backButton,
        TextView block, CheckBox checkboxTerms, EditText email, EditText name, EditText password,
        EditText phone, ProgressBar progressbar, TextView textterm) {
        // The local field count tells the base class how many observable fields to track;
        // subclasses pass it in.
        super(_bindingComponent, _root, _localFieldCount);
        this.Region = Region;
        this.RegisterButton = RegisterButton;
        this.Repassword = Repassword;
        this.backButton = backButton;
        this.block = block;
        this.checkboxTerms = checkboxTerms;
        this.email = email;
        this.name = name;
        this.password = password;
        this.phone = phone;
        this.progressbar = progressbar;
        this.textterm = textterm;
    }
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // supplies its layout parameters.
        return (ActivityRegisterBinding)ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the returned root view is not attached and gets no layout
        // parameters from a parent.
        return (ActivityRegisterBinding)ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }
    /**
     * Binds a view already inflated from R.layout.activity_register.
     */
    public static ActivityRegisterBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which is null unless one was set with
        // setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast relies on the view coming from R.layout.activity_register.
        return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
    }
}
