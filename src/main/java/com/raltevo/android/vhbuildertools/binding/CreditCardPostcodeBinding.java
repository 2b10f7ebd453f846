/*
 * Binds a postcode search form to a delivery view model. Six LiveData values reached through
 * viewModel.deliverySubscriptionVm feed the input field, four labels and the visibility of two
 * containers. Edits in the input field flow back into postcodeSearchInput through
 * postcodeTextListener. Each change sets a bit in mDirtyFlags, either from a LiveData observer
 * through onFieldChange or from setViewModel or invalidateAll, and asks for a rebind.
 * executeBindings then takes and clears the bits, and re-reads and re-applies only the values
 * whose masks overlap them.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel;
import com.raltevo.android.vhbuildertools.clickandcollect.ClickAndCollectViewModel;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.utils.ActivityUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CreditCardPostcodeBinding extends AddressFormBinding  {

    /**
     * Puts the ids of views that carry no binding expression into fixed slots 8 to 12 of the array
     * that mapBindings builds. Slots 0 to 7 hold the root and the views found through their
     * binding tags. The constructor then picks every view out by index.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(ResourceIds.tv_cc_title, 8);
        sViewIds.put(ResourceIds.til_cc_postcode_search, 9);
        sViewIds.put(ResourceIds.btn_cc_postcode_search, 10);
        sViewIds.put(ResourceIds.btn_cc_use_my_location, 11);
        sViewIds.put(ResourceIds.btn_cc_use_my_location2, 12);
    }
    // Writes the typed postcode back into the view model
    public final InverseBindingListener postcodeTextListener = new InverseBindingListener() {

        @Override
        public final void onChange() {
            // Runs on each text change in inputField and copies the current text into
            // deliverySubscriptionVm.postcodeSearchInput. If the view model,
            // deliverySubscriptionVm or postcodeSearchInput is null, the edit is dropped without
            // error.
            DeliveryViewModel deliveryViewModel = viewModel;
                String textString = inputField.getText().toString();
                if (deliveryViewModel != null) {
                    ClickAndCollectViewModel vm = deliveryViewModel.deliverySubscriptionVm;
                    if (vm != null) {
                        androidx.lifecycle.MutableLiveData<String> postcodeSearch = vm.postcodeSearchInput;
                        // setValue fires the observer registered at local field 1. That observer
                        // sets flag 0x2 and rebinds the input field.
                        // TextViewBindingAdapter.setText returns early when the text is unchanged,
                        // which stops the round trip from looping.
                        if (postcodeSearch != null) {
                            postcodeSearch.setValue(textString);
                        }
                    }
                }
        }
    };
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x80. Every
     * mask in executeBindings contains 0x80, so the first pass still binds every view.
     */
    public long mDirtyFlags = -1L;

    public CreditCardPostcodeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 13-slot array. The size must cover the
        // highest slot index in use, which is 12.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewIds));
    }
    private CreditCardPostcodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count. It must match the registration slots 0 to 5 used in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 6
                , (AppCompatButton) bindings[10]
                , (AppCompatButton) bindings[11]
                , (AppCompatButton) bindings[12]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[3]
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[9]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[7]
        );
        // Clears the tags that mapBindings used to find these views. setRootTag then ties this
        // binding to its root view.
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        this.inputField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because 0x80 alone reaches every block in executeBindings.
            // It is also the only bit that reinstalls the text watcher.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so case n handles the
        // LiveData registered at slot n. Ids outside 0 to 5 report no change.
        boolean rebind = true;
        switch (localFieldId) {
            case 0 :
                rebind = onChangeVmEnterPostcodeTitle((MutableLiveData<String>) object, fieldId);
                break;
            case 1 :
                rebind = onChangeVmPostcodeSearchInput((MutableLiveData<String>) object, fieldId);
                break;
            case 2 :
                rebind = onChangeVmNoResultFound((MutableLiveData<String>) object, fieldId);
                break;
            case 3 :
                rebind = onChangeVmResultPostCode((MutableLiveData<String>) object, fieldId);
                break;
            case 4 :
                rebind = onChangeVmTryAnotherPostcode((MutableLiveData<String>) object, fieldId);
                break;
            case 5 :
                rebind = onChangeVmResultsLiveData((MutableLiveData<Spanned>) object, fieldId);
                break;
            default:
                rebind = false;
                break;
        }
        return rebind;
    }
    private boolean onChangeVmEnterPostcodeTitle(MutableLiveData<String> ObservableField, int fieldId) {
        switch (fieldId) {
            // A fieldId of 0 means the whole value changed. The bit is set under the lock, and
            // returning true tells the base class to schedule a rebind. Other field ids are
            // ignored. The five handlers below follow the same pattern with bits 0x2 through 0x20.
            case 0 :
            {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default :
                    {
                return false;
            }
        }
    }
    private boolean onChangeVmPostcodeSearchInput(MutableLiveData<String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default :
                    {
                return false;
            }
        }
    }
    private boolean onChangeVmNoResultFound(MutableLiveData<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default :
                    {
                return false;
            }
        }
    }
    private boolean onChangeVmResultPostCode(MutableLiveData<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            default :
                    {
                return false;
            }
        }
    }
    private boolean onChangeVmTryAnotherPostcode(MutableLiveData<String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            default :
                    {
                return false;
            }
        }
    }
    private boolean onChangeVmResultsLiveData(MutableLiveData<Spanned> LiveData, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            default :
                    {
                return false;
            }
        }
    }

    @Override
    public final void setViewModel(DeliveryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // 55 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step matters. A change that arrives while
        // views are being updated sets a fresh bit and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelEnterPostcodeTitle = null;
        String viewModelPostcodeSearchInput = null;
        String viewModelNoResultFound = null;
        String viewModelTryAnotherPostcode = null;
        Spanned viewModelResultsLiveData = null;
        boolean resultPostCodeEmpty = false;
        boolean resultPostCodePresent = false;
        ClickAndCollectViewModel viewModelDeliverySubscriptionVm = null;
        MutableLiveData<String> viewModelEnterPostcodeTitleGet = null;
        MutableLiveData<String> viewModelPostcodeSearchInputGet = null;
        DeliveryViewModel viewModel = this.viewModel;
        MutableLiveData<String> viewModelTryAnotherPostcodeGet = null;
        MutableLiveData<String> viewModelNoResultFoundGet = null;
        MutableLiveData<Spanned> viewModelResultsLiveDataGet = null;
        String viewModelResultPostCode = null;
        MutableLiveData<String> viewModelResultPostCodeGet = null;

        // 0xff covers every flag, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


                // A null view model leaves deliverySubscriptionVm null, which leaves every
                // LiveData below null as well. Their registrations are then cleared, and the views
                // receive null text.
                if (viewModel != null) {
                    // read viewModel.deliverySubscriptionVm
                    viewModelDeliverySubscriptionVm = viewModel.deliverySubscriptionVm;
                }


                // Each mask is one value's own bit plus 0xc0, the view model bit and the
                // full-invalidation bit. For example, 0xc1 runs on flag 0x1, a new view model or
                // invalidateAll, but not on a postcodeSearchInput change (0x2).
                if ((dirtyFlags & 0xc1L) != 0) {


                        if (viewModelDeliverySubscriptionVm != null) {
                            // read viewModel.deliverySubscriptionVm.enterPostcodeTitle
                            viewModelEnterPostcodeTitleGet = viewModelDeliverySubscriptionVm.enterPostcodeTitle;
                        }
                    // Registers an observer on this LiveData at slot 0 and replaces any earlier
                    // one there. Passing null only removes the old observer, so a previous view
                    // model's LiveData stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelEnterPostcodeTitleGet);


                    if (viewModelEnterPostcodeTitleGet != null) {
                        viewModelEnterPostcodeTitle = viewModelEnterPostcodeTitleGet.getValue();
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {


                        if (viewModelDeliverySubscriptionVm != null) {
                            // read viewModel.deliverySubscriptionVm.postcodeSearchInput
                            viewModelPostcodeSearchInputGet = viewModelDeliverySubscriptionVm.postcodeSearchInput;
                        }
                    updateLiveDataRegistration(1, viewModelPostcodeSearchInputGet);


                    if (viewModelPostcodeSearchInputGet != null) {
                        viewModelPostcodeSearchInput = viewModelPostcodeSearchInputGet.getValue();
                    }
                }
                if ((dirtyFlags & 0xc4L) != 0) {


                        if (viewModelDeliverySubscriptionVm != null) {
                            // read viewModel.deliverySubscriptionVm.noResultFound
                            viewModelNoResultFoundGet = viewModelDeliverySubscriptionVm.noResultFound;
                        }
                    updateLiveDataRegistration(2, viewModelNoResultFoundGet);


                    if (viewModelNoResultFoundGet != null) {
                        viewModelNoResultFound = viewModelNoResultFoundGet.getValue();
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0) {


                        if (viewModelDeliverySubscriptionVm != null) {
                            // read viewModel.deliverySubscriptionVm.resultPostCode
                            viewModelResultPostCodeGet = viewModelDeliverySubscriptionVm.resultPostCode;
                        }
                    updateLiveDataRegistration(3, viewModelResultPostCodeGet);


                    if (viewModelResultPostCodeGet != null) {
                        viewModelResultPostCode = viewModelResultPostCodeGet.getValue();
                    }


                    // TextUtils.isEmpty is true for both null and an empty string. A missing view
                    // model or postcode therefore gives resultPostCodeEmpty true and
                    // resultPostCodePresent false, and any non-empty postcode flips both.
                    boolean resultPostCodeIsEmpty = TextUtils.isEmpty(viewModelResultPostCode);
                    resultPostCodeEmpty = resultPostCodeIsEmpty;
                    resultPostCodePresent = !resultPostCodeIsEmpty;
                }
                if ((dirtyFlags & 0xd0L) != 0) {


                        if (viewModelDeliverySubscriptionVm != null) {
                            // read viewModel.deliverySubscriptionVm.tryAnotherPostcode
                            viewModelTryAnotherPostcodeGet = viewModelDeliverySubscriptionVm.tryAnotherPostcode;
                        }
                    updateLiveDataRegistration(4, viewModelTryAnotherPostcodeGet);


                    if (viewModelTryAnotherPostcodeGet != null) {
                        viewModelTryAnotherPostcode = viewModelTryAnotherPostcodeGet.getValue();
                    }
                }
                // resultsLiveData carries Spanned text, and setText takes a CharSequence, so any
                // spans reach thirdLabel intact.
                if ((dirtyFlags & 0xe0L) != 0) {


                        if (viewModelDeliverySubscriptionVm != null) {
                            // read viewModel.deliverySubscriptionVm.resultsLiveData
                            viewModelResultsLiveDataGet = (MutableLiveData) viewModelDeliverySubscriptionVm.resultsLiveData;
                        }
                    updateLiveDataRegistration(5, viewModelResultsLiveDataGet);


                    if (viewModelResultsLiveDataGet != null) {
                        viewModelResultsLiveData = viewModelResultsLiveDataGet.getValue();
                    }
                }
        }

        // This block shares the 0xc8 mask with the resultPostCode read, so the two containers
        // always receive opposite values. firstContainer gets true exactly when the postcode is
        // empty.
        if ((dirtyFlags & 0xc8L) != 0) {
            BindingAdapters.setVisible(this.firstContainer, resultPostCodeEmpty);
            BindingAdapters.setVisible(this.secondContainer, resultPostCodePresent);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, viewModelPostcodeSearchInput);
        }
        // Only a full invalidation reaches this block, so the attribute and the watcher are
        // applied once and not on each view model or LiveData change. The null before, on and
        // after callbacks leave only the inverse listener attached.
        if ((dirtyFlags & 0x80L) != 0) {
            ActivityUtils.applyBooleanAttribute(this.inputField, Boolean.TRUE);
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, postcodeTextListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, viewModelEnterPostcodeTitle);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, viewModelNoResultFound);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.thirdLabel, viewModelResultsLiveData);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.fourthLabel, viewModelTryAnotherPostcode);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.deliverySubscriptionVm.enterPostcodeTitle
        flag 1 (0x2L): viewModel.deliverySubscriptionVm.postcodeSearchInput
        flag 2 (0x4L): viewModel.deliverySubscriptionVm.noResultFound
        flag 3 (0x8L): viewModel.deliverySubscriptionVm.resultPostCode
        flag 4 (0x10L): viewModel.deliverySubscriptionVm.tryAnotherPostcode
        flag 5 (0x20L): viewModel.deliverySubscriptionVm.resultsLiveData
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that the variable is not part of this
        // layout.
        if (55 == variableId) {
            setViewModel((DeliveryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
