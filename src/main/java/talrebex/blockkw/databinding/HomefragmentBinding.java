/*
 * Declares the typed view fields of the home fragment layout and the static entry points that
 * produce them. inflate builds a new view tree from R.layout.homefragment, and bind attaches to a
 * tree already inflated from it. The shorter overloads pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads. Those overloads hand the fixed layout id to ViewDataBinding, which
 * does the inflating or binding. A subclass supplies the views through the constructor in
 * parameter order.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import talrebex.blockkw.R;

import com.rd.PageIndicatorView;

public abstract class HomefragmentBinding extends ViewDataBinding {
    /**
     * Non-null and final: the subclass must find every one of these views when it maps the layout,
     * and nothing reassigns them later, so each field names one view for the binding's whole life.
     */
    @NonNull
    public final EditText Region;
    @NonNull
    public final RelativeLayout RegionLayout;
    @NonNull
    public final LinearLayout base;
    @NonNull
    public final EditText block;
    @NonNull
    public final RelativeLayout blockLayout;
    @NonNull
    public final AppCompatTextView errorMessage;
    @NonNull
    public final ImageView icBlock;
    @NonNull
    public final ImageView icRegion;
    @NonNull
    public final TextView labelNotificationCount;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final RelativeLayout logoLayout;
    @NonNull
    public final PageIndicatorView pageIndicatorViewHeader;
    @NonNull
    public final ViewPager pagerHeader;
    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final RecyclerView rvCategory;
    @NonNull
    public final RecyclerView rvHome;
    @NonNull
    public final RelativeLayout rvView;
    @NonNull
    public final RelativeLayout rvViewBottom;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final RelativeLayout topBanner;

    /**
     * This parameter order is the contract the subclass's casts must follow; _localFieldCount goes
     * to ViewDataBinding as the number of observed fields it tracks.
     */
    protected HomefragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText Region, RelativeLayout RegionLayout, LinearLayout base, EditText block,
        RelativeLayout blockLayout, AppCompatTextView errorMessage, ImageView icBlock,
        ImageView icRegion, TextView labelNotificationCount, ImageView logo,
        RelativeLayout logoLayout, PageIndicatorView pageIndicatorViewHeader,
        ViewPager pagerHeader, ProgressBar progressbar, RecyclerView rvCategory,
        RecyclerView rvHome, RelativeLayout rvView, RelativeLayout rvViewBottom,
        AppCompatTextView title, RelativeLayout topBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.Region = Region;
        this.RegionLayout = RegionLayout;
        this.base = base;
        this.block = block;
        this.blockLayout = blockLayout;
        this.errorMessage = errorMessage;
        this.icBlock = icBlock;
        this.icRegion = icRegion;
        this.labelNotificationCount = labelNotificationCount;
        this.logo = logo;
        this.logoLayout = logoLayout;
        this.pageIndicatorViewHeader = pageIndicatorViewHeader;
        this.pagerHeader = pagerHeader;
        this.progressbar = progressbar;
        this.rvCategory = rvCategory;
        this.rvHome = rvHome;
        this.rvView = rvView;
        this.rvViewBottom = rvViewBottom;
        this.title = title;
        this.topBanner = topBanner;
    }
    /**
     * With attachToRoot true the inflated tree is added to root; in either case a non-null root
     * supplies the layout params for the top view.
     */
    public static HomefragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomefragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so this overload can only produce a home fragment binding,
        // whatever component is passed.
        return (HomefragmentBinding)ViewDataBinding.<HomefragmentBinding>inflateInternal(inflater, R.layout.homefragment, root, attachToRoot, component);
    }
    /**
     * With no parent, the top view's layout params from the layout are dropped, so the caller must
     * give it params when adding it to a container.
     */
    public static HomefragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomefragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (HomefragmentBinding)ViewDataBinding.<HomefragmentBinding>inflateInternal(inflater, R.layout.homefragment, null, false, component);
    }
    /**
     * Binds to a view already inflated from R.layout.homefragment instead of inflating a new one,
     * so the view passed must come from that layout.
     */
    public static HomefragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomefragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomefragmentBinding)bind(component, view, R.layout.homefragment);
    }
}
