/*
 * Binds the income form's views to an AccountViewModel. Six MutableLiveData fields of the model
 * fill a date label, a type label, three edit boxes and the visibility of a delete button, and
 * edits in the remarks, number and unit price boxes are written back into the matching LiveData.
 * The constructor finds the views and marks everything dirty. setModel and the LiveData change
 * callbacks OR bits into mDirtyFlags. executeBindings then snapshots those bits, re-reads and
 * re-observes only the affected LiveData, and pushes their values into the views, with the meaning
 * of each bit given by the flag mapping at the end of the class.
 */
package com.obtador.calendertool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtador.calendertool.BR;
import com.obtador.calendertool.R;

public class FragmentIncomeBindingImpl extends FragmentIncomeBinding  {

    /**
     * There are no included layouts. sViewsWithIds maps view ids that carry no binding expression
     * to their slots 7 to 12 in the bindings array, while slots 0 to 6 hold the root and the views
     * reached through binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_unit_price, 7);
        sViewsWithIds.put(R.id.rl_number, 8);
        sViewsWithIds.put(R.id.rl_type, 9);
        sViewsWithIds.put(R.id.rl_remarks, 10);
        sViewsWithIds.put(R.id.tt_remarks, 11);
        sViewsWithIds.put(R.id.img_content, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.EditText mboundView4;

    public FragmentIncomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each index 0 to 12 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentIncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields, matching the LiveData ids 0 to 5 used by
        // onFieldChange and updateLiveDataRegistration; the array slots are handed to the parent's
        // view fields in its constructor's order.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            );
        // Clearing the tags used for binding lookup leaves these views untagged; mboundView0 is
        // the ScrollView root and mboundView4 is the remarks edit box bound two-way below.
        this.date.setTag(null);
        this.delete.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.number.setTag(null);
        this.tvType.setTag(null);
        this.unitPrice.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x80 alone; every mask in executeBindings includes 0x80, so
     * the next pass rebinds every view and installs the text watchers, e.g. 0x80 & 0xc1 is
     * non-zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a bind is still owed; the read is under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.model is accepted; any other id returns false so the caller can tell the variable is
     * not in this layout, and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obtador.calendertool.ui.fragment.account.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every LiveData mask (0xc1 through 0xe0), so a new model makes the next pass
     * re-read and re-register all six LiveData fields, while the text watchers, gated by 0x80
     * only, are left as they are.
     */
    @Override
    public void setModel(@Nullable com.obtador.calendertool.ui.fragment.account.AccountViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the id passed to
     * updateLiveDataRegistration, so ids 0 to 5 map to date, remarks, number, edit, price and
     * type, and an unknown id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLdDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelLdRemarks((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelLdNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelLdEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelLdPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelLdType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers sets one bit, 0x1 through 0x20 in id order, when fieldId is 0, the
     * value delivered for a LiveData change, and returns true so a rebind is requested; any other
     * fieldId is ignored.
     */
    private boolean onChangeModelLdDate(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLdDate, int fieldId) {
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
    private boolean onChangeModelLdEdit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLdEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLdPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLdPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLdType(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLdType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLdDateGetValue = null;
        java.lang.String modelLdRemarksGetValue = null;
        int modelLdEditViewVISIBLEViewGONE = 0;
        java.lang.String modelLdNumberGetValue = null;
        java.lang.Boolean modelLdEditGetValue = null;
        java.lang.String modelLdPriceGetValue = null;
        java.lang.String modelLdTypeGetValue = null;
        com.obtador.calendertool.ui.fragment.account.AccountViewModel model = mModel;
        boolean modelLdEditBoolean0;

        // 0xff covers bits 0 to 7, every bit that a change, setModel or invalidateAll can set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each block runs when its own LiveData bit, the model bit 0x40 or the full-rebind bit
            // 0x80 is set; 0xc1 is 0x80 | 0x40 | 0x1.
            if ((dirtyFlags & 0xc1L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> modelLdDate = null;
                    if (model != null) {
                        // read model.ldDate
                        modelLdDate = model.getLdDate();
                    }
                    // Registration observes the current LiveData under id 0 and drops whatever was
                    // held under that id, so swapping the model moves the observer; with a null
                    // model or LiveData the value stays null and the label is set to that null.
                    updateLiveDataRegistration(0, modelLdDate);

                    if (modelLdDate != null) {
                        // read model.ldDate.getValue()
                        modelLdDateGetValue = modelLdDate.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> modelLdRemarks = null;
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
            if ((dirtyFlags & 0xc4L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> modelLdNumber = null;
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
            if ((dirtyFlags & 0xc8L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLdEdit = null;
                    if (model != null) {
                        // read model.ldEdit
                        modelLdEdit = model.getLdEdit();
                    }
                    updateLiveDataRegistration(3, modelLdEdit);

                    // The value read may be null; safeUnbox below maps null to false, so a missing
                    // model, LiveData or value hides the delete button with GONE instead of
                    // throwing.
                    if (modelLdEdit != null) {
                        // read model.ldEdit.getValue()
                        modelLdEditGetValue = modelLdEdit.getValue();
                    }


                    // read safeUnbox(model.ldEdit.getValue())
                    modelLdEditBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(modelLdEditGetValue);
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(modelLdEditBoolean0) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read safeUnbox(model.ldEdit.getValue()) ? View.VISIBLE : View.GONE
                    modelLdEditViewVISIBLEViewGONE = modelLdEditBoolean0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xd0 is 0x80 | 0x40 | 0x10, the price bit.
            if ((dirtyFlags & 0xd0L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> modelLdPrice = null;
                    if (model != null) {
                        // read model.ldPrice
                        modelLdPrice = model.getLdPrice();
                    }
                    updateLiveDataRegistration(4, modelLdPrice);

                    if (modelLdPrice != null) {
                        // read model.ldPrice.getValue()
                        modelLdPriceGetValue = modelLdPrice.getValue();
                    }
            }
            // 0xe0 is 0x80 | 0x40 | 0x20, the type bit.
            if ((dirtyFlags & 0xe0L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> modelLdType = null;
                    if (model != null) {
                        // read model.ldType
                        modelLdType = model.getLdType();
                    }
                    updateLiveDataRegistration(5, modelLdType);

                    if (modelLdType != null) {
                        // read model.ldType.getValue()
                        modelLdTypeGetValue = modelLdType.getValue();
                    }
            }
        }
        // Views are written under the same masks used to read them, so a change that sets only 0x2
        // updates only the remarks box and leaves the other views untouched.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, modelLdDateGetValue);
        }
        // The delete button only changes visibility, using the value computed in the 0xc8 read
        // block above.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.delete.setVisibility(modelLdEditViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelLdRemarksGetValue);
        }
        // Watchers are attached only on a full rebind (0x80) and are not touched by model or
        // LiveData changes; typing in one of these boxes calls the matching InverseBindingListener
        // below.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.number, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, numberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.unitPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, unitPriceandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.number, modelLdNumberGetValue);
        }
        // tvType is a plain TextView, so the type flows one way only and no watcher writes it
        // back.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, modelLdTypeGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitPrice, modelLdPriceGetValue);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the remarks text and stores it in model.ldRemarks; with no model or no LiveData
        // the edit is dropped. The store fires the LiveData observer, sets bit 0x2 and rebinds the
        // box with the same text, which TextViewBindingAdapter.setText leaves alone when it
        // matches the current text, so the round trip stops there.
        @Override
        public void onChange() {
            // Inverse of model.ldRemarks.getValue()
            //         is model.ldRemarks.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // model
            com.obtador.calendertool.ui.fragment.account.AccountViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.ldRemarks
            androidx.lifecycle.MutableLiveData<java.lang.String> modelLdRemarks = null;
            // model.ldRemarks != null
            boolean modelLdRemarksJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelLdRemarks = model.getLdRemarks();

                modelLdRemarksJavaLangObjectNull = (modelLdRemarks) != (null);
                if (modelLdRemarksJavaLangObjectNull) {




                    modelLdRemarks.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the remarks listener, for the number box into model.ldNumber; the rebind
     * then goes through bit 0x4.
     */
    private androidx.databinding.InverseBindingListener numberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.ldNumber.getValue()
            //         is model.ldNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(number);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.ldNumber != null
            boolean modelLdNumberJavaLangObjectNull = false;
            // model.ldNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> modelLdNumber = null;
            // model
            com.obtador.calendertool.ui.fragment.account.AccountViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelLdNumber = model.getLdNumber();

                modelLdNumberJavaLangObjectNull = (modelLdNumber) != (null);
                if (modelLdNumberJavaLangObjectNull) {




                    modelLdNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the unit price box into model.ldPrice, followed by a rebind through bit
     * 0x10.
     */
    private androidx.databinding.InverseBindingListener unitPriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.ldPrice.getValue()
            //         is model.ldPrice.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(unitPrice);
            // localize variables for thread safety
            // model.ldPrice != null
            boolean modelLdPriceJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.ldPrice
            androidx.lifecycle.MutableLiveData<java.lang.String> modelLdPrice = null;
            // model
            com.obtador.calendertool.ui.fragment.account.AccountViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelLdPrice = model.getLdPrice();

                modelLdPriceJavaLangObjectNull = (modelLdPrice) != (null);
                if (modelLdPriceJavaLangObjectNull) {




                    modelLdPrice.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.ldDate
        flag 1 (0x2L): model.ldRemarks
        flag 2 (0x4L): model.ldNumber
        flag 3 (0x8L): model.ldEdit
        flag 4 (0x10L): model.ldPrice
        flag 5 (0x20L): model.ldType
        flag 6 (0x40L): model
        flag 7 (0x80L): null
        flag 8 (0x100L): safeUnbox(model.ldEdit.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): safeUnbox(model.ldEdit.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
