/*
 * Finds the dialog's views with findViewById in its constructor and keeps two variables: the click
 * handler and jlspNum. Each setter stores its value, marks the binding dirty and requests a
 * rebind, and setVariable routes BR ids 9 and 10 to those setters. executeBindings then rewires
 * both click listeners and sets the sign button's label from the current values. A single boolean
 * dirty flag covers both variables, so any change reapplies everything.
 */
package com.garrilix.walk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;
import com.garrilix.walk.dialogk.NewerSignInDialog;
import com.garrilix.walk.widget.SmallTrackSwitch;

/**
 * Binding for dialog_newer_sign_in: the sign and close buttons go to the handler, and the sign button
 * asks for a video when today's entry wants reward videos (jlspNum above 0).
 */
public class DialogNewerSignInBinding extends ViewDataBinding {
    @NonNull
    public final SmallTrackSwitch reminderSwitch;

    @NonNull
    public final TextView reminderStatus;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView signBtn;

    @NonNull
    public final FrameLayout adLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so the close action is reachable only through the handler.
     */
    private final View closeBtn;

    @Nullable
    private NewerSignInDialog.SignInClickHandler mHandler;

    /**
     * Defaults to 0, so the sign button shows the jlspNum-0 label until setJlspNum is called.
     */
    private int mJlspNum;

    private boolean mDirty;

    public DialogNewerSignInBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null for an id the layout lacks, so the @NonNull fields hold only
        // for a view inflated from dialog_newer_sign_in.
        reminderSwitch = root.findViewById(R.id.reminder_switch);
        reminderStatus = root.findViewById(R.id.reminder_status);
        titleText = root.findViewById(R.id.title_text);
        signBtn = root.findViewById(R.id.sign_btn);
        adLayout = root.findViewById(R.id.ad_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        closeBtn = root.findViewById(R.id.close_btn);
        setRootTag(root);
        // Marks the first pass as owed, so listeners and label get set even if no setter is ever
        // called.
        invalidateAll();
    }

    public void setHandler(@Nullable NewerSignInDialog.SignInClickHandler handler) {
        mHandler = handler;
        mDirty = true;
        // Notifies observers of this binding's property. The views change only when the rebind
        // runs executeBindings.
        notifyPropertyChanged(BR.handler);
        requestRebind();
    }

    @Nullable
    public NewerSignInDialog.SignInClickHandler getHandler() {
        return mHandler;
    }

    public void setJlspNum(int jlspNum) {
        mJlspNum = jlspNum;
        mDirty = true;
        notifyPropertyChanged(BR.jlspNum);
        requestRebind();
    }

    public int getJlspNum() {
        return mJlspNum;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.handler == variableId) {
            setHandler((NewerSignInDialog.SignInClickHandler) variable);
        } else if (BR.jlspNum == variableId) {
            // The Integer is unboxed, so passing null for jlspNum throws NullPointerException,
            // while a null handler is accepted.
            setJlspNum((Integer) variable);
        } else {
            // False reports an id that is no variable here, such as BR.vm (4).
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the work, so a setter that runs after this point marks the binding dirty
        // again.
        mDirty = false;
        final NewerSignInDialog.SignInClickHandler handler = mHandler;
        // A null handler removes both listeners instead of leaving old ones attached.
        signBtn.setOnClickListener(handler == null ? null : v -> handler.onSignClick());
        closeBtn.setOnClickListener(handler == null ? null : v -> handler.onCloseClick());
        // jlspNum 2 gives the first label; 0 or any negative number gives the second.
        signBtn.setText(mJlspNum > 0 ? "看视频签到" : "立即签到");
    }
}
