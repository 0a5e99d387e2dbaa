/*
 * Concrete binding for item_wallet_speed, with the same structure as the item_tx_task binding. It
 * maps six views, clears their tags, and fills the hint and amount texts from string resources.
 * The layout has no variables or observed fields, so the single dirty bit is set only by
 * invalidateAll, and the constructor calls it once. executeBindings takes a locked snapshot of the
 * flags, clears them, and then writes both texts.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.widget.StrokeTextView;

import unnamed.ViewBindingHelper;

public class ItemWalletSpeedBindingImpl extends ItemWalletSpeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 5 are id-only views. Slots 0 to 2 are the root, hintText and amountText,
        // which are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.taskRedIv, 3);
        sViewsWithIds.put(R.id.taskTargetPb, 4);
        sViewsWithIds.put(R.id.txTargetTv, 5);
    }
    /**
     * Held only here, because the abstract class exposes no root field. It is assigned after
     * super() from slot 0.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All bits set, so a pending rebind is reported until the first executeBindings call clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public ItemWalletSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 6-element array that matches the slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemWalletSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextProgressBar) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (StrokeTextView) bindings[5]
        );
        // Slot 0 is the root LinearLayout. Clearing these tags after lookup detaches the markers
        // that mapBindings searched for, and setRootTag links the binding to the root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock orders this write against the snapshot-and-clear in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no declared variables, any id is reported as set and nothing is stored.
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
        // The flags are read and zeroed together under the lock, so an invalidation that arrives
        // during binding sets a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 exists, and invalidateAll sets it.
        if ((dirtyFlags & 0x1L) != 0) {
            String hintTextAndroidStringStringYueX = this.hintText.getResources().getString(R.string.yue);
            String hintTextAndroidStringStringYuanX = this.hintText.getResources().getString(R.string.yuan);
            String hintTextAndroidStringStringTixian = this.hintText.getResources().getString(R.string.tixian);
            // The hint is the concatenation, with no separators, of the yue resource, a literal,
            // x, the yuan resource, another literal and the tixian resource.
            String hintTextAndroidStringStringYueX0 = hintTextAndroidStringStringYueX + "满" + "x" + hintTextAndroidStringStringYuanX + "可直接" + hintTextAndroidStringStringTixian;
            TextViewBindingAdapter.setText(this.hintText, hintTextAndroidStringStringYueX0);
            ViewBindingHelper.setVisible(this.hintText, true);
            String amountTextAndroidStringStringYuanX = this.amountText.getResources().getString(R.string.yuan);
            // The amount is always "0.0" (from "0" plus ".0") followed directly by the yuan
            // resource.
            String amountTextAndroid0Add0SubAndroidStringStringYuanX = "0" + ".0" + amountTextAndroidStringStringYuanX;
            TextViewBindingAdapter.setText(this.amountText, amountTextAndroid0Add0SubAndroidStringStringYuanX);
            ViewBindingHelper.setVisible(this.amountText, true);
        }
    }
}
