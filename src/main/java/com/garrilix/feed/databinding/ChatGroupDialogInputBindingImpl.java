/*
 * Finds the views by id into a three-slot array, with slot 0 the root, 1 etInput and 2 tvSend. A
 * single mDirty flag, guarded by synchronized(this), marks that a bind is owed. setInputText and
 * invalidateAll set the flag and request a rebind, and executeBindings then clears it and pushes
 * inputText into etInput. A TextWatcher copies each edit back into inputText without touching the
 * flag, so typing alone schedules no rebind.
 */
package com.garrilix.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.garrilix.feed.BR;
import com.garrilix.feed.R;

/** Binds layout chat_group_dialog_input: every view by id (slot 0 the root); one dirty flag for all. */
public class ChatGroupDialogInputBindingImpl extends ChatGroupDialogInputBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes cast in the private constructor below.
        sViewsWithIds.put(R.id.etInput, 1);
        sViewsWithIds.put(R.id.tvSend, 2);
    }

    public ChatGroupDialogInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root plus the two id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChatGroupDialogInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered through this binding.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.etInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                inputText = s.toString();
            }
        });
        setRootTag(root);
        // Sets the flag and requests the first bind, so etInput receives any inputText already
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.inputText is accepted; any other id returns false so the caller knows it was not
        // consumed.
        if (BR.inputText == variableId) {
            // A non-String value fails this cast with ClassCastException.
            setInputText((java.lang.String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setInputText(@Nullable java.lang.String inputText) {
        this.inputText = inputText;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.inputText);
        super.requestRebind();
    }

    /** A LiveData an expression reads has changed: rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before reading, so a setInputText arriving during the bind sets
            // it again and is not lost.
            mDirty = false;
        }
        String inputText = this.inputText;
        // A null value leaves the field as typed. Equal text skips setText, e.g. "hi" over "hi",
        // which keeps the cursor in place and avoids refiring the watcher.
        if (inputText != null && !inputText.equals(this.etInput.getText().toString())) {
            this.etInput.setText(inputText);
        }
    }

    private boolean mDirty = true;
}
