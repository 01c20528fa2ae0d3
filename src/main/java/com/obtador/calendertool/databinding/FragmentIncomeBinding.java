/*
 * Declares the binding for the fragment_income layout: final references to its eleven views plus
 * an AccountViewModel variable, assigned once in the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_income, and both bind overloads end in
 * the base class's bind. Those calls return the concrete binding the library creates for that
 * layout id.
 */
package com.obtador.calendertool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.calendertool.R;
import com.obtador.calendertool.ui.fragment.account.AccountViewModel;

public abstract class FragmentIncomeBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected AccountViewModel mModel;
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
    public final TextView ttRemarks;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final EditText unitPrice;

    /**
     * Stores the views in the order received. _localFieldCount is the number of observable slots
     * the concrete subclass will register.
     */
    protected FragmentIncomeBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount, TextView date, Button delete, ImageView imgContent, EditText number, RelativeLayout rlNumber, RelativeLayout rlRemarks, RelativeLayout rlType, RelativeLayout rlUnitPrice, TextView ttRemarks, TextView tvType, EditText unitPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.delete = delete;
        this.imgContent = imgContent;
        this.number = number;
        this.rlNumber = rlNumber;
        this.rlRemarks = rlRemarks;
        this.rlType = rlType;
        this.rlUnitPrice = rlUnitPrice;
        this.ttRemarks = ttRemarks;
        this.tvType = tvType;
        this.unitPrice = unitPrice;
    }

    /**
     * Implementations store the model in mModel and schedule a rebind, so views change on the next
     * binding pass, not at once.
     */
    public abstract void setModel(@Nullable AccountViewModel Model);

    @Nullable
    public AccountViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. When it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<FragmentIncomeBinding>inflateInternal(inflater, R.layout.fragment_income, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must add the returned root view to a
        // hierarchy.
        return ViewDataBinding.<FragmentIncomeBinding>inflateInternal(inflater, R.layout.fragment_income, null, false, component);
    }
    @NonNull
    public static FragmentIncomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIncomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_income layout, or the library cannot
        // match it to this binding.
        return (FragmentIncomeBinding)bind(component, view, R.layout.fragment_income);
    }
}
