/*
 * Exposes four views of the dialog_red_withdraw layout and the static ways to get a binding for
 * it. The inflate methods build the view tree through ViewDataBinding.inflateInternal with that
 * layout, and bind wraps a view already inflated from it. The default binding component is used
 * unless a caller passes one to a deprecated variant. The constructor receives nine views and
 * stores four of them.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;

public abstract class DialogRedWithdrawBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView closeImage;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView ensureText;

    @NonNull
    public final android.widget.TextView rewardText;

    /**
     * Receives the argument named alertText, which the subclass takes from slot 2.
     */
    @NonNull
    public final android.widget.TextView alertText;

    /**
     * descTv, shapeBg, titleText, ttAdContainer and unitTv are accepted but not kept.
     */
    protected DialogRedWithdrawBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.ImageView closeImage, android.widget.TextView descTv, com.hjq.shape.view.ShapeTextView ensureText, com.hjq.shape.layout.ShapeConstraintLayout shapeBg, android.widget.TextView rewardText, android.widget.TextView titleText, android.widget.TextView alertText, android.widget.FrameLayout ttAdContainer, android.widget.TextView unitTv) {
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.ensureText = ensureText;
        this.rewardText = rewardText;
        this.alertText = alertText;
    }


    /**
     * A non-null root lends its layout parameters, and attachToRoot decides whether the new view
     * is also added to root.
     */
    @NonNull
    public static DialogRedWithdrawBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedWithdrawBinding inflateWithGroup(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The cast holds because R.layout.dialog_red_withdraw produces a binding of this type.
        return (DialogRedWithdrawBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_red_withdraw, root, attachToRoot, component);
    }
    
    
    @NonNull
    public static DialogRedWithdrawBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedWithdrawBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the caller must place the returned root view into a
        // container itself.
        return (DialogRedWithdrawBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_red_withdraw, null, false, component);
    }

    /**
     * The view must be the root of a dialog_red_withdraw layout.
     */
    public static DialogRedWithdrawBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRedWithdrawBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (DialogRedWithdrawBinding) ViewDataBinding.bind(component, view, R.layout.dialog_red_withdraw);
    }
}
