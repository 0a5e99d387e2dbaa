/*
 * Binds dialog_red_count_consume_finish by mapping eight view slots and setting three fixed texts
 * on the first pass after an invalidation. moneyTv gets the hongbao string followed by a literal
 * suffix, and openNewBtn gets a literal prefix plus hongbao. tipsTv gets xianjin followed by a
 * literal suffix. Each text view is then passed to applyTextStyle with true. invalidateAll sets
 * the one dirty bit and requests a rebind, and executeBindings clears the flags under the lock
 * before doing the work.
 */
package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrolio.common_business.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import unnamed.ViewBindingHelper;

public class DialogRedCountConsumeFinishBindingImpl extends DialogRedCountConsumeFinishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id take slots 4 to 7. Slots 1 to 3 are the tagged tipsTv, moneyTv and
        // openNewBtn, and slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 4);
        sViewsWithIds.put(R.id.content_bg, 5);
        sViewsWithIds.put(R.id.time_tv, 6);
        sViewsWithIds.put(R.id.tt_ad_container, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogRedCountConsumeFinishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 8, covering slots 0 through 7, which is the highest index in
        // sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogRedCountConsumeFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow layout position rather than parameter order. For example, closeIv, the
        // first argument, is slot 4, and tipsTv, the sixth argument, is slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ShapeConstraintLayout) bindings[5]
            , (TextView) bindings[2]
            , (ShapeTextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[7]
            );
        // Only the three tagged text views and the root have their binding tags cleared, since
        // only they were found through those tags.
        this.moneyTv.setTag(null);
        this.openNewBtn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tipsTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x1 outright is enough, because that is the only bit executeBindings
                // checks.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked block ensures an invalidateAll arriving
        // mid-pass leaves a bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With dirtyFlags at 0x1 after construction, this test passes on the first pass. A second
        // executeBindings with no invalidateAll in between finds 0 and skips the block, so text
        // changed directly on these views is kept.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.moneyTv, this.moneyTv.getResources().getString(R.string.hongbao) + "雨次数已经用完");
            ViewBindingHelper.applyTextStyle(this.moneyTv, true);
            TextViewBindingAdapter.setText(this.openNewBtn, "开启新" + this.openNewBtn.getResources().getString(R.string.hongbao));
            ViewBindingHelper.applyTextStyle(this.openNewBtn, true);
            TextViewBindingAdapter.setText(this.tipsTv, this.tipsTv.getResources().getString(R.string.xianjin) + "失败");
            ViewBindingHelper.applyTextStyle(this.tipsTv, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
