/*
 * Builds the fragment_chat_group_result binding from an eleven-slot array, with the root at 0 and
 * ten views at 1 to 10. The click handler and view model each go through a setter that stores the
 * value, raises the single dirty flag, notifies observers and requests a rebind. On the next pass,
 * executeBindings wires the back button to the handler. When a view model is set, it also copies
 * the title and master name into text views and loads the master's avatar into the image view.
 */
package com.garrilix.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.garrilix.feed.BR;
import com.garrilix.feed.R;

/** Binds layout fragment_chat_group_result: every view by id (slot 0 the root); one dirty flag for all. */
public class FragmentChatGroupResultBindingImpl extends FragmentChatGroupResultBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The private constructor reads slots 1 to 10 back in this order, so any new id needs a
        // matching cast there.
        sViewsWithIds.put(R.id.flStatusBar, 1);
        sViewsWithIds.put(R.id.tvBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivAvatar, 4);
        sViewsWithIds.put(R.id.tvMaster, 5);
        sViewsWithIds.put(R.id.tvAmount, 6);
        sViewsWithIds.put(R.id.tvBalance, 7);
        sViewsWithIds.put(R.id.bannerContainer, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.splashContainer, 10);
    }

    public FragmentChatGroupResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: ten ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentChatGroupResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            );
        setRootTag(root);
        // Leaves one pass pending so the first frame applies the listener and texts.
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
            // Read under the same lock that the setters and executeBindings use.
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by BR id and returns true only for click and viewModel.
        if (BR.click == variableId) {
            setClick((com.garrilix.feed.chat_group.ui.fragment.ChatGroupResultFragment.BackClickHandler) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.feed.viewmodel.ChatGroupResultViewModel) variable);
            return true;
        }
        // Any other id is reported as not handled.
        return false;
    }

    @Override
    public void setClick(@Nullable com.garrilix.feed.chat_group.ui.fragment.ChatGroupResultFragment.BackClickHandler click) {
        // Stores the handler before marking dirty so the scheduled pass sees it.
        this.click = click;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.click);
        // Defers to a containing binding if present; otherwise schedules a pass.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.feed.viewmodel.ChatGroupResultViewModel viewModel) {
        // Uses the same store, mark, notify, rebind order as setClick.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /** A LiveData an expression reads has changed: rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        // True tells the base class to schedule a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, so a change made while the views update schedules another pass.
            mDirty = false;
        }
        // Copied to a local so the listener keeps the handler that was current at this pass.
        com.garrilix.feed.chat_group.ui.fragment.ChatGroupResultFragment.BackClickHandler click = this.click;
        // A null handler removes the back listener.
        this.tvBack.setOnClickListener(click == null ? null : v -> click.onBackClick());
        com.garrilix.feed.viewmodel.ChatGroupResultViewModel viewModel = this.viewModel;
        // With no view model, the title, name and avatar keep what they showed before; nothing is
        // cleared.
        if (viewModel != null) {
            this.tvTitle.setText(viewModel.getHbTitle());
            this.tvMaster.setText(viewModel.getMasterName());
            // unnamed.ImageLoader receives the avatar view's own context together with the avatar
            // value and the target view.
            unnamed.ImageLoader.load(this.ivAvatar.getContext(), viewModel.getMasterAvatar(), this.ivAvatar);
        }
    }

    private boolean mDirty = true;
}
