/*
 * Declares typed handles for eleven views, from the start image and rule text to the status-bar
 * frame and the marquee named transaction. The class is abstract and offers no inflate or bind
 * factory, so an instance exists only through a subclass that calls the protected constructor with
 * views it has already found. The constructor stores each argument in the field of the same name,
 * and the final fields never change afterwards.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for fragment_nine_lottery_zfb: the Alipay lottery page. */
public abstract class FragmentNineLotteryZfbBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView startIv;

    @NonNull
    public final android.widget.TextView btnStartLottery;

    @NonNull
    public final android.widget.TextView tvLotteryTips;

    @NonNull
    public final android.widget.TextView lotteryRuleText;

    @NonNull
    public final android.widget.ImageView ivAutoLottery;

    @NonNull
    public final android.widget.GridView lvList;

    @NonNull
    public final android.widget.LinearLayout llBusContrActivityList;

    @NonNull
    public final android.widget.FrameLayout flStatusBar;

    @NonNull
    public final android.widget.LinearLayout autoLotteryLayout;

    @NonNull
    public final android.widget.ImageView backIv;

    @NonNull
    public final com.ralrolio.common_business.widget.marqueeview.MarqueeView transaction;

    /**
     * Arguments are positional, so a subclass must pass them in exactly this order. Swapping two
     * ImageViews, two LinearLayouts or two TextViews would still compile but would put views in
     * the wrong fields.
     */
    protected FragmentNineLotteryZfbBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView startIv, android.widget.TextView btnStartLottery, android.widget.TextView tvLotteryTips, android.widget.TextView lotteryRuleText, android.widget.ImageView ivAutoLottery, android.widget.GridView lvList, android.widget.LinearLayout llBusContrActivityList, android.widget.FrameLayout flStatusBar, android.widget.LinearLayout autoLotteryLayout, android.widget.ImageView backIv, com.ralrolio.common_business.widget.marqueeview.MarqueeView transaction) {
        super(bindingComponent, root, localFieldCount);
        this.startIv = startIv;
        this.btnStartLottery = btnStartLottery;
        this.tvLotteryTips = tvLotteryTips;
        this.lotteryRuleText = lotteryRuleText;
        this.ivAutoLottery = ivAutoLottery;
        this.lvList = lvList;
        this.llBusContrActivityList = llBusContrActivityList;
        this.flStatusBar = flStatusBar;
        this.autoLotteryLayout = autoLotteryLayout;
        this.backIv = backIv;
        this.transaction = transaction;
    }
}
