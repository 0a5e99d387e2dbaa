/*
 * Declares the setup dialog's close, music and rules views and its bindable clickHandler and
 * musicOn. A subclass implements the two setters, and the getters return whatever was last stored.
 */
package com.garrilix.answer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.mvvm.ui.dialog.SetupDialog;

/** Base for dialog_setup: the music switch, the rules entry and the close button. */
public abstract class DialogSetupBinding extends ViewDataBinding {
  public final ImageView closeIv;

  public final View musicLay;

  public final ImageView musicIv;

  public final TextView rulesTv;

  @Bindable
  protected SetupDialog.SetupClickHandler clickHandler;

  /**
   * Boxed, so it stays null until a value is set.
   */
  @Bindable
  protected Boolean musicOn;

  /**
   * The views are assigned once here and never reassigned, since the fields are final.
   */
  protected DialogSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, View musicLay, ImageView musicIv, TextView rulesTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.musicLay = musicLay;
    this.musicIv = musicIv;
    this.rulesTv = rulesTv;
  }

  public abstract void setClickHandler(@Nullable SetupDialog.SetupClickHandler clickHandler);

  @Nullable
  public SetupDialog.SetupClickHandler getClickHandler() {
    return clickHandler;
  }

  public abstract void setMusicOn(@Nullable Boolean musicOn);

  @Nullable
  public Boolean getMusicOn() {
    return musicOn;
  }
}
