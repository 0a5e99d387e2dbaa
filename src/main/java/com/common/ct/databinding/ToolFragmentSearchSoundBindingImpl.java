/*
 * Drives the search page's views from SearchSoundViewModel. Each LiveData of vm has a local field
 * slot. Every change, whether to a field, to vm or to click, sets a dirty bit and requests a
 * rebind. executeBindings then copies and clears the bits under the lock, and touches only the
 * views whose mask intersects them.
 */
package com.common.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.common.ct.BR;
import com.common.ct.ui.fragment.ToolSearchSoundFragment;
import com.common.ct.viewmodel.SearchSoundViewModel;

/**
 * Binds tool_fragment_search_sound: the field's text from vm.searchKeyword and its cursor from
 * vm.searchFocused, the clear icon shown by vm.showClearIcon, the hot terms shown by vm.showEmptyHint
 * and the results otherwise; the icon clears the text, a tap on the field focuses it.
 */
public class ToolFragmentSearchSoundBindingImpl extends ToolFragmentSearchSoundBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 and 5 hold ivClear and llHot. These have no public field and are kept privately
        // as mboundView4 and mboundView5.
        sViewsWithIds.put(com.common.ct.R.id.etSearch, 0);
        sViewsWithIds.put(com.common.ct.R.id.rvSoundHot, 1);
        sViewsWithIds.put(com.common.ct.R.id.rvSoundSearch, 2);
        sViewsWithIds.put(com.common.ct.R.id.titleBar, 3);
        sViewsWithIds.put(com.common.ct.R.id.ivClear, 4);
        sViewsWithIds.put(com.common.ct.R.id.llHot, 5);
    }
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public ToolFragmentSearchSoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ToolFragmentSearchSoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields: vm's showClearIcon (0), showEmptyHint (1), searchFocused (2), searchKeyword (3).
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.hjq.bar.TitleBar) bindings[3]
            );
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-pass bit. Every mask in executeBindings includes it, so a full
                // pass re-registers all four slots and updates every bound view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than click and vm. A value of the wrong type under either id
        // throws ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((ToolSearchSoundFragment.ClickHandler) variable);
        }
        else if (BR.vm == variableId) {
            setVm((SearchSoundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable ToolSearchSoundFragment.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x10 is the click bit; it reaches only the listener block in executeBindings (mask
            // 0x50).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable SearchSoundViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is the vm bit. With a new vm, every slot is re-registered and every view except
            // the listeners is refreshed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field n marks bit 1 << n.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
            // Only BR._all notifications for slots 0 to 3 count. Returning true makes the base
            // class schedule a rebind; false leaves the views alone. Example: a new searchKeyword
            // value arrives on slot 3 and sets 0x8.
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /** Registers vm's field [localFieldId] when the vm or the whole binding changed, and gives its value. */
    private <T> T field(long dirtyFlags, int localFieldId, @Nullable MutableLiveData<T> liveData) {
        // Re-registering only on the vm or full bit keeps the observers on the current vm's
        // LiveData, and a null liveData unregisters the slot. The value is still read on every
        // pass, so a change to a single field sees the latest value.
        if ((dirtyFlags & 0x60L) != 0) {
            updateLiveDataRegistration(localFieldId, liveData);
        }
        // A null vm gives null here, which safeUnbox later reads as false.
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during the pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchSoundViewModel vm = mVm;
        final ToolSearchSoundFragment.ClickHandler click = mClick;
        Boolean showClearIcon = field(dirtyFlags, 0, vm != null ? vm.getShowClearIcon() : null);
        Boolean showEmptyHint = field(dirtyFlags, 1, vm != null ? vm.getShowEmptyHint() : null);
        Boolean searchFocused = field(dirtyFlags, 2, vm != null ? vm.getSearchFocused() : null);
        // Example: if only searchKeyword changed, dirtyFlags is 0x8. No slot is re-registered, and
        // only the 0x68 block below runs.
        String searchKeyword = field(dirtyFlags, 3, vm != null ? vm.getSearchKeyword() : null);
        if ((dirtyFlags & 0x61L) != 0) {
            // Null or false hides the clear icon as GONE, so it takes no space.
            mboundView4.setVisibility(safeUnbox(showClearIcon) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The hot block and the results list show in turn. showEmptyHint true shows the hot
            // terms and hides the results; a null vm shows the results list.
            mboundView5.setVisibility(safeUnbox(showEmptyHint) ? View.VISIBLE : View.GONE);
            rvSoundSearch.setVisibility(safeUnbox(showEmptyHint) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The cursor shows only while searchFocused is true; null counts as false.
            etSearch.setCursorVisible(safeUnbox(searchFocused));
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The adapter leaves the field untouched when its text already equals searchKeyword,
            // so a rebind with the same text keeps the cursor where it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(etSearch, searchKeyword);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // A null click removes both listeners. Otherwise the lambdas capture the handler read
            // in this pass.
            mboundView4.setOnClickListener(click != null ? v -> click.clearSearchText() : null);
            etSearch.setOnClickListener(click != null ? v -> click.focusSearchInput() : null);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
