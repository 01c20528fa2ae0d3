/*
 * Holds typed references to the views of the account screen layout, together with its
 * AccountViewModel. Instances are made either by inflating that layout or by binding a view
 * already inflated from it. The overloads without a component argument pass the default binding
 * component to the overloads that take one. Those overloads hand the layout id to the data binding
 * runtime, which returns a concrete subclass that fills the fields through the protected
 * constructor and implements setModel.
 */
package com.obtador.calendertool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obtador.calendertool.R;
import com.obtador.calendertool.ui.activity.account.AccountViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Callers reach the views through the public final fields, which are set once in the constructor,
 * so each field points at the same view for the binding's whole lifetime.
 */
public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView ce;

  @NonNull
  public final ImageView iconMonth;

  @NonNull
  public final TextView income;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView out;

  @NonNull
  public final RecyclerView parent;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * This field is a CoordinatorLayout inside the layout, not the layout's top view; the subclass
   * fills it from slot 5, while the top view is the SwipeRefreshLayout in slot 0.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView ttCe;

  @NonNull
  public final TextView ttIncome;

  @NonNull
  public final TextView ttOut;

  /**
   * The subclass's setModel writes this field, and getModel returns it unchanged, so it is null
   * until a model is assigned.
   */
  @Bindable
  protected AccountViewModel mModel;

  /**
   * _localFieldCount is the number of observable values the subclass can watch. The views are
   * positional and arrive in the order the subclass extracts them, so swapping two arguments of
   * the same type would compile but bind the wrong view.
   */
  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton add, AppBarLayout appBar, TextView ce, ImageView iconMonth,
      TextView income, ImageView ivAvatar, ImageView ivBg, TextView month, TextView out,
      RecyclerView parent, SwipeRefreshLayout refresh, CoordinatorLayout root, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout, TextView ttCe, TextView ttIncome, TextView ttOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.appBar = appBar;
    this.ce = ce;
    this.iconMonth = iconMonth;
    this.income = income;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.month = month;
    this.out = out;
    this.parent = parent;
    this.refresh = refresh;
    this.root = root;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.ttCe = ttCe;
    this.ttIncome = ttIncome;
    this.ttOut = ttOut;
  }

  public abstract void setModel(@Nullable AccountViewModel model);

  @Nullable
  public AccountViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned tree is never attached and takes no layout
    // parameters from one.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the top of a tree inflated from activity_account.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
