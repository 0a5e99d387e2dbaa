/*
 * Renders one rank row: setRankItem and setRank store their value, set dirty bits 0x1 and 0x2 and
 * schedule a rebind, and executeBindings later loads the avatar picture, writes the user name from
 * the item and writes the rank number as text. Each output is guarded by its own mask, so a rank
 * change rewrites only rankText and an item change rewrites only the avatar and name, while
 * invalidateAll's bit 0x4 refreshes both. The views are located once by mapBindings into a
 * five-slot array. mDirtyFlags carries pending work from the setters to executeBindings under the
 * object's lock.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.BR;

import unnamed.BindingAdapters;

public class ItemRankBindingImpl extends ItemRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_pass has an id but no expression, so it is placed in slot 4, which becomes passText;
        // slots 0 to 3 come from binding tags in the layout.
        sViewsWithIds.put(R.id.tv_pass, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    public ItemRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root layout in 0, rankText in 1, avatarImage in 2, nameText in 3 and
        // passText in 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // passText is not among the views whose tags are cleared, since no binding writes to it.
        this.avatarImage.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.nameText.setTag(null);
        this.rankText.setTag(null);
        setRootTag(root);
        // Bit 0x4 makes both blocks in executeBindings run on the first pass, before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are replaced by 0x4, which both masks, 0x5 and 0x6, include.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Two ids are accepted: BR.item goes to the rank item and BR.rank to the rank number. Any
        // other id returns false without changing state.
        if (BR.item == variableId) {
            setRankItem((com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean) variable);
        }
        else if (BR.rank == variableId) {
            setRank((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRankItem(@Nullable com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean RankItem) {
        this.rankItem = RankItem;
        synchronized(this) {
            // Sets only 0x1, so the next pass refreshes the avatar and name but leaves rankText as
            // it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setRank(@Nullable java.lang.Integer Rank) {
        this.rank = Rank;
        synchronized(this) {
            // Sets only 0x2, so the next pass rewrites rankText alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rank);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set by a setter after this point survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean rankItem = this.rankItem;
        java.lang.String rankItemUname = null;
        java.lang.Integer rank = this.rank;
        java.lang.String rankItemPic = null;
        java.lang.String rankItemName = null;

        // Item block: 0x5 is the item bit 0x1 plus the invalidate bit 0x4. A null item leaves both
        // the name and the picture null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (rankItem != null) {
                    // read rankItem.uname
                    rankItemUname = rankItem.getUname();
                    // read rankItem.pic
                    rankItemPic = rankItem.getPic();
                }
        }
        // Rank block: 0x6 is the rank bit 0x2 plus 0x4. safeUnbox maps a null rank to 0, so
        // rankText shows "0"; a rank of 3 becomes "3". rankItemName holds this rank string, not a
        // field of the item.
        if ((dirtyFlags & 0x6L) != 0) {



                // read String.valueOf(rank)
                rankItemName = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(rank));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The avatar and name are written together because both come from the item under the
            // same mask.
            BindingAdapters.loadImage(this.avatarImage, rankItemPic, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, rankItemUname);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Written only when the rank or invalidate bit was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankText, rankItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rankItem
        flag 1 (0x2L): rank
        flag 2 (0x4L): null
    flag mapping end*/
}
