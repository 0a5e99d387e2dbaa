// Stand-in for the data binding runtime's DataBinderMapper (databinding-runtime is not served): maps a
// layout id to the binding class generated for it. The app supplies DataBinderMapperImpl.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
