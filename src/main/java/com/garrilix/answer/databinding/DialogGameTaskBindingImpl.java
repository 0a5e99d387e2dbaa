/*
 * Finds the four views by id into slots 1 to 4 of a five-entry array and passes them to the base
 * class. Every setter stores its value, sets the single dirty bit, notifies observers of that BR
 * id and requests a rebind. executeBindings clears the flags, then reads type to colour the two
 * tabs and clickHandler to wire their taps.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

/**
 * type 1 marks the newer tab, 2 the grow tab; tab taps go to the click handler.
 */
public class DialogGameTaskBindingImpl extends DialogGameTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its index in the array mapBindings fills, and the private
        // constructor reads indexes 1 to 4 back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.newer_tab, 1);
        sViewsWithIds.put(R.id.grow_tab, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    /**
     * -1 sets every bit, so the binding counts as pending from the moment it is constructed.
     */
    private long mDirtyFlags = -1;

    public DialogGameTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length mapBindings must allocate so that index 4 exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogGameTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Tagging the root and invalidating at once make the first pass run even if no variable is
        // ever set. With type still null, both tabs then get 0xFF666666.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit serves every variable, so any change rebinds the whole layout.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.retryListener == variableId) {
            setRetryListener((com.garrilix.common.network.RetryListener) variable);
        } else if (BR.type == variableId) {
            setType((Integer) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler) variable);
        } else if (BR.resource == variableId) {
            setResource((com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.GameTaskBean.Result>) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setRetryListener(@Nullable com.garrilix.common.network.RetryListener retryListener) {
        // The value is stored before the flag and the rebind request, so a later executeBindings
        // reads the new value.
        this.retryListener = retryListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.retryListener);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable Integer type) {
        this.type = type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setResource(@Nullable com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.GameTaskBean.Result> resource) {
        this.resource = resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the local field count is 0), so nothing is ever reported
     * as changed here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the variables are read, so a setter that runs during
            // binding sets the bit again and causes another pass.
            mDirtyFlags = 0;
        }
        // safeUnbox turns a null type into 0. Type 1 gives the newer tab 0xFFF0393A, type 2 gives
        // it to the grow tab, and any other value leaves both at 0xFF666666.
        int selected = safeUnbox(this.type);
        newerTab.setTextColor(selected == 1 ? 0xFFF0393A : 0xFF666666);
        growTab.setTextColor(selected == 2 ? 0xFFF0393A : 0xFF666666);
        // Copying the handler into a local means each tap calls the handler set at bind time. A
        // null handler clears both click listeners.
        final com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler handler = this.clickHandler;
        newerTab.setOnClickListener(handler == null ? null : v -> handler.onNewerTabClick());
        growTab.setOnClickListener(handler == null ? null : v -> handler.onGrowTabClick());
    }
}
