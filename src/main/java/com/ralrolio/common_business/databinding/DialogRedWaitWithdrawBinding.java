/*
 * Declares the views of the dialog_red_wait_withdraw layout that callers may reach, and the static
 * ways to get a binding for it. The inflate methods build the view tree from that layout through
 * ViewDataBinding.inflateInternal. The bind methods wrap a view that was already inflated from it.
 * Each route passes the default binding component unless a deprecated variant is given one. The
 * constructor takes fifteen views and keeps eight of them as public final fields, and the Impl
 * subclass supplies them in slot order.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;

public abstract class DialogRedWaitWithdrawBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView closeImage;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView ensureText;

    @NonNull
    public final com.hjq.shape.view.ShapeView greenView;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView hintText;

    @NonNull
    public final android.widget.TextView alipayText;

    @NonNull
    public final android.widget.TextView amountText;

    /**
     * Receives the ttAdContainer argument, which the subclass takes from the tt_ad_container slot.
     */
    @NonNull
    public final android.widget.FrameLayout adContainer;

    /**
     * grayView, line, orangeView, shapeBg, topTextTv, unitTv and viewBg are accepted but not kept
     * in fields.
     */
    protected DialogRedWaitWithdrawBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.ImageView closeImage, com.hjq.shape.view.ShapeTextView ensureText, com.hjq.shape.view.ShapeView grayView, com.hjq.shape.view.ShapeView greenView, android.widget.TextView titleText, android.view.View line, com.hjq.shape.view.ShapeView orangeView, android.widget.TextView hintText, android.widget.TextView alipayText, com.hjq.shape.layout.ShapeConstraintLayout shapeBg, android.widget.TextView topTextTv, android.widget.TextView amountText, android.widget.FrameLayout ttAdContainer, android.widget.TextView unitTv, com.hjq.shape.view.ShapeView viewBg) {
        // localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.ensureText = ensureText;
        this.greenView = greenView;
        this.titleText = titleText;
        this.hintText = hintText;
        this.alipayText = alipayText;
        this.amountText = amountText;
        this.adContainer = ttAdContainer;
    }


    /**
     * A non-null root supplies layout parameters for the inflated root view, and attachToRoot
     * decides whether that view is also added to root.
     */
    @NonNull
    public static DialogRedWaitWithdrawBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedWaitWithdrawBinding inflateWithGroup(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The cast relies on R.layout.dialog_red_wait_withdraw producing a binding of this type.
        return (DialogRedWaitWithdrawBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_red_wait_withdraw, root, attachToRoot, component);
    }
    
    
    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static DialogRedWaitWithdrawBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedWaitWithdrawBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller must add the returned root view to a
        // container.
        return (DialogRedWaitWithdrawBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_red_wait_withdraw, null, false, component);
    }

    /**
     * The view must be the root of a dialog_red_wait_withdraw layout for the cast to hold.
     */
    public static DialogRedWaitWithdrawBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRedWaitWithdrawBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (DialogRedWaitWithdrawBinding) ViewDataBinding.bind(component, view, R.layout.dialog_red_wait_withdraw);
    }
}
