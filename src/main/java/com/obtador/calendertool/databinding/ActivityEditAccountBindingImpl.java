/*
 * Connects the edit-account layout to an EditAccountViewModel. The model's five
 * MutableLiveData<String> values (date, remarks, number, price and type) are written into views,
 * and three EditTexts write typed text back into the matching LiveData. Each change is recorded as
 * a bit in mDirtyFlags by setModel, invalidateAll or a per-field change callback. executeBindings
 * later takes and clears those bits and rereads and redraws only the fields whose bits are set.
 * The date and type views are one-way, because no text listener feeds them back into the model.
 */
package com.obtador.calendertool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtador.calendertool.BR;
import com.obtador.calendertool.R;

public class ActivityEditAccountBindingImpl extends ActivityEditAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps layout ids to slots in the 16-entry bindings array. Slots 6 to 15 hold views the
        // binding only exposes. Slots 0 to 5 are taken by the root and the five views that carry
        // bound values, as the private constructor shows.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.save, 7);
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.rl_unit_price, 9);
        sViewsWithIds.put(R.id.rl_number, 10);
        sViewsWithIds.put(R.id.rl_type, 11);
        sViewsWithIds.put(R.id.rl_remarks, 12);
        sViewsWithIds.put(R.id.tt_remarks, 13);
        sViewsWithIds.put(R.id.img_content, 14);
        sViewsWithIds.put(R.id.delete, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView4;
    // listeners
    @Nullable
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.ldRemarks.getValue()
            java.lang.String inverse_modelLdRemarksGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // model
            com.obtador.calendertool.ui.activity.account.EditAccountViewModel model = mModel;
            // model.ldRemarks != null
            boolean modelLdRemarksJavaLangObjectNull = false;
            // model.ldRemarks
            androidx.lifecycle.MutableLiveData<java.lang.String> modelLdRemarks = null;



            // One boolean is reused for both null checks: first the model, then its LiveData.
            modelLdRemarksJavaLangObjectNull = (model) != (null);
            if (modelLdRemarksJavaLangObjectNull) {


                modelLdRemarks = model.getLdRemarks();

                modelLdRemarksJavaLangObjectNull = (modelLdRemarks) != (null);
                if (modelLdRemarksJavaLangObjectNull) {




                    // LiveData.setValue must be called on the main thread, which holds here
                    // because text watchers fire there.
                    modelLdRemarks.setValue(((java.lang.String) (inverse_modelLdRemarksGetValue)));
                }
            }
        }
    };
    /**
     * Same pattern as the remarks listener, but it reads the number EditText and writes
     * model.ldNumber.
     */
    private androidx.databinding.InverseBindingListener numberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.ldNumber.getValue()
            java.lang.String inverse_modelLdNumberGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(number);
            // model
            com.obtador.calendertool.ui.activity.account.EditAccountViewModel model = mModel;
            // model.ldNumber != null
            boolean modelLdNumberJavaLangObjectNull = false;
            // model.ldNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> modelLdNumber = null;



            modelLdNumberJavaLangObjectNull = (model) != (null);
            if (modelLdNumberJavaLangObjectNull) {


                modelLdNumber = model.getLdNumber();

                modelLdNumberJavaLangObjectNull = (modelLdNumber) != (null);
                if (modelLdNumberJavaLangObjectNull) {




                    modelLdNumber.setValue(((java.lang.String) (inverse_modelLdNumberGetValue)));
                }
            }
        }
    };
    /**
     * Same pattern again: the unitPrice EditText's text goes into model.ldPrice.
     */
    private androidx.databinding.InverseBindingListener unitPriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.ldPrice.getValue()
            java.lang.String inverse_modelLdPriceGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(unitPrice);
            // model
            com.obtador.calendertool.ui.activity.account.EditAccountViewModel model = mModel;
            // model.ldPrice != null
            boolean modelLdPriceJavaLangObjectNull = false;
            // model.ldPrice
            androidx.lifecycle.MutableLiveData<java.lang.String> modelLdPrice = null;



            modelLdPriceJavaLangObjectNull = (model) != (null);
            if (modelLdPriceJavaLangObjectNull) {


                modelLdPrice = model.getLdPrice();

                modelLdPriceJavaLangObjectNull = (modelLdPrice) != (null);
                if (modelLdPriceJavaLangObjectNull) {




                    modelLdPrice.setValue(((java.lang.String) (inverse_modelLdPriceGetValue)));
                }
            }
        }
    };

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x40. The
     * bit meanings are listed in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills 16 slots, using sViewsWithIds for
        // the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityEditAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 5 reserves one observer slot for each LiveData, with ids 0 to 4 used by
        // updateLiveDataRegistration. The cast order must match the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ScrollView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            );
        // Tags on the bound views are cleared once they have been mapped, so they no longer hold
        // binding markers.
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.number.setTag(null);
        this.tvType.setTag(null);
        this.unitPrice.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also attaches the three text listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x40 alone forces everything. Each field
                // mask includes it: 0x61 is 0x40, 0x20 and 0x01 together, so all five values are
                // reread.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change that arrived during a pass, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids so that a caller can tell the variable did not belong to
        // this layout.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obtador.calendertool.ui.activity.account.EditAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obtador.calendertool.ui.activity.account.EditAccountViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is part of every field mask. A new or null model therefore rereads all five
            // LiveData values and re-registers their observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        // Only schedules executeBindings instead of running it here, so several changes in a row
        // are combined into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 date, 1 remarks, 2
        // number, 3 price, 4 type. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLdDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelLdRemarks((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelLdNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelLdPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelLdType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLdDate(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLdDate, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true tells the base class to request a
        // rebind, and the set bit limits that rebind to this field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLdRemarks(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLdRemarks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLdNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLdNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLdPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLdPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLdType(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLdType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A change that arrives while this pass
        // runs sets new bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLdRemarksGetValue = null;
        com.obtador.calendertool.ui.activity.account.EditAccountViewModel model = mModel;
        java.lang.String modelLdTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLdDate = null;
        java.lang.String modelLdDateGetValue = null;
        java.lang.String modelLdNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLdType = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLdPrice = null;
        java.lang.String modelLdPriceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLdNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLdRemarks = null;

        // 0x7f covers all seven bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Reread the date if its own bit (0x1), the model bit (0x20) or the full bit (0x40) is
            // set. For example, after setModel only 0x20 is set, and 0x20 & 0x61 is non-zero.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.ldDate
                        modelLdDate = model.getLdDate();
                    }
                    // Called even when modelLdDate is null. This drops the observer on a previous
                    // model's LiveData, so a replaced or cleared model stops causing rebinds.
                    updateLiveDataRegistration(0, modelLdDate);


                    if (modelLdDate != null) {
                        // read model.ldDate.getValue()
                        modelLdDateGetValue = modelLdDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.ldRemarks
                        modelLdRemarks = model.getLdRemarks();
                    }
                    updateLiveDataRegistration(1, modelLdRemarks);


                    if (modelLdRemarks != null) {
                        // read model.ldRemarks.getValue()
                        modelLdRemarksGetValue = modelLdRemarks.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.ldNumber
                        modelLdNumber = model.getLdNumber();
                    }
                    updateLiveDataRegistration(2, modelLdNumber);


                    if (modelLdNumber != null) {
                        // read model.ldNumber.getValue()
                        modelLdNumberGetValue = modelLdNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.ldPrice
                        modelLdPrice = model.getLdPrice();
                    }
                    updateLiveDataRegistration(3, modelLdPrice);


                    if (modelLdPrice != null) {
                        // read model.ldPrice.getValue()
                        modelLdPriceGetValue = modelLdPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        // read model.ldType
                        modelLdType = model.getLdType();
                    }
                    updateLiveDataRegistration(4, modelLdType);


                    if (modelLdType != null) {
                        // read model.ldType.getValue()
                        modelLdTypeGetValue = modelLdType.getValue();
                    }
            }
        }
        // Each view update uses the same mask as its read, so a view is written only after its
        // value was reread. With a null model or LiveData, setText receives null.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, modelLdDateGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelLdRemarksGetValue);
        }
        // The watchers are attached only on a full invalidate, not on setModel. The listeners read
        // mModel when they fire, so they already follow a replaced model.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.number, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, numberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.unitPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, unitPriceandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.number, modelLdNumberGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, modelLdTypeGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitPrice, modelLdPriceGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.ldDate
        flag 1 (0x2L): model.ldRemarks
        flag 2 (0x4L): model.ldNumber
        flag 3 (0x8L): model.ldPrice
        flag 4 (0x10L): model.ldType
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}
