/*
 * Builds the nine-lottery page binding with one walk of the inflated tree. A static table assigns
 * twenty view ids to slots 1 to 20. The constructor casts each slot to its widget type and passes
 * them, with two nulls, to the base in the base's parameter order. It then clears the root's plain
 * tag and stores this binding on it. No expressions or variables exist, so every rebind hook is a
 * no-op and there is no dirty state to track.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrolio.common_business.R;

/** Binds fragment_nine_lottery. The layout has no expressions: its views are found by id. */
public class FragmentNineLotteryBindingImpl extends FragmentNineLotteryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lottery_frame, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.bg_image, 3);
        sViewsWithIds.put(R.id.pointer_image, 4);
        sViewsWithIds.put(R.id.wheel_image, 5);
        sViewsWithIds.put(R.id.start_text, 6);
        sViewsWithIds.put(R.id.prize_frame, 7);
        sViewsWithIds.put(R.id.effect_frame, 8);
        sViewsWithIds.put(R.id.lottie_view, 9);
        sViewsWithIds.put(R.id.prize_grid, 10);
        sViewsWithIds.put(R.id.bottom_layout, 11);
        sViewsWithIds.put(R.id.record_layout, 12);
        sViewsWithIds.put(R.id.marquee_view, 13);
        sViewsWithIds.put(R.id.tip_text, 14);
        sViewsWithIds.put(R.id.rule_layout, 15);
        sViewsWithIds.put(R.id.button_layout, 16);
        sViewsWithIds.put(R.id.back_image, 17);
        sViewsWithIds.put(R.id.start_iv, 18);
        sViewsWithIds.put(R.id.fl_status_bar, 19);
        sViewsWithIds.put(R.id.gift_view, 20);
    }

    public FragmentNineLotteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 21 slots: the twenty mapped ids at 1 to 20 plus slot 0, which the constructor
        // later reads as the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentNineLotteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third and fifth view positions receive null instead of a view. No id in the table
        // maps to them, so whatever the base keeps there is null for this layout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , null
            , (android.widget.ImageView) bindings[3]
            , null
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.GridView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.ralrolio.common_business.widget.marqueeview.MarqueeView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            );
        ((View) bindings[0]).setTag(null);
        // The root's plain layout tag has just been cleared, and setRootTag then records this
        // binding on the root so that DataBindingUtil.getBinding can find it.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * Empty because nothing is ever dirty. With hasPendingBindings returning false, the base's
     * pending-binding pass returns early instead of calling executeBindings.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
