/*
 * Gives typed access to four id'd views of the content-page layout and provides the static inflate
 * and bind paths that return one. Every path routes through ViewDataBinding with
 * R.layout.activity_c_m_s, so the library builds the concrete subclass and supplies the views.
 * Overloads without a component use the default one. The root LinearLayout gets no public field
 * here.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import talrebex.blockkw.R;

/**
 * Typed view holder for R.layout.activity_c_m_s, the content page screen.
 * Each final field is a view with an id in that layout, fixed at construction.
 */
public abstract class ActivityCMSBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ProgressBar progressbar;
    /**
     * Plain TextView. The Impl evaluates no binding expressions, so callers set its text
     * themselves.
     */
    @NonNull
    public final TextView title;
    /**
     * The layout's view must be android.webkit.WebView or a subclass; any other class fails the
     * cast.
     */
    @NonNull
    public final WebView webViewLink;

    /**
     * Views are passed by position in field order, which the Impl follows.
     */
    protected ActivityCMSBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, ProgressBar progressbar, TextView title, WebView webViewLink) {
        // The root is not among these arguments; the Impl keeps it in a private field.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.progressbar = progressbar;
        this.title = title;
        this.webViewLink = webViewLink;
    }
    /**
     * With attachToRoot true, the new tree is added to root; with false, root only supplies layout
     * params.
     */
    public static ActivityCMSBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCMSBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCMSBinding)ViewDataBinding.<ActivityCMSBinding>inflateInternal(inflater, R.layout.activity_c_m_s, root, attachToRoot, component);
    }
    public static ActivityCMSBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, not attached: the returned root has no layout params until it is added to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCMSBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityCMSBinding)ViewDataBinding.<ActivityCMSBinding>inflateInternal(inflater, R.layout.activity_c_m_s, null, false, component);
    }
    /**
     * Binds a view already inflated from R.layout.activity_c_m_s.
     */
    public static ActivityCMSBinding bind(@NonNull View view) {
        // For a tree inflated elsewhere, such as by setContentView; the default component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCMSBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast relies on the view coming from R.layout.activity_c_m_s.
        return (ActivityCMSBinding)bind(component, view, R.layout.activity_c_m_s);
    }
}
