/*
 * Renders the guess-the-idiom page from the view model and wires taps to the click proxy. setVm
 * registers fourteen LiveData sources in local field slots 0 to 13. A change to any of them, like
 * either setter, raises the single dirty bit and asks for a rebind. executeBindings then always
 * refreshes the listeners, and when a view model is set it rewrites the texts, the progress, the
 * topic image, and the red paper and tool states from the current LiveData values.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.AnswerPicGuessIdiomFragment;
import com.garrilix.walk.home.viewmodel.AnswerPicGuessIdiomViewModel;

import unnamed.ImageLoader;

/**
 * Shows the view model's texts, progress, picture, red papers (dimmed once opened) and tool counts (a
 * video offer once the free count is spent); the back, tool and red paper taps go to the click proxy.
 */
public class FragmentAnswerPicGuessIdiomBindingImpl extends FragmentAnswerPicGuessIdiomBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 entries: the root, the included top bar at slot 1, and seventeen id-mapped views.
        sIncludes = new IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"include_reward_top_bar"}, new int[]{1}, new int[]{R.layout.include_reward_top_bar});
        sViewsWithIds = new SparseIntArray();
        int[] ids = {R.id.fl_translucent, R.id.tv_back, R.id.tv_withdraw_limit, R.id.tv_red_num, R.id.layout_red_paper,
                R.id.red_paper_1, R.id.red_paper_2, R.id.red_paper_3, R.id.red_paper_4, R.id.tv_progress, R.id.pb_progress,
                R.id.tv_question_count, R.id.iv_topic, R.id.rv_idiom, R.id.rv_answer, R.id.tv_tip, R.id.tv_remove};
        for (int i = 0; i < ids.length; i++) {
            // Slots start at 2 because 0 is the root and 1 is the include, so fl_translucent gets
            // 2 and tv_remove gets 18.
            sViewsWithIds.put(ids[i], i + 2);
        }
    }
    private long mDirtyFlags = -1;
    /**
     * Topic last passed to ImageLoader, so an unchanged topic is not loaded again on each rebind.
     */
    private String mShownTopic;

    public FragmentAnswerPicGuessIdiomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentAnswerPicGuessIdiomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 local fields, one per LiveData slot that setVm registers.
        super(bindingComponent, root, 14, bindings);
        // Registers the top bar as a child binding of this one.
        setContainedBinding(this.includeRewardTopBar);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((AnswerPicGuessIdiomViewModel) variable);
        } else if (BR.click == variableId) {
            setClick((AnswerPicGuessIdiomFragment.ClickProxy) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVm(@Nullable AnswerPicGuessIdiomViewModel vm) {
        this.mVm = vm;
        // With a null view model an array of 14 nulls is registered, which drops every earlier
        // observation. The order here fixes each source's slot: getRedNum is 0 and
        // getProgressValue is 13.
        LiveData<?>[] fields = vm == null ? new LiveData<?>[14] : new LiveData<?>[]{vm.getRedNum(), vm.getTipCountLive(),
                vm.getTipAdEnabled(), vm.getRemoveFreeCount(), vm.getRemoveAdEnabled(), vm.getRedPaper1Enabled(),
                vm.getRedPaper2Enabled(), vm.getRedPaper3Enabled(), vm.getRedPaper4Enabled(), vm.getWithdrawLimitText(),
                vm.getRedPacketProgressText(), vm.getQuestionCountText(), vm.getTopicText(), vm.getProgressValue()};
        for (int i = 0; i < fields.length; i++) {
            updateLiveDataRegistration(i, fields[i]);
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable AnswerPicGuessIdiomFragment.ClickProxy click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every slot shares bit 0x1, so the field id is not inspected; returning true reports that
        // the change needs a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        final AnswerPicGuessIdiomFragment.ClickProxy click = mClick;
        // Listeners are set even without a view model, and a null proxy clears them.
        tvBack.setOnClickListener(click == null ? null : v -> click.onCloseClick());
        tvTip.setOnClickListener(click == null ? null : v -> click.onTipClick());
        tvRemove.setOnClickListener(click == null ? null : v -> click.onRemoveClick());
        View[] redPapers = {redPaper1, redPaper2, redPaper3, redPaper4};
        for (View redPaper : redPapers) {
            redPaper.setOnClickListener(click == null ? null : v -> click.onRewardRemoveClick());
        }
        final AnswerPicGuessIdiomViewModel vm = mVm;
        if (vm == null) {
            // Without a view model nothing else is touched, and the views keep what they last
            // showed.
            return;
        }
        tvWithdrawLimit.setText(vm.getWithdrawLimitText().getValue());
        // safeUnbox turns a null count into 0, giving 红包×0.
        tvRedNum.setText("红包×" + safeUnbox(vm.getRedNum().getValue()));
        tvProgress.setText(vm.getRedPacketProgressText().getValue());
        tvQuestionCount.setText(vm.getQuestionCountText().getValue());
        pbProgress.setProgress(safeUnbox(vm.getProgressValue().getValue()));
        String topic = vm.getTopicText().getValue();
        // A null topic leaves the image as it was.
        if (topic != null && !topic.equals(mShownTopic)) {
            mShownTopic = topic;
            ImageLoader.load(ivTopic.getContext(), topic, ivTopic);
        }
        MutableLiveData<?>[] opened = {vm.getRedPaper1Enabled(), vm.getRedPaper2Enabled(), vm.getRedPaper3Enabled(), vm.getRedPaper4Enabled()};
        for (int i = 0; i < redPapers.length; i++) {
            boolean enabled = safeUnbox((Boolean) opened[i].getValue());
            redPapers[i].setEnabled(enabled);
            // Enabled papers are tappable at full opacity; the others are disabled and drawn at
            // 40%.
            redPapers[i].setAlpha(enabled ? 1f : 0.4f);
        }
        int tips = safeUnbox(vm.getTipCountLive().getValue());
        // The count is shown while any tips remain or while the video option is off; only at 0
        // with the video on does the video text appear. So 2 gives 提示(2), and 0 with the video off
        // gives 提示(0).
        tvTip.setText(tips > 0 || !safeUnbox(vm.getTipAdEnabled().getValue()) ? "提示(" + tips + ")" : "看视频得提示");
        int removes = safeUnbox(vm.getRemoveFreeCount().getValue());
        // The same rule applies to removal: 0 free uses with the video on gives 看视频去干扰项, otherwise
        // the text is 去干扰项(n).
        tvRemove.setText(removes > 0 || !safeUnbox(vm.getRemoveAdEnabled().getValue()) ? "去干扰项(" + removes + ")" : "看视频去干扰项");
    }
}
