/*
 * Concrete binding for item_withdraw_task. It tracks two dirty bits under the instance lock: 0x1
 * when the rule variable changes and 0x2 for a full invalidation. executeBindings reads and clears
 * both, then rebuilds the withdrawn label only on 0x2 and rebinds the rule's describe text on
 * either bit. The constructor maps six views, clears the tags of the three it binds, and calls
 * invalidateAll, so the first pass writes both texts.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean;
import com.garrilix.common.widget.StrokeTextView;

import unnamed.ViewBindingHelper;

public class ItemWithdrawTaskBindingImpl extends ItemWithdrawTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-only views fill slots 3 to 5: the red pocket image, the progress bar and the cash
        // text. Slots 1 and 2 are describeText and withdrawnText, found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_red_pocket, 3);
        sViewsWithIds.put(R.id.tpb_pass_num, 4);
        sViewsWithIds.put(R.id.tv_cash, 5);
    }
    /**
     * Root ConstraintLayout from slot 0. It is held only so its tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * All bits set, so a pending rebind is reported before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemWithdrawTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemWithdrawTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (StrokeTextView) bindings[2]
            , (TextProgressBar) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            );
        // Root, withdrawnText and describeText are the tagged views. Their tags are cleared after
        // lookup, and setRootTag links the binding to the root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.withdrawnText.setTag(null);
        this.describeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but every branch in executeBindings tests a mask that
                // includes 0x2. For example, flags of 0x2 give 0x2 & 0x3 = 0x2, which is nonzero,
                // so the rule text is rebound anyway.
                mDirtyFlags = 0x2L;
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
        // Only BR.rule is accepted, and any other id returns false. The cast throws
        // ClassCastException if the value is not a Rule_list.
        if (BR.rule == variableId) {
            setRule((AnswerWithdrawBean.Result.Rule_list) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRule(@Nullable AnswerWithdrawBean.Result.Rule_list Rule) {
        // The field is written before the flag is set, so the pass triggered by requestRebind
        // reads the new rule.
        this.mRule = Rule;
        synchronized(this) {
            // OR keeps a pending 0x2 from an earlier invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the rule property are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.rule);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults to null, so a null rule passes null to setText for describeText.
        String ruleDescribe = null;
        AnswerWithdrawBean.Result.Rule_list rule = mRule;

        // Runs on bit 0x1 or 0x2. After setRule alone the flags are 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                if (rule != null) {
                    // read rule.describe
                    ruleDescribe = rule.getDescribe();
                }
        }
        // After setRule alone the flags are 0x1, and 0x1 & 0x2 = 0, so the withdrawn label is not
        // rebuilt. The label is a literal followed by the tixian resource.
        if ((dirtyFlags & 0x2L) != 0) {
                String withdrawnTextAndroidStringStringTixian = this.withdrawnText.getResources().getString(R.string.tixian);
                String withdrawnTextAndroidStringStringYi0 = "已" + withdrawnTextAndroidStringStringTixian;
            TextViewBindingAdapter.setText(this.withdrawnText, withdrawnTextAndroidStringStringYi0);
                    ViewBindingHelper.setVisible(this.withdrawnText, true);
        }
        // Uses the value read above, under the same mask, so describeText is written in every pass
        // that read the rule.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.describeText, ruleDescribe);
        }
    }
}
