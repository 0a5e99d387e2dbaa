/*
 * Binds the log-out layout to LogOutViewModel and forwards its clicks to
 * ToolLogOutFragment.ProxyClick. Two LiveData values drive the views: visibilityData shows or
 * hides linearLayout and logOutButton, and enabledData picks the drawables and the enabled state
 * of logOutIcon and logOutButton. Setters and LiveData change callbacks OR bits into mDirtyFlags
 * under the lock. executeBindings takes those bits, recomputes only the groups whose mask they
 * hit, and then rebinds the included title bar. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are passed on to titleBar, so the include stays in step with this layout.
 */
package com.common.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.setting.BR;
import com.example.library_mvvm.R;

public class FragmentLogOutBindingImpl extends FragmentLogOutBinding implements unnamed.ClickHandler.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots: root 0, logOutButton 1, linearLayout 2, logOutIcon 3, the included
        // title bar 4 and the web view 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The title_bar include hangs under the view at index 0, the root, and its binding is
        // stored in slot 4.
        sIncludes.setIncludes(0, new String[]{"title_bar"}
            , new int[]{4}
            , new int[]{R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the web view is found by id. The other views are found through their binding
        // markers.
        sViewsWithIds.put(com.common.setting.R.id.webview_id, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView logOutIcon;

    public FragmentLogOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLogOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are slot 0 for visibilityData, 1 for titleBar and 2 for enabledData.
        // These are the ids that onFieldChange switches on.
        super(bindingComponent, root, 3
            , (com.example.library_mvvm.databinding.TitleBarBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.garrilix.common.webview.JLWebView) bindings[5]
            );
        // This makes titleBar a child of this binding, so it is rebound along with it.
        setContainedBinding(this.titleBar);
        this.linearLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.logOutIcon = (android.widget.TextView) bindings[3];
        this.logOutIcon.setTag(null);
        this.logOutButton.setTag(null);
        setRootTag(root);
        // These ids are the sourceId cases in _internalCallbackOnClick: 2 for logOutIcon and 1 for
        // logOutButton, matching where they are attached.
        mCallback2 = new unnamed.ClickHandler(this, 2);
        mCallback1 = new unnamed.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the bit that attaches the click listeners. It also lies inside both
                // masks, 0x29 and 0x2c, so a full invalidation recomputes every view.
                mDirtyFlags = 0x20L;
        }
        // The include is invalidated as well, so a full refresh also rewrites the title bar.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar also counts as pending work for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel or proxyClick is rejected with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.common.setting.ui.viewmodel.LogOutViewModel) variable);
        }
        else if (BR.proxyClick == variableId) {
            setProxyClick((com.common.setting.ui.fragment.ToolLogOutFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.common.setting.ui.viewmodel.LogOutViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in both masks. A new view model therefore rereads both LiveData fields and
            // moves both registrations to them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setProxyClick(@Nullable com.common.setting.ui.fragment.ToolLogOutFragment.ProxyClick ProxyClick) {
        this.proxyClick = ProxyClick;
        synchronized(this) {
            // 0x10 lies in no mask, so it causes no view work. Clicks read proxyClick when they
            // happen.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.proxyClick);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so that LiveData observed inside titleBar follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration. Each handler ORs in the matching dirty
        // bit: 0x1, 0x2 or 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelEnabledData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibilityData, int fieldId) {
        // Returning true tells the caller that a rebind is needed. Any field id other than BR._all
        // is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.example.library_mvvm.databinding.TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabledData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabledData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes made during the view
            // updates schedule the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisibilityVisibility = null;
        java.lang.Boolean viewModelVisibilityVisibilityGetValue = null;
        int viewModelVisibilityVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnabledEnabled = null;
        com.common.setting.ui.viewmodel.LogOutViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelEnabledEnabledJavaLangObjectNull = null;
        boolean viewModelEnabledEnabledGetValue = false;
        android.graphics.drawable.Drawable viewModelEnabledEnabledBooleanTrueLogOutIconAndroidDrawableIcLogOutSelectLogOutIconAndroidDrawableIcLogOutNormalLogOutIconContextGetDrawableR_drawableIcLogOutSelectLogOutIconContextGetDrawableR_drawableIcLogOutNormal = null;
        android.graphics.drawable.Drawable viewModelEnabledEnabledBooleanTrueLogOutButtonAndroidDrawableShapeLogOutBgBtnLogOutButtonAndroidDrawableShapeBgBtnE0e0e0 = null;

        // 0x29 is 0x20 (invalidate) | 0x8 (viewModel) | 0x1 (visibilityData). For example, after
        // setViewModel only 0x8 is set; 0x8 & 0x29 is nonzero, so visibility is recomputed.
        if ((dirtyFlags & 0x29) != 0) {

                if (viewModel != null) {
                    // read viewModel.visibilityData
                    viewModelVisibilityVisibility = viewModel.getVisibilityData();
                }
                // This is called even when the LiveData is null, so the observer on the previous
                // LiveData is dropped. Slot 0 routes later changes to bit 0x1.
                updateLiveDataRegistration(0, viewModelVisibilityVisibility);


                // getValue() may return null. The safeUnbox below turns null into false, which
                // gives View.GONE.
                if (viewModelVisibilityVisibility != null) {
                    // read viewModel.visibilityData.getValue()
                    viewModelVisibilityVisibilityGetValue = viewModelVisibilityVisibility.getValue();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visibilityData.getValue())
            boolean viewModelVisibilityVisibilityViewVISIBLEViewGONE1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityVisibilityGetValue);
            if ((dirtyFlags & 0x29) != 0) {
                if(viewModelVisibilityVisibilityViewVISIBLEViewGONE1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visibilityData.getValue()) ? View.VISIBLE : View.GONE
            viewModelVisibilityVisibilityViewVISIBLEViewGONE = ((viewModelVisibilityVisibilityViewVISIBLEViewGONE1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x2c is 0x20 | 0x8 | 0x4 (enabledData). A change to enabledData alone skips the
        // visibility block, and a change to visibilityData alone skips this one.
        if ((dirtyFlags & 0x2c) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabledData
                    viewModelEnabledEnabled = viewModel.getEnabledData();
                }
                // Slot 2 routes later enabledData changes through onChangeViewModelEnabledData to
                // bit 0x4.
                updateLiveDataRegistration(2, viewModelEnabledEnabled);


                // A null view model and a null value both become false after safeUnbox. False
                // selects ic_log_out_normal for the icon and shape_bg_btn_e0e0e0 for the button.
                if (viewModelEnabledEnabled != null) {
                    // read viewModel.enabledData.getValue()
                    viewModelEnabledEnabledJavaLangObjectNull = viewModelEnabledEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabledData.getValue())
                viewModelEnabledEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledEnabledJavaLangObjectNull);
            if ((dirtyFlags & 0x2c) != 0) {
                if(viewModelEnabledEnabledGetValue) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                if(viewModelEnabledEnabledGetValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabledData.getValue()) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(logOutIcon.getContext(), R.drawable.ic_log_out_select) : androidx.appcompat.content.res.AppCompatResources.getDrawable(logOutIcon.getContext(), R.drawable.ic_log_out_normal)
                viewModelEnabledEnabledBooleanTrueLogOutIconAndroidDrawableIcLogOutSelectLogOutIconAndroidDrawableIcLogOutNormalLogOutIconContextGetDrawableR_drawableIcLogOutSelectLogOutIconContextGetDrawableR_drawableIcLogOutNormal = ((viewModelEnabledEnabledGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(logOutIcon.getContext(), com.common.setting.R.drawable.ic_log_out_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(logOutIcon.getContext(), com.common.setting.R.drawable.ic_log_out_normal)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabledData.getValue()) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(logOutButton.getContext(), R.drawable.shape_log_out_bg_btn) : androidx.appcompat.content.res.AppCompatResources.getDrawable(logOutButton.getContext(), R.drawable.shape_bg_btn_e0e0e0)
                viewModelEnabledEnabledBooleanTrueLogOutButtonAndroidDrawableShapeLogOutBgBtnLogOutButtonAndroidDrawableShapeBgBtnE0e0e0 = ((viewModelEnabledEnabledGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(logOutButton.getContext(), com.common.setting.R.drawable.shape_log_out_bg_btn)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(logOutButton.getContext(), com.common.setting.R.drawable.shape_bg_btn_e0e0e0)));
        }
        // Both views share the one computed visibility value.
        if ((dirtyFlags & 0x29) != 0) {
            this.linearLayout.setVisibility(viewModelVisibilityVisibilityViewVISIBLEViewGONE);
            this.logOutButton.setVisibility(viewModelVisibilityVisibilityViewVISIBLEViewGONE);
        }
        // The button's enabled state follows its background. With false, the normal drawables show
        // and the button stops taking clicks, while the icon keeps its listener.
        if ((dirtyFlags & 0x2c) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.logOutIcon, viewModelEnabledEnabledBooleanTrueLogOutIconAndroidDrawableIcLogOutSelectLogOutIconAndroidDrawableIcLogOutNormalLogOutIconContextGetDrawableR_drawableIcLogOutSelectLogOutIconContextGetDrawableR_drawableIcLogOutNormal);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.logOutButton, viewModelEnabledEnabledBooleanTrueLogOutButtonAndroidDrawableShapeLogOutBgBtnLogOutButtonAndroidDrawableShapeBgBtnE0e0e0);
            this.logOutButton.setEnabled(viewModelEnabledEnabledGetValue);
        }
        // Only the invalidate bit attaches the listeners, so this runs after construction or
        // invalidateAll, not on each data change.
        if ((dirtyFlags & 0x20) != 0) {
            this.logOutIcon.setOnClickListener(mCallback2);
            this.logOutButton.setOnClickListener(mCallback1);
        }
        // The title bar's pending bindings run after this layout's own view updates.
        executeBindingsOn(titleBar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean mProxyClickJavaLangObjectNull = false;
        // read once so the check and the call see the same instance
        com.common.setting.ui.fragment.ToolLogOutFragment.ProxyClick mProxyClick = proxyClick;

        mProxyClickJavaLangObjectNull = (mProxyClick) != (null);
        // 2 is the icon and 1 is the button. If proxyClick is null, either click does nothing.
        switch(sourceId) {
            case 2: {
                if(mProxyClickJavaLangObjectNull) {
                    mProxyClick.onIconClick();
                }
                break;
            }
            case 1: {
                if(mProxyClickJavaLangObjectNull) {
                    mProxyClick.onLogOutClick();
                }
                break;
            }
        }
    }
    /**
     * Every bit is set at construction; the constructor's invalidateAll narrows this to 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /* flag mapping
        flag 0 (0x1L): viewModel.visibilityData
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): viewModel.enabledData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): proxyClick
        flag 5 (0x20L): null
    flag mapping end*/
}
