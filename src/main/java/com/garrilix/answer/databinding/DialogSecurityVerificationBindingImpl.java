/*
 * Binds the security verification dialog. Setters store the click handler or view model, set the
 * dirty bit and request a rebind. executeBindings reattaches the get-code, submit and close
 * listeners on every pass. Text watchers that push typed input into the view model are attached
 * only once, on the first pass where a view model is present, and the watching flag guards this.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

/**
 * Taps go to the click handler; the phone and code fields write to the view model.
 */
public class DialogSecurityVerificationBindingImpl extends DialogSecurityVerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 must match the indices cast in the private constructor.
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.stv_get_code, 3);
        sViewsWithIds.put(R.id.tv_count_down_num, 4);
        sViewsWithIds.put(R.id.tv_submit, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
    }
    private long mDirtyFlags = -1;
    /**
     * Becomes true once watchers are on etPhone and etCode, and stays true. Later rebinds
     * therefore never stack a second pair of watchers.
     */
    private boolean watching;

    public DialogSecurityVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSecurityVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.garrilix.common.widget.StrokeTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The handler and view model are the only variables; any other id returns false.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.SecurityClickHandler) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.SecurityClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so a setter called during this pass sets the bit again and triggers
            // another rebind.
            mDirtyFlags = 0;
        }
        final com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.SecurityClickHandler handler = this.clickHandler;
        // The method reference passes the clicked view on to onGetCodeClick. Submit and close call
        // their handler methods with no argument.
        stvGetCode.setOnClickListener(handler == null ? null : handler::onGetCodeClick);
        tvSubmit.setOnClickListener(handler == null ? null : v -> handler.onSubmitClick());
        ivClose.setOnClickListener(handler == null ? null : v -> handler.onCloseClick());
        final com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel = this.viewModel;
        // If the view model is null here, the watchers wait for a later pass. Once attached, they
        // keep writing to the view model captured at that pass, even if setViewModel later
        // supplies another one.
        if (viewModel != null && !watching) {
            // Two-way: the typed phone number and code go to the view model.
            watching = true;
            // The Kotlin extension takes a function returning Unit, so the Java lambda must return
            // Unit.INSTANCE.
            androidx.core.widget.TextViewKt.doAfterTextChanged(etPhone, s -> { viewModel.phoneNumber().setValue(String.valueOf(s)); return kotlin.Unit.INSTANCE; });
            androidx.core.widget.TextViewKt.doAfterTextChanged(etCode, s -> { viewModel.smsCode().setValue(String.valueOf(s)); return kotlin.Unit.INSTANCE; });
        }
    }
}
