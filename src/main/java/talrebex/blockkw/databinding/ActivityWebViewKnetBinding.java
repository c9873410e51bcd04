/*
 * Wraps the R.layout.activity_web_view__knet layout: its five views with ids are kept as final
 * fields, and static methods either inflate the layout or attach to one that is already inflated.
 * Each inflate or bind call without a component argument passes DataBindingUtil's default
 * component to its deprecated overload. That overload hands the layout id to ViewDataBinding,
 * which builds the concrete subclass, and the subclass fills the fields through the protected
 * constructor.
 */
package talrebex.blockkw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import talrebex.blockkw.R;

public abstract class ActivityWebViewKnetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView button;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final WebView webViewLink;

  /**
   * Only a subclass calls this, after it has found the views. The local field count goes straight
   * to ViewDataBinding, and the views are stored without null checks.
   */
  protected ActivityWebViewKnetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView button, ProgressBar progress, AppCompatTextView title,
      WebView webViewLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.button = button;
    this.progress = progress;
    this.title = title;
    this.webViewLink = webViewLink;
  }

  @NonNull
  public static ActivityWebViewKnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewKnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view tree is added to root. With a null root nothing
    // can be attached, so pass false in that case.
    return ViewDataBinding.<ActivityWebViewKnetBinding>inflateInternal(inflater, R.layout.activity_web_view__knet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewKnetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewKnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must place the returned root view
    // itself, for example with setContentView.
    return ViewDataBinding.<ActivityWebViewKnetBinding>inflateInternal(inflater, R.layout.activity_web_view__knet, null, false, component);
  }

  public static ActivityWebViewKnetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewKnetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_web_view__knet layout. The framework result is a
    // plain ViewDataBinding, so it is cast to this type.
    return (ActivityWebViewKnetBinding)bind(component, view, R.layout.activity_web_view__knet);
  }
}
