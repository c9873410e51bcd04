/*
 * Holds typed references to the ten views with ids in the R.layout.forgot_activity layout: an
 * email input with its icon and container, a forgot button, a progress bar, a title, a logo and a
 * back button. Callers read and change these widgets directly, because no data is bound. Static
 * inflate and bind methods create the layout or attach to an inflated one. Those without a
 * component argument pass DataBindingUtil's default component to their deprecated overloads. These
 * go through ViewDataBinding, which builds the concrete subclass, and that subclass fills the
 * fields through the protected constructor.
 */
package talrebex.blockkw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import talrebex.blockkw.R;

public abstract class ForgotActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout base;

  @NonNull
  public final EditText email;

  @NonNull
  public final RelativeLayout emailLayout;

  /**
   * A LinearLayout rather than a Button, so it reacts only to a click listener set on it directly.
   */
  @NonNull
  public final LinearLayout forgotButton;

  @NonNull
  public final ImageView icEmail;

  @NonNull
  public final ImageView logoview;

  @NonNull
  public final LinearLayout midContainer;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The parameters are in alphabetical field order, so a subclass must pass its views in exactly
   * this order. Swapping two views of the same type, such as the three ImageViews or the two
   * LinearLayouts, would compile but bind the wrong widget. The views are stored without null
   * checks.
   */
  protected ForgotActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, RelativeLayout base, EditText email, RelativeLayout emailLayout,
      LinearLayout forgotButton, ImageView icEmail, ImageView logoview, LinearLayout midContainer,
      ProgressBar progressbar, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.base = base;
    this.email = email;
    this.emailLayout = emailLayout;
    this.forgotButton = forgotButton;
    this.icEmail = icEmail;
    this.logoview = logoview;
    this.midContainer = midContainer;
    this.progressbar = progressbar;
    this.title = title;
  }

  @NonNull
  public static ForgotActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgotActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the layout is added to root. With a null root nothing can be
    // attached, so pass false in that case.
    return ViewDataBinding.<ForgotActivityBinding>inflateInternal(inflater, R.layout.forgot_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ForgotActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgotActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must place the returned root view,
    // for example with setContentView.
    return ViewDataBinding.<ForgotActivityBinding>inflateInternal(inflater, R.layout.forgot_activity, null, false, component);
  }

  public static ForgotActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgotActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a forgot_activity layout. The framework result is a plain
    // ViewDataBinding, so it is cast to this type.
    return (ForgotActivityBinding)bind(component, view, R.layout.forgot_activity);
  }
}
