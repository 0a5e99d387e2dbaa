/*
 * Builds the fragment_chat_group binding from a nine-slot array. Slot 0 is the root, slots 1 to 5
 * are views found by id, and slots 6 to 8 hold bindings of three included layouts. Setting the
 * controller, view model or resource stores it, raises the single dirty flag, notifies observers
 * of that property and requests a rebind. On the next pass, executeBindings wires four click
 * listeners to the current controller. It then runs each included layout's pending bindings, so
 * the nested bindings refresh within the same pass.
 */
package com.garrilix.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.garrilix.feed.BR;
import com.garrilix.feed.R;

/** Binds layout fragment_chat_group: every view by id (slot 0 the root), included layouts under the root; one dirty flag for all. */
public class FragmentChatGroupBindingImpl extends FragmentChatGroupBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots, the same count given to mapBindings. Index 0 is the root, under which the
        // includes are declared.
        sIncludes = new IncludedLayouts(9);
        // Parallel arrays give each include's tag name, slot and layout id: chat_group_money_bar
        // goes to slot 6, chat_group_money_progress to 7 and chat_group_bottom_bar to 8.
        sIncludes.setIncludes(0, new String[] {"chat_group_money_bar", "chat_group_money_progress", "chat_group_bottom_bar"}, new int[] {6, 7, 8}, new int[] {R.layout.chat_group_money_bar, R.layout.chat_group_money_progress, R.layout.chat_group_bottom_bar});
        sViewsWithIds = new SparseIntArray();
        // Plain views take slots 1 to 5, below the include slots, so the two ranges never overlap.
        sViewsWithIds.put(R.id.flStatusBar, 1);
        sViewsWithIds.put(R.id.tvBack, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public FragmentChatGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 must reach slot 8. For each include slot, mapBindings stores a child binding
        // object rather than a View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentChatGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.garrilix.common.widget.ChatRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (ChatGroupMoneyBarBinding) bindings[6]
            , (ChatGroupMoneyProgressBinding) bindings[7]
            , (ChatGroupBottomBarBinding) bindings[8]
            );
        // Makes this binding the container of each included binding, so their rebind requests are
        // routed through this one.
        setContainedBinding(this.includeMoney);
        setContainedBinding(this.includeMoneyWithdrawProgress);
        setContainedBinding(this.bottomBar);
        setRootTag(root);
        // Leaves one pass pending so the listeners are wired on the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        // Schedules the pass outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Counts the children's work too. For example, a dirty bottom bar makes this true even
            // when mDirty is false.
            return mDirty || this.includeMoney.hasPendingBindings() || this.includeMoneyWithdrawProgress.hasPendingBindings() || this.bottomBar.hasPendingBindings();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Matches the BR id to one of the three variables. An object of the wrong type throws
        // ClassCastException at the cast.
        if (BR.controller == variableId) {
            setController((com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment.Controller) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.feed.viewmodel.ChatGroupViewModel) variable);
            return true;
        }
        if (BR.resource == variableId) {
            setResource((com.garrilix.common.network.Resource<com.garrilix.common.bean.chat_group.ChatGroupPageBean>) variable);
            return true;
        }
        // Ids other than controller, viewModel and resource fall through to false.
        return false;
    }

    @Override
    public void setController(@Nullable com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment.Controller controller) {
        // Stores the controller before marking dirty, so the scheduled pass sees the new value.
        this.controller = controller;
        synchronized (this) {
            mDirty = true;
        }
        // Tells property-change listeners on this binding that the controller changed.
        notifyPropertyChanged(BR.controller);
        // requestRebind defers to a containing binding if there is one; otherwise it schedules its
        // own pass.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.feed.viewmodel.ChatGroupViewModel viewModel) {
        // Uses the same store, mark, notify, rebind order as setController.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setResource(@Nullable com.garrilix.common.network.Resource<com.garrilix.common.bean.chat_group.ChatGroupPageBean> resource) {
        // Uses the same order again; notifyPropertyChanged reports BR.resource.
        this.resource = resource;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.resource);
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
            // Cleared before the views are touched, so a change made during the pass sets the flag
            // again and schedules another pass.
            mDirty = false;
        }
        // Copied to a local so each lambda captures this pass's controller. A later setController
        // takes effect only after the next pass.
        com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment.Controller controller = this.controller;
        // A null controller removes the back listener instead of keeping an old one.
        this.tvBack.setOnClickListener(controller == null ? null : v -> controller.onBack());
        // The withdraw listener goes on a view inside the money-bar include, reached through its
        // binding.
        this.includeMoney.withdrawText.setOnClickListener(controller == null ? null : v -> controller.withdraw());
        // The whole root of the progress include is the tap target for onLottery.
        this.includeMoneyWithdrawProgress.getRoot().setOnClickListener(controller == null ? null : v -> controller.onLottery());
        // Each tap passes 1 to onSend.
        this.bottomBar.sendButton.setOnClickListener(controller == null ? null : v -> controller.onSend(1));
        // Runs the children's pending bindings after this binding's own listeners are set.
        executeBindingsOn(includeMoney);
        executeBindingsOn(includeMoneyWithdrawProgress);
        executeBindingsOn(bottomBar);
    }

    /**
     * True from construction, so a pass counts as pending at once.
     */
    private boolean mDirty = true;
}
