/*
 * Connects the withdraw-tip dialog layout to three variables: a continue handler and two Integer
 * counts. Each setter stores its value, sets the dirty flag under the object lock, notifies
 * observers and asks for a rebind. A later executeBindings pass clears the flag and wires the
 * continue text view to the handler. The flag is what hasPendingBindings reports, so it turns
 * false again once a pass has run.
 */
package com.garrilix.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.garrilix.feed.BR;
import com.garrilix.feed.R;

/** Binds layout chat_group_dialog_money_withdraw_tip: every view by id (slot 0 the root); one dirty flag for all. */
public class ChatGroupDialogMoneyWithdrawTipBindingImpl extends ChatGroupDialogMoneyWithdrawTipBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take binding slots 1 to 3 and slot 0 holds the root, so the array from
        // mapBindings needs four entries.
        sViewsWithIds.put(R.id.tvWatchVideo, 1);
        sViewsWithIds.put(R.id.tvRemaining, 2);
        sViewsWithIds.put(R.id.tvContinue, 3);
    }

    public ChatGroupDialogMoneyWithdrawTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChatGroupDialogMoneyWithdrawTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        setRootTag(root);
        // Marks everything dirty at once, so the first pass binds the handler even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock lets a setter on another thread and the bind pass agree on the flag.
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
        // Ids not listed fall through to false, which tells a generic caller that this layout has
        // no such variable. A value of the wrong type fails the cast with ClassCastException.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.feed.chat_group.ui.dialog.ChatGroupMoneyWithdrawTipDialog.ContinueClickHandler) variable);
            return true;
        }
        if (BR.count == variableId) {
            setCount((java.lang.Integer) variable);
            return true;
        }
        if (BR.remainingCount == variableId) {
            setRemainingCount((java.lang.Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.feed.chat_group.ui.dialog.ChatGroupMoneyWithdrawTipDialog.ContinueClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirty = true;
        }
        // Observers of this binding hear of the new value before the rebind is scheduled.
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable java.lang.Integer count) {
        this.count = count;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setRemainingCount(@Nullable java.lang.Integer remainingCount) {
        this.remainingCount = remainingCount;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.remainingCount);
        super.requestRebind();
    }

    /** A LiveData an expression reads has changed: rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        // Returning true tells the base class the change matters, so a rebind follows.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the fields are read, so a setter that runs during this
            // pass sets it again and gets its own pass instead of being lost.
            mDirty = false;
        }
        // Copied to a local so the lambda keeps this pass's handler even if the field changes
        // later. With a null handler the click listener is removed.
        com.garrilix.feed.chat_group.ui.dialog.ChatGroupMoneyWithdrawTipDialog.ContinueClickHandler clickHandler = this.clickHandler;
        this.tvContinue.setOnClickListener(clickHandler == null ? null : v -> clickHandler.onClick());
    }

    private boolean mDirty = true;
}
