/*
 * Gives typed access to the nine id'd views of the edit-profile layout and provides the static
 * inflate and bind entry points that return one. Each entry point passes
 * R.layout.activity_edit_profile to ViewDataBinding. The library builds the concrete subclass and
 * hands the views to the protected constructor in field order, using the default component when
 * none is given. Only name and phone are EditText, so they are the typed inputs; email, Region and
 * block are plain TextViews.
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
 * Typed view holder for R.layout.activity_edit_profile, the edit-profile screen.
 * Each final field is a view with an id in that layout, fixed at construction.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
    /**
     * Because the name is capitalized, it sorts ahead of backButton in both the field and argument
     * order.
     */
    @NonNull
    public final TextView Region;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout base;
    @NonNull
    public final TextView block;
    /**
     * Declared as AppCompatButton; the layout's view must be that class or a subclass for the cast
     * to succeed.
     */
    @NonNull
    public final AppCompatButton buttonUpdate;
    /**
     * email is a TextView, not an EditText, so by default it displays text but does not accept
     * typing.
     */
    @NonNull
    public final TextView email;
    @NonNull
    public final EditText name;
    @NonNull
    public final EditText phone;
    @NonNull
    public final ProgressBar progressbar;

    /**
     * Views are passed by position in field order, which the Impl follows.
     */
    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView Region, ImageView backButton, LinearLayout base, TextView block,
        AppCompatButton buttonUpdate, TextView email, EditText name, EditText phone,
        ProgressBar progressbar) {
        // Takes nine view arguments in field order, so adding or renaming a view can shift later
        // positions.
        super(_bindingComponent, _root, _localFieldCount);
        this.Region = Region;
        this.backButton = backButton;
        this.base = base;
        this.block = block;
        this.buttonUpdate = buttonUpdate;
        this.email = email;
        this.name = name;
        this.phone = phone;
        this.progressbar = progressbar;
    }
    /**
     * With attachToRoot true, the tree is added to root; with false, root only supplies layout
     * params.
     */
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityEditProfileBinding)ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
    }
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, not attached: the root gets layout params only when it is added to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityEditProfileBinding)ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
    }
    /**
     * Binds a view already inflated from R.layout.activity_edit_profile.
     */
    public static ActivityEditProfileBinding bind(@NonNull View view) {
        // For a tree inflated elsewhere, such as by setContentView, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast relies on the view coming from R.layout.activity_edit_profile.
        return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
    }
}
