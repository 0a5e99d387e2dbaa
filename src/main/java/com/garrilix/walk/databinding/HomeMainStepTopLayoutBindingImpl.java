/*
 * The constructor turns the 27-slot array from mapBindings into the base class's view fields and a
 * private root LinearLayout, pairing each index with a cast. A long of dirty flags follows the
 * binding protocol. invalidateAll sets bit 1 and requests a rebind, hasPendingBindings reports any
 * set bit, and executeBindings only clears them. setVariable and onFieldChange keep nothing, so in
 * this class only invalidateAll schedules a pass.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binds home_main_step_top_layout. The layout has no expressions: the 26 views are found by id, and
 * a pass has nothing to set.
 */
public class HomeMainStepTopLayoutBindingImpl extends HomeMainStepTopLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts, so mapBindings resolves only the ids and the root.
    sIncludes = null;
    // Slot 0 is the root, found by its layout tag; slots 1 to 26 follow the base constructor's order.
    sViewsWithIds = new SparseIntArray();
    // Each number is the slot in the bindings array and must equal the matching argument's
    // position in the constructor below; for example, tv_time_count is 7 and is cast to
    // CountdownView.
    sViewsWithIds.put(R.id.close_step_iv, 1);
    sViewsWithIds.put(R.id.close_time_iv, 2);
    sViewsWithIds.put(R.id.coin_tv, 3);
    sViewsWithIds.put(R.id.hour_tv1, 4);
    sViewsWithIds.put(R.id.rl_step_time_click, 5);
    sViewsWithIds.put(R.id.tv_step_top1, 6);
    sViewsWithIds.put(R.id.tv_time_count, 7);
    sViewsWithIds.put(R.id.tv_time_hint, 8);
    sViewsWithIds.put(R.id.tv_time_hint2, 9);
    sViewsWithIds.put(R.id.rl_step_top, 10);
    sViewsWithIds.put(R.id.iv_time_gif, 11);
    sViewsWithIds.put(R.id.tv_time, 12);
    sViewsWithIds.put(R.id.top_ad_lay, 13);
    sViewsWithIds.put(R.id.ta_ad_view, 14);
    sViewsWithIds.put(R.id.tv_time_hint3, 15);
    sViewsWithIds.put(R.id.tv_time_hint4, 16);
    sViewsWithIds.put(R.id.tv_time_hint_start, 17);
    sViewsWithIds.put(R.id.rl_step_wrap_lay, 18);
    sViewsWithIds.put(R.id.rl_task_wrap_lay, 19);
    sViewsWithIds.put(R.id.rl_time_wrap_lay, 20);
    sViewsWithIds.put(R.id.tv_step_top2, 21);
    sViewsWithIds.put(R.id.tv_step_top3, 22);
    sViewsWithIds.put(R.id.tv_step_top4, 23);
    sViewsWithIds.put(R.id.top_bg_wrap, 24);
    sViewsWithIds.put(R.id.tv_time_start, 25);
    sViewsWithIds.put(R.id.tv_step_top5, 26);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * -1L sets every bit, so the binding counts as pending from construction; the constructor's
   * invalidateAll then narrows it to 1L.
   */
  private long mDirtyFlags = -1L;

  public HomeMainStepTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 27 slots: index 0 for the root, 1 to 26 for the ids.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private HomeMainStepTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 0 local fields means nothing is observed. Each cast must match the view's type in the
      // layout, or construction throws ClassCastException.
      super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (cn.iwgang.countdownview.CountdownView) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (com.garrilix.common.widget.TuiAAdView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.garrilix.common.widget.StatusBarHeightView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        // This cast passes only if the layout's root is a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read to find the root.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1L is the only bit this binding uses; any nonzero value means a pass is pending.
                mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
