/*
 * Binds one task item to a single text view: setTaskItem stores the item, sets dirty bit 0x1 and
 * schedules a rebind, and executeBindings later reads the item's title and writes it to titleText.
 * The static id table sends two views without binding expressions to slots 2 and 3, so mapBindings
 * can fill a four-slot array; the private constructor casts slot 0 to the root layout and the
 * other slots to the views held by the superclass. The setter, invalidateAll, hasPendingBindings
 * and executeBindings share mDirtyFlags, and each of them touches it only inside a block
 * synchronized on this object.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.BR;

public class ItemGameTaskBindingImpl extends ItemGameTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots here: tv_money goes to
        // slot 2 and stv_btn to slot 3, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_money, 2);
        sViewsWithIds.put(R.id.stv_btn, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    public ItemGameTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array; mapBindings walks the view tree once and fills it
        // before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGameTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to do.
        super(bindingComponent, root, 0
            , (com.garrilix.common.widget.StrokeTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root layout and titleText have their tags cleared; these are the views reached
        // through binding tags rather than through the id table.
        this.layoutRoot.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x2, so the first executeBindings pass runs its block even when
        // no item has been set, and writes a null title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x2; the 0x3
                // mask in executeBindings still covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a setter or invalidateAll has run since the last executeBindings
            // cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false without touching state. A value of
        // the wrong type throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setTaskItem((com.garrilix.common.bean.qcjb.GameTaskBean.Result.TaskItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskItem(@Nullable com.garrilix.common.bean.qcjb.GameTaskBean.Result.TaskItemBean TaskItem) {
        this.taskItem = TaskItem;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; notifyPropertyChanged then tells observers of
            // BR.item, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set by a concurrent setter
            // after this point are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskItemTitle = null;
        com.garrilix.common.bean.qcjb.GameTaskBean.Result.TaskItemBean taskItem = this.taskItem;

        // 0x3 is the item bit 0x1 plus the invalidate bit 0x2, so either one refreshes the title.
        // A null item leaves taskItemTitle null, and the text view is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (taskItem != null) {
                    // read taskItem.title
                    taskItemTitle = taskItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, taskItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskItem
        flag 1 (0x2L): null
    flag mapping end*/
}
