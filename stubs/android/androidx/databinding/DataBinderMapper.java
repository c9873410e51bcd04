// Stand-in for androidx.databinding.DataBinderMapper (artifact androidx.databinding:databinding-runtime,
// which no registry here serves): maps a layout id to the binding class of that layout.
package androidx.databinding;

import android.view.View;

/**
 * Unlike the library class, this has no View[] overload and no getLayoutId.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
