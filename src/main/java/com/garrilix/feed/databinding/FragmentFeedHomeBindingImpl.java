/*
 * Connects the feed home layout to its data. The constructor finds the ten views with ids and
 * hands them to the base binding. The three setters store a variable and schedule a rebind.
 * executeBindings writes the view model's name, balance and service visibility into the views and
 * wires the click handlers. Every change, from a setter or a watched LiveData, only sets the one
 * mDirty flag, so the next pass redraws everything.
 */
package com.garrilix.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.garrilix.feed.BR;
import com.garrilix.feed.R;

/** Binds layout fragment_feed_home: every view by id (slot 0 the root); one dirty flag for all. */
public class FragmentFeedHomeBindingImpl extends FragmentFeedHomeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills; the slots must match the
        // casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.gpMain, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvMoney, 5);
        sViewsWithIds.put(R.id.tvWithdraw, 6);
        sViewsWithIds.put(R.id.btnKefu, 7);
        sViewsWithIds.put(R.id.tvKefu, 8);
        sViewsWithIds.put(R.id.rvRedPaper, 9);
        sViewsWithIds.put(R.id.ivPopupAnchor, 10);
    }

    public FragmentFeedHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 and the ten ids above at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentFeedHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            );
        // Tags the root with this binding so the binding can be found from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirty is read and written only under this lock, here, in every setter, in onFieldChange
        // and in each pass.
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
        if (BR.mainResult == variableId) {
            setMainResult((com.garrilix.common.network.Resource<com.garrilix.common.bean.DDHLMainModel.Result>) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.feed.viewmodel.FeedHomeViewModel) variable);
            return true;
        }
        if (BR.click == variableId) {
            setClick((com.garrilix.feed.ui.fragment.FeedHomeFragment.ProxyClick) variable);
            return true;
        }
        // False tells the caller this layout has no such variable; a value of the wrong type for a
        // known id throws ClassCastException at the cast instead.
        return false;
    }

    @Override
    public void setMainResult(@Nullable com.garrilix.common.network.Resource<com.garrilix.common.bean.DDHLMainModel.Result> mainResult) {
        this.mainResult = mainResult;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.mainResult);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.feed.viewmodel.FeedHomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.garrilix.feed.ui.fragment.FeedHomeFragment.ProxyClick click) {
        this.click = click;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /** A LiveData an expression reads has changed: rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        // Returning true makes the base class request a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a change that lands during this pass sets it again and
            // brings another pass.
            mDirty = false;
        }
        com.garrilix.feed.viewmodel.FeedHomeViewModel viewModel = this.viewModel;
        // With no view model the views keep whatever they last showed.
        if (viewModel != null) {
            // Slots 0 to 2 watch these LiveData so a new value calls onFieldChange.
            updateLiveDataRegistration(0, viewModel.userNameData());
            updateLiveDataRegistration(1, viewModel.userMoneyData());
            updateLiveDataRegistration(2, viewModel.kefuEnabledData());
            this.tvName.setText(viewModel.userNameData().getValue());
            String money = viewModel.userMoneyData().getValue();
            // A null balance shows nothing; a balance "12.5" shows as the label, then 12.5, then
            // the unit.
            this.tvMoney.setText(money == null ? "" : "红包余额:" + money + "元");
            // safeUnbox turns a null Boolean into false, so the service entry stays hidden until
            // the value is true.
            this.tvKefu.setVisibility(safeUnbox(viewModel.kefuEnabledData().getValue()) ? View.VISIBLE : View.GONE);
        }
        com.garrilix.feed.ui.fragment.FeedHomeFragment.ProxyClick click = this.click;
        // A null click clears the listeners; otherwise each lambda calls the handler captured in
        // this pass.
        this.tvTitle.setOnClickListener(click == null ? null : v -> click.back());
        this.tvWithdraw.setOnClickListener(click == null ? null : v -> click.toWithDraw());
        this.tvKefu.setOnClickListener(click == null ? null : v -> click.toKefu());
    }

    /**
     * Starts true so hasPendingBindings reports work before the first pass.
     */
    private boolean mDirty = true;
}
