/*
 * Connects the red-arrived dialog layout to its withdraw listener and two money strings, and owns
 * the nested withdraw-bar binding. Setters store a value, set the dirty flag under the lock,
 * notify observers and request a rebind. executeBindings then clears the flag, attaches the
 * listener to the bar's tvWithdraw and runs the bar's own pending bindings. Because the bar is
 * registered as a contained binding, its pending state counts in hasPendingBindings and its
 * rebinds run through this binding.
 */
package com.garrilix.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.garrilix.feed.BR;
import com.garrilix.feed.R;

/** Binds layout chat_group_dialog_red_arrived: every view by id (slot 0 the root), included layouts under the root; one dirty flag for all. */
public class ChatGroupDialogRedArrivedBindingImpl extends ChatGroupDialogRedArrivedBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(6);
        // The withdraw bar's binding lands in slot 5 and is registered against slot 1. The root
        // takes slot 0 and four id views take slots 1 to 4, so six entries are needed, matching
        // the 6 passed to mapBindings.
        sIncludes.setIncludes(1, new String[] {"chat_group_withdraw_bar"}, new int[] {5}, new int[] {R.layout.chat_group_withdraw_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.moneyRegion, 1);
        sViewsWithIds.put(R.id.lottieView, 2);
        sViewsWithIds.put(R.id.tvAmount, 3);
        sViewsWithIds.put(R.id.adContainer, 4);
    }

    public ChatGroupDialogRedArrivedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChatGroupDialogRedArrivedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (ChatGroupWithdrawBarBinding) bindings[5]
            );
        // Routes the bar's rebind requests through this binding, so both are bound in one pass.
        setContainedBinding(this.withdrawLayout);
        // The animation is loaded once here from the app's assets by file name, and no variable
        // changes it later.
        this.lottieView.setAnimation("chat_group_coin.json");
        setRootTag(root);
        // Sets the flag so the listener is wired on the first pass even if no setter runs.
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
            // True if either this binding or the bar has work, so a caller checking before
            // executePendingBindings also sees nested changes.
            return mDirty || this.withdrawLayout.hasPendingBindings();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, and a value of the wrong type fails its cast.
        if (BR.withdrawListener == variableId) {
            setWithdrawListener((com.garrilix.feed.chat_group.ui.dialog.ChatGroupRedArrivedDialog.WithdrawClickListener) variable);
            return true;
        }
        if (BR.userMoney == variableId) {
            setUserMoney((java.lang.String) variable);
            return true;
        }
        if (BR.getMoney == variableId) {
            setGetMoney((java.lang.String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setWithdrawListener(@Nullable com.garrilix.feed.chat_group.ui.dialog.ChatGroupRedArrivedDialog.WithdrawClickListener withdrawListener) {
        this.withdrawListener = withdrawListener;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.withdrawListener);
        super.requestRebind();
    }

    @Override
    public void setUserMoney(@Nullable java.lang.String userMoney) {
        this.userMoney = userMoney;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.userMoney);
        super.requestRebind();
    }

    @Override
    public void setGetMoney(@Nullable java.lang.String getMoney) {
        this.getMoney = getMoney;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.getMoney);
        super.requestRebind();
    }

    /** A LiveData an expression reads has changed: rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Returning true below tells the base class to schedule a rebind.
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the listener is read, so a setter that runs during the
            // pass causes another pass.
            mDirty = false;
        }
        com.garrilix.feed.chat_group.ui.dialog.ChatGroupRedArrivedDialog.WithdrawClickListener withdrawListener = this.withdrawListener;
        // The lambda holds the local copy, not the field. A null listener removes the click
        // listener.
        this.withdrawLayout.tvWithdraw.setOnClickListener(withdrawListener == null ? null : v -> withdrawListener.onWithdrawClick());
        // The bar is bound only after its listener is set, within this same pass.
        executeBindingsOn(withdrawLayout);
    }

    private boolean mDirty = true;
}
