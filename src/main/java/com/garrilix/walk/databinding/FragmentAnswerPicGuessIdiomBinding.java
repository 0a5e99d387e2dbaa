/*
 * Declares the guess-the-idiom page's eighteen bound entries: an included top bar binding followed
 * by seventeen views. It also declares the view model and click proxy variables the subclass
 * renders from. The constructor reads all entries from a single array by slot, and inflate creates
 * the layout through the default binding component.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.AnswerPicGuessIdiomFragment;
import com.garrilix.walk.home.viewmodel.AnswerPicGuessIdiomViewModel;

/** Binding for fragment_answer_pic_guess_idiom, the picture-guess game's page. */
public abstract class FragmentAnswerPicGuessIdiomBinding extends ViewDataBinding {
    /**
     * A child binding, not a View; the subclass registers it as contained under this one.
     */
    @NonNull
    public final IncludeRewardTopBarBinding includeRewardTopBar;
    @NonNull
    public final FrameLayout flTranslucent;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvWithdrawLimit;
    @NonNull
    public final TextView tvRedNum;
    /**
     * Parent of the four red paper texts below.
     */
    @NonNull
    public final LinearLayout layoutRedPaper;
    @NonNull
    public final TextView redPaper1;
    @NonNull
    public final TextView redPaper2;
    @NonNull
    public final TextView redPaper3;
    @NonNull
    public final TextView redPaper4;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final ProgressBar pbProgress;
    @NonNull
    public final TextView tvQuestionCount;
    @NonNull
    public final ImageView ivTopic;
    @NonNull
    public final RecyclerView rvIdiom;
    @NonNull
    public final RecyclerView rvAnswer;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvRemove;

    /**
     * Set through setVm; the subclass observes its LiveData and reads their values when it binds.
     */
    @Nullable
    protected AnswerPicGuessIdiomViewModel mVm;
    /**
     * Set through setClick; its callbacks back the tap listeners the subclass installs.
     */
    @Nullable
    protected AnswerPicGuessIdiomFragment.ClickProxy mClick;

    /**
     * views follows the slot layout: 0 is the root and is not read here, 1 is the included top
     * bar, and 2 to 18 are the views in declaration order, so views[2] is flTranslucent and
     * views[18] is tvRemove.
     */
    protected FragmentAnswerPicGuessIdiomBinding(Object bindingComponent, View root, int localFieldCount, Object[] views) {
        super(bindingComponent, root, localFieldCount);
        this.includeRewardTopBar = (IncludeRewardTopBarBinding) views[1];
        this.flTranslucent = (FrameLayout) views[2];
        this.tvBack = (TextView) views[3];
        this.tvWithdrawLimit = (TextView) views[4];
        this.tvRedNum = (TextView) views[5];
        this.layoutRedPaper = (LinearLayout) views[6];
        this.redPaper1 = (TextView) views[7];
        this.redPaper2 = (TextView) views[8];
        this.redPaper3 = (TextView) views[9];
        this.redPaper4 = (TextView) views[10];
        this.tvProgress = (TextView) views[11];
        this.pbProgress = (ProgressBar) views[12];
        this.tvQuestionCount = (TextView) views[13];
        this.ivTopic = (ImageView) views[14];
        this.rvIdiom = (RecyclerView) views[15];
        this.rvAnswer = (RecyclerView) views[16];
        this.tvTip = (TextView) views[17];
        this.tvRemove = (TextView) views[18];
    }

    public abstract void setVm(@Nullable AnswerPicGuessIdiomViewModel vm);

    public abstract void setClick(@Nullable AnswerPicGuessIdiomFragment.ClickProxy click);

    /**
     * Returns the stored view model, which is null until setVm is called.
     */
    @Nullable
    public AnswerPicGuessIdiomViewModel getVm() {
        return mVm;
    }

    @Nullable
    public AnswerPicGuessIdiomFragment.ClickProxy getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentAnswerPicGuessIdiomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Only inflate with a parent is offered; pass null and false for a detached root.
        return ViewDataBinding.<FragmentAnswerPicGuessIdiomBinding>inflateInternal(inflater,
                R.layout.fragment_answer_pic_guess_idiom, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
