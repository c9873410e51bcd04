/*
 * Wraps the R.layout.content_pro_big_view layout. It keeps its six views with ids as final fields,
 * among them a ViewPager and a PageIndicatorView. Static inflate and bind methods create the
 * layout or attach to an inflated one. Those without a component argument pass DataBindingUtil's
 * default component to their deprecated overloads, which go through ViewDataBinding to build the
 * concrete subclass. That subclass fills the fields through the protected constructor.
 */
package talrebex.blockkw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import talrebex.blockkw.R;

import com.rd.PageIndicatorView;

public abstract class ContentProBigViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout ars;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView logo;

  /**
   * Only the reference is stored. This class does not link the indicator to pager.
   */
  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout slider;

  /**
   * The parameters are in alphabetical field order, so a subclass must pass its views in this
   * order. Swapping ars and slider, which are both RelativeLayouts, would compile but bind the
   * wrong view.
   */
  protected ContentProBigViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout ars, ImageView backButton, ImageView logo, PageIndicatorView pageIndicatorView,
      ViewPager pager, RelativeLayout slider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ars = ars;
    this.backButton = backButton;
    this.logo = logo;
    this.pageIndicatorView = pageIndicatorView;
    this.pager = pager;
    this.slider = slider;
  }

  @NonNull
  public static ContentProBigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentProBigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the layout is added to root. With a null root nothing can be
    // attached.
    return ViewDataBinding.<ContentProBigViewBinding>inflateInternal(inflater, R.layout.content_pro_big_view, root, attachToRoot, component);
  }

  @NonNull
  public static ContentProBigViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentProBigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view.
    return ViewDataBinding.<ContentProBigViewBinding>inflateInternal(inflater, R.layout.content_pro_big_view, null, false, component);
  }

  public static ContentProBigViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentProBigViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a content_pro_big_view layout. The framework result is cast to
    // this type.
    return (ContentProBigViewBinding)bind(component, view, R.layout.content_pro_big_view);
  }
}
