/*
 * Binds the wallpaper detail layout and keeps its title bar's visibility in step with the view
 * model's showAllScreen LiveData. Setting the view model or a LiveData change sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock, reads the current Boolean and shows or hides the title bar. mDirtyFlags is the state
 * shared by the setters, the change callback and executeBindings, and each access to it is
 * synchronized on this.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

/**
 * Binding for the wallpaper detail fragment. Its only dynamic part hides the title bar while
 * viewModel.showAllScreen holds true.
 */
public class FragmentWallpaperDetailBindingImpl extends FragmentWallpaperDetailBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found only by their id, mapped to their slot in the bindings array; slots 0 and 1
     * (root and title bar) are found through layout tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pagerWrap, 2);
        sViewsWithIds.put(R.id.flTranslucent, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public FragmentWallpaperDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 title bar, 2 pagerWrap, 3 flTranslucent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWallpaperDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is watched: slot 0 holds the viewModel.showAllScreen LiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.hjq.bar.TitleBar) bindings[1]
            );
        // Clears the tag mapBindings used to find the view, so it no longer carries binding data.
        this.titleBar.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the title bar even before a
        // view model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for "rebind all"; it is one of the three bits in the 0xb mask
                // that executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, as it has no included child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than viewModel and clickProxy leave the binding unchanged and return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickHandler((com.garrilix.walk.home.fragment.WallpaperDetailFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model; the LiveData registration in executeBindings must
            // then move to the new instance.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings rather than running it now, so several setter calls fold into
        // one pass.
        super.requestRebind();
    }
    /** No expression reads the handler: it is kept and nothing rebinds. */
    @Override
    public void setClickHandler(@Nullable com.garrilix.walk.home.fragment.WallpaperDetailFragment.ClickProxy ClickHandler) {
        this.mClickHandler = ClickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the showAllScreen LiveData registered in executeBindings; no other slot
        // exists.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            // A LiveData value change arrives as BR._all; setting bit 0x1 and returning true makes
            // the base class request a rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change that lands while bindings run sets a fresh
        // bit and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int titleBarVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisible = null;
        java.lang.Boolean visibleGetValue = null;
        boolean visibleUnboxed = false;
        com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel viewModel = this.mViewModel;

        // 0xb is 0x1 (LiveData changed), 0x2 (view model set) and 0x8 (invalidateAll); any of them
        // means the title bar must be recomputed.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showAllScreen
                    viewModelVisible = viewModel.getShowAllScreen();
                }
                // Called even when the view model is null, so slot 0 follows whichever LiveData is
                // current, or none.
                updateLiveDataRegistration(0, viewModelVisible);

                if (viewModelVisible != null) {
                    // read viewModel.visible.getValue()
                    visibleGetValue = viewModelVisible.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visible.getValue())
                visibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(visibleGetValue);
            // Example: a value of true gives INVISIBLE; a null view model, null LiveData or null
            // value unboxes to false and gives VISIBLE.
            if((dirtyFlags & 0xbL) != 0) {
                if(visibleUnboxed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // the title bar is hidden while the value is true
                titleBarVisibility = ((visibleUnboxed) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // The title bar is touched only when one of the 0xb bits was set, so a pass with nothing
        // dirty leaves it alone.
        if ((dirtyFlags & 0xbL) != 0) {
            this.titleBar.setVisibility(titleBarVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
