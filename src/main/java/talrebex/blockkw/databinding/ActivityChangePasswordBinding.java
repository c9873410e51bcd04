/*
 * Gives typed access to the seven id'd views of the change-password layout and provides static
 * inflate and bind entry points. The views include the root LinearLayout, three EditText fields
 * and an update button. Each entry point hands R.layout.activity_change_password to
 * ViewDataBinding, which builds the concrete subclass and passes the views to the protected
 * constructor; the default component is used when none is given. The binding holds views only, so
 * reading the entered text and reacting to the button are up to the caller.
 */
package talrebex.blockkw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import talrebex.blockkw.R;

/**
 * Typed view holder for R.layout.activity_change_password, the change-password screen.
 * Each final field is a view with an id in that layout, fixed at construction.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    /**
     * Root view of the layout, taken from slot 0 in the Impl.
     */
    @NonNull
    public final LinearLayout base;
    /**
     * Declared as AppCompatButton; the view the layout produces must be that class or a subclass
     * for the cast to succeed.
     */
    @NonNull
    public final AppCompatButton buttonUpdate;
    /**
     * Fields sort by name, so confirmpassword comes before oldpassword here, even though the
     * Impl's slots put oldpassword first.
     */
    @NonNull
    public final EditText confirmpassword;
    @NonNull
    public final EditText newpassword;
    @NonNull
    public final EditText oldpassword;
    @NonNull
    public final ProgressBar progressbar;

    /**
     * Views are passed by position in field order, which the Impl follows.
     */
    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, LinearLayout base, AppCompatButton buttonUpdate,
        EditText confirmpassword, EditText newpassword, EditText oldpassword,
        ProgressBar progressbar) {
        // Takes seven view arguments in field order, so adding a view shifts the positions the
        // Impl must pass.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.base = base;
        this.buttonUpdate = buttonUpdate;
        this.confirmpassword = confirmpassword;
        this.newpassword = newpassword;
        this.oldpassword = oldpassword;
        this.progressbar = progressbar;
    }
    /**
     * With attachToRoot true, the tree is added to root; with false, root only supplies layout
     * params.
     */
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityChangePasswordBinding)ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
    }
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, not attached: the root gets layout params only when it is added to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityChangePasswordBinding)ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
    }
    /**
     * Binds a view already inflated from R.layout.activity_change_password.
     */
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        // For a tree inflated elsewhere, such as by setContentView, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast relies on the view coming from R.layout.activity_change_password.
        return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
    }
}
