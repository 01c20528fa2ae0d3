/*
 * Keeps the account screen's four text views in step with four String LiveData values of the view
 * model. setModel, or a change in any watched LiveData, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes the bits, reads again only the values whose bits are set,
 * re-registers observation of the current LiveData objects and writes the strings into the views.
 * onFieldChange uses the local field index each LiveData was registered under to route its change
 * to the handler that sets that value's bit.
 */
package com.obtador.calendertool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtador.calendertool.BR;
import com.obtador.calendertool.R;

public class ActivityAccountBindingImpl extends ActivityAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 4 are
        // absent from this map because the runtime finds those views by tag, which is why the
        // constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 5);
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar_layout, 7);
        sViewsWithIds.put(R.id.iv_bg, 8);
        sViewsWithIds.put(R.id.icon_month, 9);
        sViewsWithIds.put(R.id.tt_income, 10);
        sViewsWithIds.put(R.id.tt_out, 11);
        sViewsWithIds.put(R.id.tt_ce, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.parent, 14);
        sViewsWithIds.put(R.id.iv_avatar, 15);
        sViewsWithIds.put(R.id.add, 16);
    }

    public ActivityAccountBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the array, one slot for each index from 0 to 16 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local observable field count, matching registration indices 0 to 3 in
        // executeBindings. bindings[0], the SwipeRefreshLayout, is the top view, while the field
        // named root receives the CoordinatorLayout from slot 5.
        super(bindingComponent, root, 4
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags the runtime used to find the expression-bound text views and the top
        // view.
        this.ce.setTag(null);
        this.income.setTag(null);
        this.month.setTag(null);
        this.out.setTag(null);
        this.refresh.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass writes all four texts; each text is
        // null while no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh flag and is part of every mask in executeBindings, so
                // this single bit makes all four sections run. Overwriting the earlier bits
                // therefore loses nothing.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes made before the next frame cost one pass.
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
        // Only the model variable is accepted; for any other id the call changes nothing and
        // returns false.
        if (BR.model == variableId) {
            setModel((com.obtador.calendertool.ui.activity.account.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obtador.calendertool.ui.activity.account.AccountViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 0x10 is part of all four masks, so a new model refreshes every text and moves
            // observation over to the new model's LiveData objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration, so 0 to 3 stand for
        // ldIncome, ldOutPay, ldTotal and ldMonth. Any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLdIncome((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelLdOutPay((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelLdTotal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelLdMonth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLdIncome(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLdIncome, int fieldId) {
        // Only a change to the value as a whole (fieldId 0) sets flag 0x1. Returning true tells
        // the runtime to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLdOutPay(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLdOutPay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLdTotal(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLdTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLdMonth(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLdMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLdIncomeGetValue = null;
        java.lang.String modelLdOutPayGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLdMonth = null;
        java.lang.String modelLdTotalGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLdIncome = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLdOutPay = null;
        com.obtador.calendertool.ui.activity.account.AccountViewModel model = mModel;
        java.lang.String modelLdMonthGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLdTotal = null;

        // 0x3f covers all six flags; when none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines ldIncome's flag 0x1 with the model flag 0x10 and the full-refresh flag
            // 0x20. Example: an ldIncome change leaves dirtyFlags at 0x1; 0x1 & 0x31 is nonzero,
            // while 0x1 & 0x32, 0x34 and 0x38 are all zero, so only income is read and written.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read model.ldIncome
                    modelLdIncome = model != null ? model.getLdIncome() : null;
                    // Registers whatever LiveData the model now returns as local field 0,
                    // replacing any earlier registration; a null model or null LiveData means
                    // nothing is observed in this slot.
                    updateLiveDataRegistration(0, modelLdIncome);


                    if (modelLdIncome != null) {
                        // read model.ldIncome.getValue()
                        modelLdIncomeGetValue = modelLdIncome.getValue();
                    }
            }
            // 0x32 is ldOutPay's flag 0x2 plus the model and full-refresh flags; 0x34 and 0x38
            // follow the same pattern for ldTotal and ldMonth.
            if ((dirtyFlags & 0x32L) != 0) {
                    // read model.ldOutPay
                    modelLdOutPay = model != null ? model.getLdOutPay() : null;
                    updateLiveDataRegistration(1, modelLdOutPay);


                    if (modelLdOutPay != null) {
                        // read model.ldOutPay.getValue()
                        modelLdOutPayGetValue = modelLdOutPay.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read model.ldTotal
                    modelLdTotal = model != null ? model.getLdTotal() : null;
                    updateLiveDataRegistration(2, modelLdTotal);


                    if (modelLdTotal != null) {
                        // read model.ldTotal.getValue()
                        modelLdTotalGetValue = modelLdTotal.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read model.ldMonth
                    modelLdMonth = model != null ? model.getLdMonth() : null;
                    updateLiveDataRegistration(3, modelLdMonth);


                    if (modelLdMonth != null) {
                        // read model.ldMonth.getValue()
                        modelLdMonthGetValue = modelLdMonth.getValue();
                    }
            }
        }
        // Each text is written only under the same mask that read it, so views whose values were
        // not read in this pass keep their text instead of being set to null.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ce, modelLdTotalGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.income, modelLdIncomeGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.month, modelLdMonthGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.out, modelLdOutPayGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.ldIncome
        flag 1 (0x2L): model.ldOutPay
        flag 2 (0x4L): model.ldTotal
        flag 3 (0x8L): model.ldMonth
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
