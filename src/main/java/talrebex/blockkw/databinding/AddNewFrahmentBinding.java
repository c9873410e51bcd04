/*
 * Holds typed references to every view with an id in the R.layout.add_new_frahment form layout.
 * This covers text inputs, contact-option checkboxes, item-type radio buttons, two lists, a banner
 * image, a progress bar and a login button. No data is bound: callers read and write the widgets
 * directly through these final fields. The static inflate and bind methods either create the
 * layout or attach to an inflated one. Those without a component argument pass DataBindingUtil's
 * default component to their deprecated overloads, which go through ViewDataBinding. The framework
 * then builds the concrete subclass, and that subclass supplies every view through the protected
 * constructor.
 */
package talrebex.blockkw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import talrebex.blockkw.R;

public abstract class AddNewFrahmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout PostItemButton;

  @NonNull
  public final EditText Region;

  @NonNull
  public final RelativeLayout RegionLayout;

  /**
   * The root of the layout. The concrete binding fills it from slot 0, so it is the same view that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout base;

  @NonNull
  public final EditText block;

  @NonNull
  public final RelativeLayout blockLayout;

  @NonNull
  public final EditText choosePackage;

  @NonNull
  public final EditText description;

  @NonNull
  public final RelativeLayout hidelayout;

  @NonNull
  public final ImageView icBlock;

  @NonNull
  public final ImageView icRegion;

  @NonNull
  public final AppCompatTextView labelBanner;

  @NonNull
  public final AppCompatTextView labelRadioEmail;

  @NonNull
  public final AppCompatTextView labelRadioPhone;

  @NonNull
  public final AppCompatTextView labelRadioWhatsapp;

  @NonNull
  public final AppCompatButton loginfromAdd;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText lowerPrice;

  @NonNull
  public final EditText name;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * radioEmail, radioPhone and radioWhatsapp are declared as CheckBox, so any combination of the
   * three can be checked at the same time.
   */
  @NonNull
  public final CheckBox radioEmail;

  @NonNull
  public final RadioGroup radioGroupItemType;

  @NonNull
  public final CheckBox radioPhone;

  @NonNull
  public final RadioButton radioTypeNew;

  @NonNull
  public final RadioButton radioTypeOld;

  @NonNull
  public final CheckBox radioWhatsapp;

  @NonNull
  public final ImageView rvBanner;

  /**
   * rvCategory and rvGallery are separate lists. Each needs its own adapter and layout manager
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final RelativeLayout rvView;

  @NonNull
  public final CardView rvViewBanner;

  @NonNull
  public final RelativeLayout rvViewBottom;

  @NonNull
  public final EditText socialLinksEd;

  @NonNull
  public final CheckBox termsAndConditoin;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView uploadphoto;

  /**
   * The parameters are in alphabetical order of field name, not in layout order, so a subclass
   * must pass its views in exactly this order. If two views of the same type were swapped, such as
   * two EditTexts, the code would still compile but would bind the wrong widget. The views are
   * stored without null checks.
   */
  protected AddNewFrahmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout PostItemButton, EditText Region, RelativeLayout RegionLayout,
      RelativeLayout base, EditText block, RelativeLayout blockLayout, EditText choosePackage,
      EditText description, RelativeLayout hidelayout, ImageView icBlock, ImageView icRegion,
      AppCompatTextView labelBanner, AppCompatTextView labelRadioEmail,
      AppCompatTextView labelRadioPhone, AppCompatTextView labelRadioWhatsapp,
      AppCompatButton loginfromAdd, ImageView logo, EditText lowerPrice, EditText name,
      ProgressBar progressbar, CheckBox radioEmail, RadioGroup radioGroupItemType,
      CheckBox radioPhone, RadioButton radioTypeNew, RadioButton radioTypeOld,
      CheckBox radioWhatsapp, ImageView rvBanner, RecyclerView rvCategory, RecyclerView rvGallery,
      RelativeLayout rvView, CardView rvViewBanner, RelativeLayout rvViewBottom,
      EditText socialLinksEd, CheckBox termsAndConditoin, AppCompatTextView title,
      AppCompatTextView uploadphoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PostItemButton = PostItemButton;
    this.Region = Region;
    this.RegionLayout = RegionLayout;
    this.base = base;
    this.block = block;
    this.blockLayout = blockLayout;
    this.choosePackage = choosePackage;
    this.description = description;
    this.hidelayout = hidelayout;
    this.icBlock = icBlock;
    this.icRegion = icRegion;
    this.labelBanner = labelBanner;
    this.labelRadioEmail = labelRadioEmail;
    this.labelRadioPhone = labelRadioPhone;
    this.labelRadioWhatsapp = labelRadioWhatsapp;
    this.loginfromAdd = loginfromAdd;
    this.logo = logo;
    this.lowerPrice = lowerPrice;
    this.name = name;
    this.progressbar = progressbar;
    this.radioEmail = radioEmail;
    this.radioGroupItemType = radioGroupItemType;
    this.radioPhone = radioPhone;
    this.radioTypeNew = radioTypeNew;
    this.radioTypeOld = radioTypeOld;
    this.radioWhatsapp = radioWhatsapp;
    this.rvBanner = rvBanner;
    this.rvCategory = rvCategory;
    this.rvGallery = rvGallery;
    this.rvView = rvView;
    this.rvViewBanner = rvViewBanner;
    this.rvViewBottom = rvViewBottom;
    this.socialLinksEd = socialLinksEd;
    this.termsAndConditoin = termsAndConditoin;
    this.title = title;
    this.uploadphoto = uploadphoto;
  }

  @NonNull
  public static AddNewFrahmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddNewFrahmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the form is added to root. With a null root nothing can be
    // attached, so pass false in that case.
    return ViewDataBinding.<AddNewFrahmentBinding>inflateInternal(inflater, R.layout.add_new_frahment, root, attachToRoot, component);
  }

  @NonNull
  public static AddNewFrahmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddNewFrahmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view,
    // for example by returning it from a fragment's view creation.
    return ViewDataBinding.<AddNewFrahmentBinding>inflateInternal(inflater, R.layout.add_new_frahment, null, false, component);
  }

  public static AddNewFrahmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddNewFrahmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an add_new_frahment layout. The framework result is cast to
    // this type.
    return (AddNewFrahmentBinding)bind(component, view, R.layout.add_new_frahment);
  }
}
