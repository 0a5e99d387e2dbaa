/*
 * Fills the dialog_red_wait_withdraw layout with fixed text. The constructor receives the slot
 * array from mapBindings, passes fifteen views to the base class, and keeps the root layout and
 * one extra text view of its own. It then calls invalidateAll to set the single dirty bit and
 * request a rebind. executeBindings takes and clears that bit under a lock and, if it was set,
 * writes five texts built from literals and string resources and makes each of those views
 * visible. No variable or observed field feeds these texts.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrolio.common_business.R;

import unnamed.ViewBindingHelper;

public class DialogRedWaitWithdrawBindingImpl extends DialogRedWaitWithdrawBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 6 to 16 belong to views without binding expressions. Slot 0 is the root, and slots
        // 1 to 5 are the text views written below, which are located by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shape_bg, 6);
        sViewsWithIds.put(R.id.top_text_tv, 7);
        sViewsWithIds.put(R.id.unit_tv, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.view_bg, 10);
        sViewsWithIds.put(R.id.green, 11);
        sViewsWithIds.put(R.id.orange, 12);
        sViewsWithIds.put(R.id.gray, 13);
        sViewsWithIds.put(R.id.ensure_tv, 14);
        sViewsWithIds.put(R.id.close_iv, 15);
        sViewsWithIds.put(R.id.tt_ad_container, 16);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Held here because the base class has no field for slot 5; executeBindings writes the amount
     * line into it.
     */
    @NonNull
    private final android.widget.TextView moneyText;

    /**
     * Starts with all bits set, so the binding reports pending work until the first pass. Only bit
     * 0x1 is tested.
     */
    private long dirtyFlags = -1L;

    public DialogRedWaitWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, indices 0 to 16, the highest being tt_ad_container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps an invalidateAll that arrives
        // mid-pass from being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, "微信" + this.titleText.getResources().getString(R.string.dakuan) + "测试成功");
            ViewBindingHelper.setVisible(this.titleText, true);
            // 100 is an int, so + turns it into text first: the result starts with "100" followed
            // by three resource strings with no separator.
            TextViewBindingAdapter.setText(this.moneyText, 100 + this.moneyText.getResources().getString(R.string.yuan) + this.moneyText.getResources().getString(R.string.dakuan) + this.moneyText.getResources().getString(R.string.daozhang));
            ViewBindingHelper.setVisible(this.moneyText, true);
            TextViewBindingAdapter.setText(this.hintText, "仅差10" + this.hintText.getResources().getString(R.string.jinbi) + this.hintText.getResources().getString(R.string.tixian) + "到微信");
            ViewBindingHelper.setVisible(this.hintText, true);
            // Same pattern as the money line: the number 100 comes first, then the resource and
            // literal pieces in order.
            TextViewBindingAdapter.setText(this.alipayText, 100 + this.alipayText.getResources().getString(R.string.yuan) + "即将" + this.alipayText.getResources().getString(R.string.dakuan) + "到支付宝");
            ViewBindingHelper.setVisible(this.alipayText, true);
            TextViewBindingAdapter.setText(this.amountText, "待" + this.amountText.getResources().getString(R.string.tixian) + this.amountText.getResources().getString(R.string.jine));
            ViewBindingHelper.setVisible(this.amountText, true);
        }
    }
    // Invalidate
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x1. Any earlier pending state is covered because every text is
                // rewritten in one pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private DialogRedWaitWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor's parameters. For example, bindings[15] is
        // close_iv, and bindings[13] is gray, which arrives as grayView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (com.hjq.shape.view.ShapeTextView) bindings[14]
            , (com.hjq.shape.view.ShapeView) bindings[13]
            , (com.hjq.shape.view.ShapeView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (com.hjq.shape.view.ShapeView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (com.hjq.shape.view.ShapeView) bindings[10]
            );
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Assigned before invalidateAll so the final field is set before any rebind can write to
        // it.
        this.moneyText = (android.widget.TextView) bindings[5];
        this.moneyText.setTag(null);
        this.hintText.setTag(null);
        this.alipayText.setTag(null);
        this.amountText.setTag(null);
        // Stores this binding on the root view so it can be found from that view again.
        setRootTag(root);
        // Last step, so all fields exist when the first rebind is requested.
        invalidateAll();
    }

}
