/*
 * Binds the task category row and, on the first pass, sets the title text and makes it visible.
 * invalidateAll at construction sets bit 0x1, which executeBindings tests and clears; with no
 * variables and no watched fields, later passes do nothing until invalidateAll runs again. The
 * root RelativeLayout is kept as rlCategory, not in a field of its own.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

import unnamed.ViewBindingHelper;

public class HomeMainFlowTaskCategoryLayoutBindingImpl extends HomeMainFlowTaskCategoryLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id; the root and the title, slots 0 and 1, are found through
        // layout tags.
        sViewsWithIds.put(R.id.category_icon, 2);
    }

    public HomeMainFlowTaskCategoryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 title, 2 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeMainFlowTaskCategoryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is handed over as rlCategory.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used, for the root and the title.
        this.rlCategory.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True is returned for any id, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set only by invalidateAll, so this runs after construction or an explicit invalidate.
        if ((dirtyFlags & 0x1L) != 0) {
            // The text is a fixed literal prefix joined with the R.string.jinbi resource, read
            // from the view's own Resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, ("应用时长换" + (tvTitle.getResources().getString(R.string.jinbi))));
            ViewBindingHelper.setVisible(this.tvTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
