/*
 * Binds the tool-mine layout. The constructor maps ten views, makes the included user-info layout
 * a child binding, and schedules one rebind. That rebind writes the record-number label and its
 * visibility and a fixed charge text. The layout has no variables, so after the first pass the
 * only bit that can be set is 0x1, when commonUserInfo reports a change. executeBindings then only
 * rebinds the include. invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to
 * commonUserInfo.
 */
package com.common.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.setting.BR;

public class FragmentToolMineBindingImpl extends FragmentToolMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: root 0, chargeText 1, recordNumberText 2 and the include 3. Slots 4
        // to 9 hold the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The common_user_info_second include hangs under the view at index 0, the root, and its
        // binding is stored in slot 3.
        sIncludes.setIncludes(0, new String[]{"common_user_info_second"}
            , new int[]{3}
            , new int[]{com.common.setting.R.layout.common_user_info_second});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.common.setting.R.id.tv_title, 4);
        sViewsWithIds.put(com.common.setting.R.id.cl_charge, 5);
        sViewsWithIds.put(com.common.setting.R.id.tv_status, 6);
        sViewsWithIds.put(com.common.setting.R.id.tv_status_text, 7);
        sViewsWithIds.put(com.common.setting.R.id.rcl_data, 8);
        sViewsWithIds.put(com.common.setting.R.id.tv_id, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentToolMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentToolMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is slot 0, used for change reports from commonUserInfo.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.common.setting.databinding.CommonUserInfoSecondBinding) bindings[3]
            , (com.hjq.shape.layout.ShapeRecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            );
        // This makes commonUserInfo a child of this binding, so it is rebound along with it.
        setContainedBinding(this.commonUserInfo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recordNumberText.setTag(null);
        this.chargeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 drives the text writes. Assigning it instead of OR-ing clears the
                // all-ones start value.
                mDirtyFlags = 0x2L;
        }
        commonUserInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonUserInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. The method stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonUserInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonUserInfo((com.common.setting.databinding.CommonUserInfoSecondBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonUserInfo(com.common.setting.databinding.CommonUserInfoSecondBinding CommonUserInfo, int fieldId) {
        // A BR._all report sets bit 0x1, which makes hasPendingBindings true. For that bit,
        // executeBindings only rebinds the include.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so bits set by a change during the
            // update survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // getRecordNumber is read twice: once for the label and once for visibility. A null or
            // empty value passes false to ViewBindingHelper.setVisible, while the label text is
            // still written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordNumberText, (("APP备案号：") + (((com.garrilix.common.helper.RecordNumberHelper.getRecordNumber())))));
            unnamed.ViewBindingHelper.setVisible(this.recordNumberText, !android.text.TextUtils.isEmpty(com.garrilix.common.helper.RecordNumberHelper.getRecordNumber()));
            // This fixed string is written only on an invalidation pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeText, "充充喜气来已为你守护电池：1天");
        }
        // The include is rebound on every pass, including passes caused only by bit 0x1.
        executeBindingsOn(commonUserInfo);
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll narrows this to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonUserInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
