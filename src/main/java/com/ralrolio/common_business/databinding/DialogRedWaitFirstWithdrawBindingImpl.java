/*
 * Fills a withdrawal-confirmation dialog with fixed text. The constructor receives the views that
 * mapBindings found, passes most of them to the base binding, and keeps the root layout. It then
 * calls invalidateAll, which sets the single dirty bit and asks for a rebind. When the rebind
 * runs, executeBindings takes and clears that bit under a lock and, if it was set, writes five
 * texts built from literals and string resources and makes each of those views visible. No
 * variable or observed field feeds these texts, so every pass writes the same content.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrolio.common_business.R;

import unnamed.ViewBindingHelper;

public class DialogRedWaitFirstWithdrawBindingImpl extends DialogRedWaitFirstWithdrawBinding {

    /**
     * Null because the layout has no include tags for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id without a binding expression to its slot in the array that mapBindings
        // returns. Slots 1 to 5 are absent here because the text views written below are found by
        // their binding tags instead, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shape_bg, 6);
        sViewsWithIds.put(R.id.top_shape, 7);
        sViewsWithIds.put(R.id.avatar_iv, 8);
        sViewsWithIds.put(R.id.top_text_tv, 9);
        sViewsWithIds.put(R.id.unit_tv, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.view_bg, 12);
        sViewsWithIds.put(R.id.green, 13);
        sViewsWithIds.put(R.id.gray, 14);
        sViewsWithIds.put(R.id.ensure_tv, 15);
        sViewsWithIds.put(R.id.close_iv, 16);
        sViewsWithIds.put(R.id.tt_ad_container, 17);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Only bit 0x1 is ever tested. Starting at -1 sets every bit, so the binding counts as pending
     * until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long dirtyFlags = -1L;

    public DialogRedWaitFirstWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, one more than the highest index, 17, which tt_ad_container uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock means an invalidateAll that runs while the
        // texts are being written sets the bit again and schedules another pass rather than being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Resources are read through each view on every pass, so each text uses that view's
            // current resources.
            TextViewBindingAdapter.setText(this.wechatArrivalText, "微信" + this.wechatArrivalText.getResources().getString(R.string.dakuan) + "  24小时后" + this.wechatArrivalText.getResources().getString(R.string.daozhang));
            ViewBindingHelper.setVisible(this.wechatArrivalText, true);
            TextViewBindingAdapter.setText(this.instantArrivalText, "微信" + this.instantArrivalText.getResources().getString(R.string.dakuan) + "  实时" + this.instantArrivalText.getResources().getString(R.string.daozhang));
            ViewBindingHelper.setVisible(this.instantArrivalText, true);
            TextViewBindingAdapter.setText(this.noticeTitleText, this.noticeTitleText.getResources().getString(R.string.tixian) + "账户确认通知");
            ViewBindingHelper.setVisible(this.noticeTitleText, true);
            TextViewBindingAdapter.setText(this.confirmHintText, "快" + this.confirmHintText.getResources().getString(R.string.tixian) + "啦，请确认" + this.confirmHintText.getResources().getString(R.string.dakuan) + "”信息");
            ViewBindingHelper.setVisible(this.confirmHintText, true);
            TextViewBindingAdapter.setText(this.pendingAmountText, "待" + this.pendingAmountText.getResources().getString(R.string.tixian) + this.pendingAmountText.getResources().getString(R.string.jine));
            ViewBindingHelper.setVisible(this.pendingAmountText, true);
        }
    }
    // Invalidate
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only bit this class uses and all
                // texts are rewritten together.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from an invalidateAll until the next executeBindings clears the flags.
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

    private DialogRedWaitFirstWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order and each cast index must match the base constructor and the slot table. A
        // wrong index hands over the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.garrilix.common.widget.RoundedImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (com.hjq.shape.view.ShapeTextView) bindings[15]
            , (com.hjq.shape.view.ShapeView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (com.hjq.shape.view.ShapeView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.hjq.shape.view.ShapeView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (com.hjq.shape.view.ShapeView) bindings[12]
            );
        // Clears the tag each bound view carried for mapBindings, now that the view is held in a
        // field.
        this.wechatArrivalText.setTag(null);
        this.instantArrivalText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noticeTitleText.setTag(null);
        this.confirmHintText.setTag(null);
        this.pendingAmountText.setTag(null);
        // Stores this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

}
