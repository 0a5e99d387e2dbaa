/*
 * Declares the base binding for dialog_red_wait_first_withdraw. It has a protected constructor
 * that receives seventeen views in a fixed order, and static factories that create a binding.
 * inflate and bind pass the default component to the deprecated inflateWithGroup,
 * inflateWithComponent and bindWithComponent. Those hand the layout id and component to
 * ViewDataBinding and cast the result, while the runtime chooses and builds the concrete subclass
 * whose constructor supplies the views.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;

/**
 * Base binding for the dialog_red_wait_first_withdraw layout. It exposes only the five texts the
 * binding fills.
 */
public abstract class DialogRedWaitFirstWithdrawBinding extends androidx.databinding.ViewDataBinding {

    /** "微信打款 24小时后到账", the row beside the gray dot. */
    @NonNull
    public final android.widget.TextView wechatArrivalText;

    /** "微信打款 实时到账", the row beside the green dot. */
    @NonNull
    public final android.widget.TextView instantArrivalText;

    /**
     * Filled from the tenth view argument, between shapeBg and topShape.
     */
    @NonNull
    public final android.widget.TextView noticeTitleText;

    /**
     * Filled from the eleventh view argument, right after noticeTitleText.
     */
    @NonNull
    public final android.widget.TextView confirmHintText;

    /**
     * Filled from the fourteenth view argument, between topTextTv and ttAdContainer.
     */
    @NonNull
    public final android.widget.TextView pendingAmountText;

    /**
     * Views arrive in a fixed order that the subclass must follow exactly. avatarIv, closeIv,
     * ensureTv, gray, green, line, shapeBg, topShape, topTextTv, ttAdContainer, unitTv and viewBg are
     * accepted but not kept.
     */
    protected DialogRedWaitFirstWithdrawBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, com.garrilix.common.widget.RoundedImageView avatarIv, android.widget.ImageView closeIv, com.hjq.shape.view.ShapeTextView ensureTv, com.hjq.shape.view.ShapeView gray, android.widget.TextView wechatArrivalText, com.hjq.shape.view.ShapeView green, android.widget.TextView instantArrivalText, android.view.View line, com.hjq.shape.layout.ShapeConstraintLayout shapeBg, android.widget.TextView noticeTitleText, android.widget.TextView confirmHintText, com.hjq.shape.view.ShapeView topShape, android.widget.TextView topTextTv, android.widget.TextView pendingAmountText, android.widget.FrameLayout ttAdContainer, android.widget.TextView unitTv, com.hjq.shape.view.ShapeView viewBg) {
        // Any view not stored below, such as the close image or ensureTv, is reachable only
        // through getRoot().
        super(bindingComponent, root, localFieldCount);
        this.wechatArrivalText = wechatArrivalText;
        this.instantArrivalText = instantArrivalText;
        this.noticeTitleText = noticeTitleText;
        this.confirmHintText = confirmHintText;
        this.pendingAmountText = pendingAmountText;
    }


    @NonNull
    public static DialogRedWaitFirstWithdrawBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the deprecated overload, which accepts any component
        // object.
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedWaitFirstWithdrawBinding inflateWithGroup(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the runtime returning a binding of this type for this layout id.
        return (DialogRedWaitFirstWithdrawBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_red_wait_first_withdraw, root, attachToRoot, component);
    }


    @NonNull
    public static DialogRedWaitFirstWithdrawBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, like inflate(inflater, null, false), but
        // through inflateWithComponent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedWaitFirstWithdrawBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (DialogRedWaitFirstWithdrawBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_red_wait_first_withdraw, null, false, component);
    }

    public static DialogRedWaitFirstWithdrawBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRedWaitFirstWithdrawBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view: the runtime matches it by this layout id and returns the
        // binding it builds.
        return (DialogRedWaitFirstWithdrawBinding) ViewDataBinding.bind(component, view, R.layout.dialog_red_wait_first_withdraw);
    }
}
