/*
 * Gives the main tool screen typed access to its twelve views and to two bindable variables, a
 * click proxy and a view model. It also offers the static inflate and bind entry points for that
 * layout. The constructor stores the views that a concrete subclass found in the tree. The two
 * setters are abstract and left to that subclass. The getters return the fields as last stored,
 * which is null before anything is set.
 */
package com.garrilix.ccxql.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydario.calendar.CalendarView;
import com.garrilix.ccxql.R;
import com.garrilix.ccxql.ui.fragment.ToolMainFragment;
import com.garrilix.ccxql.ui.widget.BatteryProgressView;
import com.garrilix.ccxql.viewmodel.ToolMainViewModel;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

/** Abstract base for layout fragment_tool_main: its views by id, and the click and view model variables. */
public abstract class FragmentToolMainBinding extends ViewDataBinding {
  @NonNull
  public final BatteryProgressView batteryProgressView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clChargeProgress;

  @NonNull
  public final ShapeConstraintLayout clRecord;

  /**
   * This is a ConstraintLayout Group, so visibility set on it applies to every view it references
   * in the layout.
   */
  @NonNull
  public final Group gpQuotation;

  @NonNull
  public final ShapeView ivChargeRecord;

  @NonNull
  public final ImageView ivRecordExpand;

  @NonNull
  public final ShapeTextView shapeTextView;

  @NonNull
  public final AppCompatTextView tvCurrentElectricityPercentage;

  @NonNull
  public final AppCompatTextView tvQuotation;

  @NonNull
  public final ShapeTextView tvQuotationContent;

  @NonNull
  public final TextView tvRecordTitle;

  /**
   * Protected so the concrete subclass can store into these fields; the public getters below read
   * them.
   */
  @Bindable
  protected ToolMainFragment.ClickProxy mClick;

  @Bindable
  protected ToolMainViewModel mViewModel;

  /**
   * A subclass must pass the views in this parameter order. Two parameters are ShapeTextView and
   * two are AppCompatTextView, so a swap within either pair still compiles but puts views in the
   * wrong fields.
   */
  protected FragmentToolMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BatteryProgressView batteryProgressView, CalendarView calendarView,
      ConstraintLayout clChargeProgress, ShapeConstraintLayout clRecord, Group gpQuotation,
      ShapeView ivChargeRecord, ImageView ivRecordExpand, ShapeTextView shapeTextView,
      AppCompatTextView tvCurrentElectricityPercentage, AppCompatTextView tvQuotation,
      ShapeTextView tvQuotationContent, TextView tvRecordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryProgressView = batteryProgressView;
    this.calendarView = calendarView;
    this.clChargeProgress = clChargeProgress;
    this.clRecord = clRecord;
    this.gpQuotation = gpQuotation;
    this.ivChargeRecord = ivChargeRecord;
    this.ivRecordExpand = ivRecordExpand;
    this.shapeTextView = shapeTextView;
    this.tvCurrentElectricityPercentage = tvCurrentElectricityPercentage;
    this.tvQuotation = tvQuotation;
    this.tvQuotationContent = tvQuotationContent;
    this.tvRecordTitle = tvRecordTitle;
  }

  /**
   * The concrete binding implements this setter; getClick returns the proxy as last stored, or
   * null before any call.
   */
  public abstract void setClick(@Nullable ToolMainFragment.ClickProxy click);

  @Nullable
  public ToolMainFragment.ClickProxy getClick() {
    return mClick;
  }

  /** The status text shows the view model's statusText, followed while the lifecycle owner lives. */
  public abstract void setViewModel(@Nullable ToolMainViewModel viewModel);

  @Nullable
  public ToolMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_tool_main and returns the binding the runtime builds for
    // its root, cast to this type.
    return ViewDataBinding.<FragmentToolMainBinding>inflateInternal(inflater, R.layout.fragment_tool_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout_ attributes on the XML root are not applied until the caller
    // adds the view to a parent.
    return ViewDataBinding.<FragmentToolMainBinding>inflateInternal(inflater, R.layout.fragment_tool_main, null, false, component);
  }

  public static FragmentToolMainBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, the same one the inflate overloads without a
    // component pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolMainBinding)bind(component, view, R.layout.fragment_tool_main);
  }
}
