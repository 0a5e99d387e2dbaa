/*
 * Fills the new-user dialog's text views with fixed text. It maps sixteen view slots, keeps the
 * root and two extra text views privately, and sets seven text views in a single pass. The layout
 * declares no variables, so the only bit tested is 0x1, which invalidateAll sets. Once
 * executeBindings clears that bit, later passes change nothing until invalidateAll is called
 * again.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

import unnamed.ViewBindingHelper;

public class DialogNewUserBindingImpl extends DialogNewUserBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Id-only views take slots 8 to 15; slot 0 is the root, and slots 1 to 7 are the tagged text
    // views whose text is set in executeBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.xrhl_layout, 8);
    sViewsWithIds.put(R.id.xrhl_bg_layout, 9);
    sViewsWithIds.put(R.id.coin_tv, 10);
    sViewsWithIds.put(R.id.watch_video, 11);
    sViewsWithIds.put(R.id.tips_layout, 12);
    sViewsWithIds.put(R.id.red_packet_img, 13);
    sViewsWithIds.put(R.id.tips_coin_lay, 14);
    sViewsWithIds.put(R.id.tips_coin_tv, 15);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  @NonNull
  private final android.widget.TextView tvSendingReward;
  @NonNull
  private final android.widget.TextView tvTrafficReward;

  private long mDirtyFlags = -1L;

  public DialogNewUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
      // Sixteen slots cover indices 0 to 15, which the static map and the tagged views use.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
  }
  private DialogNewUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot indices here must line up with the base constructor's parameter order; for example,
      // slot 5 becomes tvNotClaim and slot 10 is passed as coinTv.
      super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Clears the mapping tags on every bound view, including the two that only this class
        // keeps.
        this.tvNotClaim.setTag(null);
        this.tvAutoSend.setTag(null);
        this.tvNewUserOnly.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSendingReward = (android.widget.TextView) bindings[7];
        this.tvSendingReward.setTag(null);
        this.tvTrafficReward = (android.widget.TextView) bindings[6];
        this.tvTrafficReward.setTag(null);
        this.tvNewUserReward.setTag(null);
        this.tvWithdrawToday.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag executeBindings tests, so this is the sole trigger for
                // filling in the texts.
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


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the first pass after construction and again after any invalidateAll; each text
        // joins literals with a string resource read through that view's own Resources.
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotClaim, (("\u4e0d") + (this.tvNotClaim.getResources().getString(R.string.lingqu))));
            // After its text is set, each text view is passed true through
            // ViewBindingHelper.setViewEnabled.
            ViewBindingHelper.setViewEnabled(this.tvNotClaim, true);
            // Resources are looked up on every full pass and not cached, so a later invalidateAll
            // reads them again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAutoSend, (("（3秒后自动发送") + (this.tvAutoSend.getResources().getString(R.string.jiangli))) + ("）"));
            ViewBindingHelper.setViewEnabled(this.tvAutoSend, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewUserOnly, (("仅限新用户注册") + (this.tvNewUserOnly.getResources().getString(R.string.lingqu))));
            ViewBindingHelper.setViewEnabled(this.tvNewUserOnly, true);
            // Here the resource value comes first and the literals follow, unlike the other texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrafficReward, (this.tvTrafficReward.getResources().getString(R.string.yuan)) + ((("流量") + (this.tvTrafficReward.getResources().getString(R.string.hongbao))) + ("")));
            ViewBindingHelper.setViewEnabled(this.tvTrafficReward, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendingReward, (("观看视频等待一下，") + (this.tvSendingReward.getResources().getString(R.string.jiang))) + ("励发送中..."));
            ViewBindingHelper.setViewEnabled(this.tvSendingReward, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewUserReward, (("恭喜您获得新人") + (this.tvNewUserReward.getResources().getString(R.string.hongbao))) + (""));
            ViewBindingHelper.setViewEnabled(this.tvNewUserReward, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawToday, (("当日可") + (this.tvWithdrawToday.getResources().getString(R.string.tixian))));
            ViewBindingHelper.setViewEnabled(this.tvWithdrawToday, true);
        }
    }
}
