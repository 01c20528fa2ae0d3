/*
 * Holds typed references to the views of the edit-account screen, among them two EditText inputs,
 * a date text, a delete Button and a save image, together with its EditAccountViewModel. Instances
 * come from inflating activity_edit_account or from binding a view already inflated from it. The
 * overloads without a component pass the default binding component on, and the runtime returns a
 * subclass that sets the fields and implements setModel.
 */
package com.obtador.calendertool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.calendertool.R;
import com.obtador.calendertool.ui.activity.account.EditAccountViewModel;

/**
 * Every view field is final and set once in the constructor; after creation only the model can
 * change.
 */
public abstract class ActivityEditAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final Button delete;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final EditText number;

  @NonNull
  public final RelativeLayout rlNumber;

  @NonNull
  public final RelativeLayout rlRemarks;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final RelativeLayout rlUnitPrice;

  @NonNull
  public final ImageView save;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView ttRemarks;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final EditText unitPrice;

  /**
   * The subclass's setModel writes this field, and getModel returns it unchanged, so it is null
   * until a model is assigned.
   */
  @Bindable
  protected EditAccountViewModel mModel;

  /**
   * The arguments are positional and must follow the order the subclass supplies. Several share a
   * type (four RelativeLayouts, two EditTexts, two ImageViews), so a swap would compile but bind
   * the wrong view.
   */
  protected ActivityEditAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, Button delete, ImageView imgContent, EditText number, RelativeLayout rlNumber,
      RelativeLayout rlRemarks, RelativeLayout rlType, RelativeLayout rlUnitPrice, ImageView save,
      ScrollView scrollView, Toolbar toolbar, TextView ttRemarks, TextView tvType,
      EditText unitPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.delete = delete;
    this.imgContent = imgContent;
    this.number = number;
    this.rlNumber = rlNumber;
    this.rlRemarks = rlRemarks;
    this.rlType = rlType;
    this.rlUnitPrice = rlUnitPrice;
    this.save = save;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.ttRemarks = ttRemarks;
    this.tvType = tvType;
    this.unitPrice = unitPrice;
  }

  public abstract void setModel(@Nullable EditAccountViewModel model);

  @Nullable
  public EditAccountViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityEditAccountBinding>inflateInternal(inflater, R.layout.activity_edit_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and takes no layout parameters from
    // one.
    return ViewDataBinding.<ActivityEditAccountBinding>inflateInternal(inflater, R.layout.activity_edit_account, null, false, component);
  }

  public static ActivityEditAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the top of a tree inflated from activity_edit_account.
    return (ActivityEditAccountBinding)bind(component, view, R.layout.activity_edit_account);
  }
}
