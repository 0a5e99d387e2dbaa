/*
 * Binds the tool main fragment layout. It maps the layout's thirteen views into the binding fields
 * and shows the view model's status text in the shape text view. Setting the view model, a change
 * in the observed status-text LiveData, and invalidateAll each set a bit in mDirtyFlags and ask
 * for a rebind. executeBindings then takes and clears those bits under the lock and sets the text
 * once. All flag reads and writes go through synchronized(this), because changes can arrive on
 * other threads while a bind is running.
 */
package com.garrilix.ccxql.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ccxql.BR;
import com.garrilix.ccxql.R;

public class FragmentToolMainBindingImpl extends FragmentToolMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These entries are indices 2 to 12 of the bindings array, found by view id. Index 0 is
        // the root and index 1 is the shape text view; both are found through their binding tags,
        // not through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_charge_progress, 2);
        sViewsWithIds.put(R.id.batteryProgressView, 3);
        sViewsWithIds.put(R.id.tv_current_electricity_percentage, 4);
        sViewsWithIds.put(R.id.iv_charge_record, 5);
        sViewsWithIds.put(R.id.ivRecordExpand, 6);
        sViewsWithIds.put(R.id.clRecord, 7);
        sViewsWithIds.put(R.id.tvRecordTitle, 8);
        sViewsWithIds.put(R.id.calendarView, 9);
        sViewsWithIds.put(R.id.tv_quotation, 10);
        sViewsWithIds.put(R.id.tv_quotation_content, 11);
        sViewsWithIds.put(R.id.gp_quotation, 12);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentToolMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots hold indices 0 to 12. mapBindings walks the view tree once and fills each
        // slot with its view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentToolMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields: only the status-text LiveData, which is
        // registered as local field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (com.garrilix.ccxql.ui.widget.BatteryProgressView) bindings[3]
            , (com.cydario.calendar.CalendarView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (com.hjq.shape.view.ShapeView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // tag use.
        this.mboundView0.setTag(null);
        this.shapeTextView.setTag(null);
        setRootTag(root);
        // This sets the full-refresh bit, so the first bind reads the view model even if none has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces the initial all-ones value. The mask 0xd in
                // executeBindings includes 0x8, so a full invalidate always refreshes the text.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // The method returns true only for the click and mainViewModel ids. Any other id returns
        // false, so a caller can tell the variable is not part of this layout.
        if (BR.click == variableId) {
            setClick((com.garrilix.ccxql.ui.fragment.ToolMainFragment.ClickProxy) variable);
        }
        else if (BR.mainViewModel == variableId) {
            setViewModel((com.garrilix.ccxql.viewmodel.ToolMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.garrilix.ccxql.ui.fragment.ToolMainFragment.ClickProxy Click) {
    }
    @Override
    public void setViewModel(@Nullable com.garrilix.ccxql.viewmodel.ToolMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new view model. For example, 0x4 & 0xd = 0x4, which is non-zero, so
            // the next bind re-reads the status text from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mainViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the status-text LiveData registered by updateLiveDataRegistration(0,
        // ...). Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatusText, int fieldId) {
        // Only BR._all is handled because a LiveData change reports the whole value. Bit 0x1 then
        // refreshes the text on the next bind.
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
        // The flags are read and zeroed in one locked step. A change that arrives during the bind
        // sets new bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.ccxql.viewmodel.ToolMainViewModel viewModel = mViewModel;
        java.lang.String viewModelStatusTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatusText = null;

        // 0xd is 0x1 | 0x4 | 0x8: a LiveData change, a new view model, or a full invalidate.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.getStatusText();
                }
                // This is called even when viewModelStatusText is null, so a removed view model
                // also drops the old LiveData observer.
                updateLiveDataRegistration(0, viewModelStatusText);

                if (viewModelStatusText != null) {
                    // read viewModel.statusText.getValue()
                    viewModelStatusTextGetValue = viewModelStatusText.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // viewModelStatusTextGetValue stays null when the view model, the LiveData or its
            // value is missing, and that null is passed to the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shapeTextView, viewModelStatusTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
