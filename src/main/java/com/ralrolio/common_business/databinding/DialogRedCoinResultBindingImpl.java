/*
 * Binds dialog_red_coin_result, where only one view receives content: coinTv is set to the jinbi
 * string and styled by applyTextStyle. The other six views are located by id and passed through
 * without changes. Construction sets the single dirty bit and requests a rebind. executeBindings
 * then clears the flags under the lock and writes the text only if that bit was set.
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

public class DialogRedCoinResultBindingImpl extends DialogRedCoinResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 are found by id. Slot 1 is coinTv, the only view located by binding tag,
        // and slot 0 is the root.
        sViewsWithIds.put(R.id.top_bg, 2);
        sViewsWithIds.put(R.id.left_desc, 3);
        sViewsWithIds.put(R.id.money_tv, 4);
        sViewsWithIds.put(R.id.money_change_tv, 5);
        sViewsWithIds.put(R.id.time_tv, 6);
        sViewsWithIds.put(R.id.tt_ad_container, 7);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DialogRedCoinResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 8, covering slots 0 through 7, which is the highest index in
        // sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogRedCoinResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow layout position: the first argument, leftDesc, is slot 3, while coinTv, the
        // fourth argument, is slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ShapeTextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.coinTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // It reads under the same lock that executeBindings uses. It therefore returns true from
        // construction until a pass has cleared the flags, and false afterward.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; the id and the value are not read.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given a local field count of 0, so there is no observed field for the
        // switch to match.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The first pass sees 0x1 and sets the text. Later passes see 0 unless invalidateAll ran
        // again, so a text set elsewhere stays in place.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.coinTv, this.coinTv.getResources().getString(R.string.jinbi));
            ViewBindingHelper.applyTextStyle(this.coinTv, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
