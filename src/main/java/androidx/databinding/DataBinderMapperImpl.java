/*
 * Combines the module binding mappers into one lookup. Each layout id is offered to every module
 * mapper in array order, and the first binding built is returned.
 */
package androidx.databinding;

import android.view.View;

/** The app's binding mapper: asks each package's mapper for the binding of a layout. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Order matters only when two modules answer the same layout id: the earlier mapper in this
     * array wins.
     */
    private final DataBinderMapper[] mappers = {
            new com.garrilix.walk.DataBinderMapperImpl(),
            new com.garrilix.answer.DataBinderMapperImpl(),
            new com.ralrolio.common_business.DataBinderMapperImpl(),
            new com.common.withdraw.DataBinderMapperImpl(),
            new com.garrilix.ccxql.DataBinderMapperImpl(),
            new com.common.setting.DataBinderMapperImpl(),
            new com.garrilix.feed.DataBinderMapperImpl(),
            new com.example.library_mvvm.DataBinderMapperImpl(),
            new com.common.ct.DataBinderMapperImpl(),
    };

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        // Reached only when every module mapper returned null for this layout id.
        return null;
    }
}
