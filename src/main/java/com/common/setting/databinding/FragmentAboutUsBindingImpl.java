/*
 * Binds the about-us layout and holds the shared dirty-bit state. The constructor maps nine views
 * by index. The first rebind writes a fixed slogan text and attaches the back-button listener.
 * Back clicks go to whatever ProxyClick is current at click time. Setters, invalidateAll and
 * executeBindings share mDirtyFlags under the object lock: setters OR in a bit and request a
 * rebind, and executeBindings takes and clears all bits at once. Only bit 0x2 leads to any view
 * work, so changing proxyClick changes later clicks without touching the views.
 */
package com.common.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.setting.BR;

public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding implements unnamed.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The values are slot indices in the array that mapBindings builds. Views found by id get
        // slots 3 to 8. Slots 0 to 2 go to the root and the two views written by the bindings.
        sViewsWithIds.put(com.common.setting.R.id.setting_topbar, 3);
        sViewsWithIds.put(com.common.setting.R.id.usersetting_top, 4);
        sViewsWithIds.put(com.common.setting.R.id.aboutus_no, 5);
        sViewsWithIds.put(com.common.setting.R.id.aboutus_version, 6);
        sViewsWithIds.put(com.common.setting.R.id.rcl_data, 7);
        sViewsWithIds.put(com.common.setting.R.id.aboutus_bottom, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root plus slots 1 to 8. sIncludes is null because this layout
        // includes no other layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which is why onFieldChange returns false for
        // every call.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.hjq.shape.layout.ShapeRecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The tags are cleared once the views are mapped, so the views no longer carry the
        // layout's binding markers.
        this.aboutusSlogan.setTag(null);
        this.back.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Id 1 is the sourceId that reaches _internalCallbackOnClick. The listener must exist
        // before the first executeBindings attaches it to back.
        mCallback1 = new unnamed.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones start value with just 0x2.
                // That is the bit that writes the text and the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even 0x1 from setProxyClick, which executeBindings
            // does no work for.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so callers learn that the variable is not part of
        // this layout.
        if (BR.proxyClick == variableId) {
            setProxyClick((com.common.setting.ui.fragment.AboutUsFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyClick(@Nullable com.common.setting.ui.fragment.AboutUsFragment.ProxyClick ProxyClick) {
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            // Bit 0x1 still requests a rebind, but executeBindings ignores it. The click handler
            // reads mProxyClick when the click happens, not when it is bound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.proxyClick);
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
            // The bits are copied and cleared under the lock. A setter that runs during the view
            // updates then sets fresh bits for the next pass, and those bits are not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This is nonzero only after invalidateAll or from the all-ones start, so the text and
        // listener are set once per invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutusSlogan, "充充喜气来");
            this.back.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // read once so the check and the call see the same instance
        com.common.setting.ui.fragment.AboutUsFragment.ProxyClick mProxyClick = this.mProxyClick;
        boolean mProxyClickJavaLangObjectNull = false;

        // A null ProxyClick makes the click do nothing. sourceId is not checked because only
        // callback 1 exists here.
        mProxyClickJavaLangObjectNull = (mProxyClick) != (null);
        if (mProxyClickJavaLangObjectNull) {
            mProxyClick.onBackClick();
        }
    }
    /**
     * Every bit is set at construction; the constructor's invalidateAll then narrows this to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /* flag mapping
        flag 0 (0x1L): proxyClick
        flag 1 (0x2L): null
    flag mapping end*/
}
