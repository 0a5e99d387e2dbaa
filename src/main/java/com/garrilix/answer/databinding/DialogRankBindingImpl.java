/*
 * Implements the rank dialog binding. Six setters each store their variable, set the single dirty
 * bit, notify observers and request a rebind. executeBindings later applies the stored state: it
 * recolors the two tab labels from type, reattaches the level, gold and close listeners from the
 * current handler, and fills the user name from userRank. Because one bit covers every variable,
 * any setter causes the whole binding to be re-applied. The instance lock guards mDirtyFlags
 * between the setters and executeBindings.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

/**
 * type 0 marks the level tab, 1 the gold tab; tab and close taps go to the handler; the user's name comes from userRank.
 */
public class DialogRankBindingImpl extends DialogRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 12 must line up with the bindings indices cast in the private constructor. A
        // mismatch would cast the wrong view.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.tv_level_tab, 2);
        sViewsWithIds.put(R.id.tv_gold_tab, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.gp_rank, 5);
        sViewsWithIds.put(R.id.first_view, 6);
        sViewsWithIds.put(R.id.second_view, 7);
        sViewsWithIds.put(R.id.third_view, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.tv_no_data, 10);
        sViewsWithIds.put(R.id.tv_user_name, 11);
        sViewsWithIds.put(R.id.tv_user_rank, 12);
    }
    /**
     * -1 has every bit set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public DialogRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 sizes the array to hold slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (com.garrilix.answer.mvvm.ui.customview.FirstThreeView) bindings[6]
            , (com.garrilix.answer.mvvm.ui.customview.FirstThreeView) bindings[7]
            , (com.garrilix.answer.mvvm.ui.customview.FirstThreeView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        setRootTag(root);
        // Ensures the first pass binds tab colors and listeners even if the caller sets no
        // variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x1 is the only flag bit in use.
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
        // Dispatches a generic variable id to its typed setter. An unknown id returns false and
        // leaves state unchanged. A value of the wrong type fails its cast with a
        // ClassCastException.
        if (BR.retryListener == variableId) {
            setRetryListener((com.garrilix.common.network.RetryListener) variable);
        } else if (BR.type == variableId) {
            setType((Integer) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
        } else if (BR.handler == variableId) {
            setHandler((com.garrilix.answer.mvvm.ui.dialog.RankDialog.TabHandler) variable);
        } else if (BR.resource == variableId) {
            setResource((com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.RankBean.Result>) variable);
        } else if (BR.userRank == variableId) {
            setUserRank((com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setRetryListener(@Nullable com.garrilix.common.network.RetryListener retryListener) {
        this.retryListener = retryListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.retryListener);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable Integer type) {
        // There is no equality check, so setting the same type again still marks the binding dirty
        // and rebinds.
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
    public void setHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.RankDialog.TabHandler handler) {
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setResource(@Nullable com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.RankBean.Result> resource) {
        this.resource = resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public void setUserRank(@Nullable com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean userRank) {
        this.userRank = userRank;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userRank);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the variables are read. A setter that runs during this pass sets the
            // bit again and schedules another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // safeUnbox turns a null type into 0, so with no type set the level tab shows as selected.
        // For example, type 1 gives the gold tab the selected color and the level tab the other
        // color, while type 2 leaves both unselected.
        int selected = safeUnbox(this.type);
        tvLevelTab.setTextColor(selected == 0 ? 0xFFF0393A : 0xFF666666);
        tvGoldTab.setTextColor(selected == 1 ? 0xFFF0393A : 0xFF666666);
        // Captured in a final local so the listeners call the handler present at this pass. A null
        // handler clears all three listeners.
        final com.garrilix.answer.mvvm.ui.dialog.RankDialog.TabHandler handler = this.handler;
        tvLevelTab.setOnClickListener(handler == null ? null : v -> handler.onLevelTab());
        tvGoldTab.setOnClickListener(handler == null ? null : v -> handler.onGoldTab());
        ivClose.setOnClickListener(handler == null ? null : v -> handler.onClose());
        // A null userRank sets null text, which leaves the name empty.
        tvUserName.setText(this.userRank == null ? null : this.userRank.getUname());
    }
}
