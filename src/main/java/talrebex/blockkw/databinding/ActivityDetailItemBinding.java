/*
 * Gives typed access to the sixteen id'd views of the detail layout and provides the static
 * inflate and bind entry points. The views include an image pager with its page indicator, a
 * scroll container and several text fields. Each entry point passes R.layout.activity_detail_item
 * to ViewDataBinding, which builds the concrete subclass and fills the fields through the
 * protected constructor; the default component is used when none is given. The binding holds views
 * only, so filling in the texts and wiring the pager to the indicator are up to the caller.
 */
package talrebex.blockkw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import talrebex.blockkw.R;

import com.rd.PageIndicatorView;

/**
 * Typed view holder for R.layout.activity_detail_item, the ad detail screen.
 * Each final field is a view with an id in that layout, fixed at construction.
 */
public abstract class ActivityDetailItemBinding extends ViewDataBinding {
    /**
     * Because the name is capitalized, it sorts first in both the field order and the constructor
     * arguments.
     */
    @NonNull
    public final ImageView FavImage;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout base;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView email;
    @NonNull
    public final TextView name;
    /**
     * PageIndicatorView from the com.rd package; the layout must declare that class for the cast
     * to succeed.
     */
    @NonNull
    public final PageIndicatorView pageIndicatorView;
    /**
     * This is the androidx.viewpager ViewPager, not ViewPager2. They are distinct classes, so the
     * layout must use this one.
     */
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TextView phone;
    @NonNull
    public final TextView price;
    @NonNull
    public final ScrollView rvViewBottomScroll;
    /**
     * shareButton, viewLabel and whatsapp are typed TextView. A Button in the layout would still
     * cast, since Button extends TextView, but an ImageView would not.
     */
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final TextView type;
    @NonNull
    public final TextView viewLabel;
    @NonNull
    public final TextView whatsapp;

    /**
     * Views are passed by position in field order, which the Impl follows.
     */
    protected ActivityDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView FavImage, ImageView backButton, LinearLayout base, TextView date,
        TextView description, TextView email, TextView name, PageIndicatorView pageIndicatorView,
        ViewPager pager, TextView phone, TextView price, ScrollView rvViewBottomScroll,
        TextView shareButton, TextView type, TextView viewLabel, TextView whatsapp) {
        // Takes sixteen view arguments in field order, so adding or renaming a view can shift
        // every later position the Impl passes.
        super(_bindingComponent, _root, _localFieldCount);
        this.FavImage = FavImage;
        this.backButton = backButton;
        this.base = base;
        this.date = date;
        this.description = description;
        this.email = email;
        this.name = name;
        this.pageIndicatorView = pageIndicatorView;
        this.pager = pager;
        this.phone = phone;
        this.price = price;
        this.rvViewBottomScroll = rvViewBottomScroll;
        this.shareButton = shareButton;
        this.type = type;
        this.viewLabel = viewLabel;
        this.whatsapp = whatsapp;
    }
    /**
     * With attachToRoot true, the tree is added to root; with false, root only supplies layout
     * params.
     */
    public static ActivityDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityDetailItemBinding)ViewDataBinding.<ActivityDetailItemBinding>inflateInternal(inflater, R.layout.activity_detail_item, root, attachToRoot, component);
    }
    public static ActivityDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, not attached: the root gets layout params only when it is added to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityDetailItemBinding)ViewDataBinding.<ActivityDetailItemBinding>inflateInternal(inflater, R.layout.activity_detail_item, null, false, component);
    }
    /**
     * Binds a view already inflated from R.layout.activity_detail_item.
     */
    public static ActivityDetailItemBinding bind(@NonNull View view) {
        // For a tree inflated elsewhere, such as by setContentView, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast relies on the view coming from R.layout.activity_detail_item.
        return (ActivityDetailItemBinding)bind(component, view, R.layout.activity_detail_item);
    }
}
