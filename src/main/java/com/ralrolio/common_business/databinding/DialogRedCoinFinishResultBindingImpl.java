/*
 * Binds the dialog_red_coin_finish_result layout. It maps ten view slots, passes them to the base
 * class, and writes fixed texts on the first pass after an invalidation. cashTv gets a leading
 * space followed by the yuan and xianjin strings, coinTv gets the jinbi string, and withdrawBtn
 * gets a literal prefix plus the tixian string. Each of the three is then passed to applyTextStyle
 * with true. One dirty bit drives the work: invalidateAll sets it, and executeBindings consumes it
 * under the object lock.
 */
package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrolio.common_business.R;
import com.hjq.shape.view.ShapeTextView;

import unnamed.ViewBindingHelper;

public class DialogRedCoinFinishResultBindingImpl extends DialogRedCoinFinishResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Six views found by id take slots 4 through 9. Slots 1 to 3 come from the tagged views
        // cashTv, coinTv and withdrawBtn, and slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bg, 4);
        sViewsWithIds.put(R.id.left_desc, 5);
        sViewsWithIds.put(R.id.money_tv, 6);
        sViewsWithIds.put(R.id.diff_left_tv, 7);
        sViewsWithIds.put(R.id.diff_coin_tv, 8);
        sViewsWithIds.put(R.id.tt_ad_container, 9);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DialogRedCoinFinishResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 10, covering slots 0 through 9, which is the highest index in
        // sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogRedCoinFinishResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by each view's place in the layout, not by parameter order. For
        // example, the first argument, diffCoinTv, is slot 8, while cashTv, the third argument, is
        // slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[9]
            , (ShapeTextView) bindings[3]
            );
        // Tags are cleared only on slots 0 to 3, the views that mapBindings located through
        // binding tags.
        this.cashTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.coinTv.setTag(null);
        this.withdrawBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x1 is enough because executeBindings tests no other bit.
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
        // Taking and zeroing the flags in one locked step keeps a concurrent invalidateAll from
        // being lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Strings are read from the view's resources at bind time, so the text follows the
            // current configuration. The result is a space, then yuan, then xianjin, with no
            // separator between the two strings.
            TextViewBindingAdapter.setText(this.cashTv,
                    " " + this.cashTv.getResources().getString(R.string.yuan) + this.cashTv.getResources().getString(R.string.xianjin));
            ViewBindingHelper.applyTextStyle(this.cashTv, true);
            TextViewBindingAdapter.setText(this.coinTv, this.coinTv.getResources().getString(R.string.jinbi));
            ViewBindingHelper.applyTextStyle(this.coinTv, true);
            TextViewBindingAdapter.setText(this.withdrawBtn, "立即" + this.withdrawBtn.getResources().getString(R.string.tixian));
            ViewBindingHelper.applyTextStyle(this.withdrawBtn, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
