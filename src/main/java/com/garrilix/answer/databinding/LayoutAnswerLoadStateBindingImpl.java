/*
 * Decides the load-state layout's visibility and text from its resource and wires the retry text
 * to the listener. Both setters set one dirty bit and schedule a rebind. Each pass reads both
 * fields and rewrites the root's visibility, the text and the click listener.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

/**
 * Shown only when the load failed with nothing to show; a tap asks the retry listener to load again.
 */
public class LayoutAnswerLoadStateBindingImpl extends LayoutAnswerLoadStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds the retry text; slot 0 is the root, so the count of 2 is passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_retry, 1);
    }
    /**
     * Starts with all bits set so the binding reports pending work until the constructor's
     * invalidateAll narrows it to the one bit in use.
     */
    private long mDirtyFlags = -1;

    public LayoutAnswerLoadStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutAnswerLoadStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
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
        if (BR.resource == variableId) {
            setResource((com.garrilix.common.network.Resource<?>) variable);
        } else if (BR.retryListener == variableId) {
            setRetryListener((com.garrilix.common.network.RetryListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setResource(@Nullable com.garrilix.common.network.Resource<?> resource) {
        this.resource = resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public void setRetryListener(@Nullable com.garrilix.common.network.RetryListener retryListener) {
        this.retryListener = retryListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.retryListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        final com.garrilix.common.network.Resource<?> resource = this.resource;
        // True only for an ERROR status with no data. An ERROR that still carries data, or a null
        // or non-error resource, leaves the notice hidden so the existing content stays in view.
        boolean failed = resource != null && resource.getStatus() == com.garrilix.common.network.Status.ERROR && resource.getData() == null;
        // The whole root is toggled, so the layout takes no space while hidden.
        getRoot().setVisibility(failed ? View.VISIBLE : View.GONE);
        // The failure text is the resource's message followed by a fixed suffix; when the notice
        // is hidden the text is cleared.
        tvRetry.setText(failed ? resource.getMsg() + "，点击重试" : null);
        // Read into a final local so the click calls the listener present at bind time; the
        // listener is wired whether or not the notice is shown.
        final com.garrilix.common.network.RetryListener listener = this.retryListener;
        tvRetry.setOnClickListener(listener == null ? null : v -> listener.retry());
    }
}
