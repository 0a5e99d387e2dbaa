/*
 * Gives typed access to the views of the fragment_nine_lottery layout and the static ways to get
 * such a binding. The inflate methods build the view tree through ViewDataBinding.inflateInternal
 * with that layout, and bind wraps a view already inflated from it. Each route uses the default
 * binding component unless a deprecated variant is given one. A subclass supplies the views to the
 * protected constructor, which copies them into final public fields, so these references stay
 * fixed for the binding's lifetime.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;

/**
 * Binding for fragment_nine_lottery. It exposes 20 views; headLayout and banner are passed in but
 * never stored, so callers cannot reach them through this binding.
 */
public abstract class FragmentNineLotteryBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout lotteryFrame;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.ImageView bgImage;
    @NonNull
    public final android.widget.ImageView pointerImage;
    @NonNull
    public final android.widget.ImageView wheelImage;

    @NonNull
    public final android.widget.TextView startText;

    @NonNull
    public final android.widget.FrameLayout prizeFrame;

    @NonNull
    public final android.widget.FrameLayout effectFrame;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieView;

    /**
     * A GridView, so its cells come from an adapter that the caller sets, not from the layout.
     */
    @NonNull
    public final android.widget.GridView prizeGrid;

    @NonNull
    public final android.widget.RelativeLayout bottomLayout;

    @NonNull
    public final android.widget.LinearLayout recordLayout;

    @NonNull
    public final com.ralrolio.common_business.widget.marqueeview.MarqueeView marqueeView;

    @NonNull
    public final android.widget.TextView tipText;

    @NonNull
    public final android.widget.LinearLayout ruleLayout;

    @NonNull
    public final android.widget.LinearLayout buttonLayout;

    @NonNull
    public final android.widget.ImageView backImage;

    /**
     * Separate from startText: this one is an image view, while startText is a text view.
     */
    @NonNull
    public final android.widget.ImageView startIv;

    @NonNull
    public final android.widget.FrameLayout flStatusBar;

    @NonNull
    public final android.widget.FrameLayout giftView;

    /**
     * Arguments arrive in the subclass's slot order. headLayout (third) and banner (fifth) sit
     * between stored views, so a subclass must still pass them to keep every later position
     * aligned.
     */
    protected FragmentNineLotteryBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.FrameLayout lotteryFrame, android.widget.TextView titleText, android.widget.LinearLayout headLayout, android.widget.ImageView bgImage, com.youth.banner.Banner banner, android.widget.ImageView pointerImage, android.widget.ImageView wheelImage, android.widget.TextView startText, android.widget.FrameLayout prizeFrame, android.widget.FrameLayout effectFrame, com.airbnb.lottie.LottieAnimationView lottieView, android.widget.GridView prizeGrid, android.widget.RelativeLayout bottomLayout, android.widget.LinearLayout recordLayout, com.ralrolio.common_business.widget.marqueeview.MarqueeView marqueeView, android.widget.TextView tipText, android.widget.LinearLayout ruleLayout, android.widget.LinearLayout buttonLayout, android.widget.ImageView backImage, android.widget.ImageView startIv, android.widget.FrameLayout flStatusBar, android.widget.FrameLayout giftView) {
        // localFieldCount sizes the base class's table of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.lotteryFrame = lotteryFrame;
        this.titleText = titleText;
        this.bgImage = bgImage;
        this.pointerImage = pointerImage;
        this.wheelImage = wheelImage;
        this.startText = startText;
        this.prizeFrame = prizeFrame;
        this.effectFrame = effectFrame;
        this.lottieView = lottieView;
        this.prizeGrid = prizeGrid;
        this.bottomLayout = bottomLayout;
        this.recordLayout = recordLayout;
        this.marqueeView = marqueeView;
        this.tipText = tipText;
        this.ruleLayout = ruleLayout;
        this.buttonLayout = buttonLayout;
        this.backImage = backImage;
        this.startIv = startIv;
        this.flStatusBar = flStatusBar;
        this.giftView = giftView;
    }


    /**
     * A non-null root supplies layout parameters, and attachToRoot decides whether the inflated
     * view is also added to root.
     */
    @NonNull
    public static FragmentNineLotteryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNineLotteryBinding inflateWithGroup(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The cast relies on R.layout.fragment_nine_lottery producing a binding of this type.
        return (FragmentNineLotteryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nine_lottery, root, attachToRoot, component);
    }
    
    
    /**
     * Inflates without a parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static FragmentNineLotteryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNineLotteryBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller must add the returned root view to a
        // container itself.
        return (FragmentNineLotteryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nine_lottery, null, false, component);
    }

    /**
     * The view must be the root of a fragment_nine_lottery layout for the cast to hold.
     */
    public static FragmentNineLotteryBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNineLotteryBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the given view against this layout id and casts it
        // to this type.
        return (FragmentNineLotteryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_nine_lottery);
    }
}
