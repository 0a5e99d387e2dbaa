/*
 * Binds the lottery fragment's layout to typed view fields. The static table gives each view id a
 * slot, mapBindings fills a 12-slot array from the root, and the private constructor casts slots 1
 * to 11 into the superclass fields. The layout has no variables, so the update and observe methods
 * have no work.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrolio.common_business.R;

/** Binds fragment_nine_lottery_zfb. The layout has no expressions: its views are found by id. */
public class FragmentNineLotteryZfbBindingImpl extends FragmentNineLotteryZfbBinding {

    /**
     * Null: mapBindings gets no table of included layouts to walk.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each slot number here must match the cast at that index in the private constructor, or that
     * cast throws.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is left for the root, so numbering starts at 1.
        sViewsWithIds.put(R.id.start_iv, 1);
        sViewsWithIds.put(R.id.btn_start_lottery, 2);
        sViewsWithIds.put(R.id.tv_lottery_tips, 3);
        sViewsWithIds.put(R.id.lottery_rule_text, 4);
        sViewsWithIds.put(R.id.iv_auto_lottery, 5);
        sViewsWithIds.put(R.id.lv_list, 6);
        sViewsWithIds.put(R.id.ll_bus_contr_activity_list, 7);
        sViewsWithIds.put(R.id.fl_status_bar, 8);
        sViewsWithIds.put(R.id.auto_lottery_layout, 9);
        sViewsWithIds.put(R.id.back_iv, 10);
        sViewsWithIds.put(R.id.transaction, 11);
    }

    public FragmentNineLotteryZfbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root's slot 0 plus the 11 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentNineLotteryZfbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, which is why onFieldChange has nothing to track.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.GridView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.ralrolio.common_business.widget.marqueeview.MarqueeView) bindings[11]
            );
        ((View) bindings[0]).setTag(null);
        // The root's tag now holds this binding, so a later lookup on that view finds it.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Never pending, so executePendingBindings has nothing to run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False for every id: the layout declares no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields this is never asked to react.
        return false;
    }
}
