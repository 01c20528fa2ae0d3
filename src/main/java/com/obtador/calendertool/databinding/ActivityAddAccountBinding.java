/*
 * Holds typed references to the views of the add-account layout, among them a ViewPager and a
 * MagicIndicator. Instances are made by inflating that layout or by binding a view already
 * inflated from it. The overloads without a component pass the default binding component on, and
 * the runtime supplies the concrete subclass that sets the fields through the protected
 * constructor. No model variable is declared here.
 */
package com.obtador.calendertool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obtador.calendertool.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityAddAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlToolBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views are positional; reordering parameters of the same type, such as back and imgSave,
   * would compile but bind the wrong views.
   */
  protected ActivityAddAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView imgSave, MagicIndicator magicIndicator, RelativeLayout rlToolBar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.imgSave = imgSave;
    this.magicIndicator = magicIndicator;
    this.rlToolBar = rlToolBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityAddAccountBinding>inflateInternal(inflater, R.layout.activity_add_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and takes no layout parameters from
    // one.
    return ViewDataBinding.<ActivityAddAccountBinding>inflateInternal(inflater, R.layout.activity_add_account, null, false, component);
  }

  public static ActivityAddAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the top of a tree inflated from activity_add_account.
    return (ActivityAddAccountBinding)bind(component, view, R.layout.activity_add_account);
  }
}
