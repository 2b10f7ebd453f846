/*
 * Binds a search term string to maxRatingText in both directions. setSearchTerm, or setVariable
 * with id 51, stores the value in mLabel, sets flag 0x1 and requests a rebind, and executeBindings
 * then writes it into the text view. Edits in the text view come back through textListener, which
 * calls setSearchTerm with the new text. Bit 0x2 marks a full invalidation, which also installs
 * the text watcher. No fields are observed, so onFieldChange never asks for a rebind.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

import uk.co.ralvavio.nbrownapp.ui.StarRatingSeekBar;

public class ReviewRatingBinding extends StarRatingFilterBinding  {

    /**
     * Ids of views without binding expressions go to slots 2 to 5 of the six-slot array from
     * mapBindings. Slot 0 holds the root and slot 1 the tagged maxRatingText.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(ResourceIds.cl_root, 2);
        sViewIds.put(ResourceIds.cl_star_rating, 3);
        sViewIds.put(ResourceIds.pb_review_fit, 4);
        sViewIds.put(ResourceIds.tv_number_of_reviews, 5);
    }
    // Pushes the edited text back into the search term
    public final InverseBindingListener textListener = new InverseBindingListener() {

        @Override
        public final void onChange() {
            // The rebind that follows sets the same text back. TextViewBindingAdapter.setText
            // skips it when nothing changed, so typing does not loop.
            setSearchTerm(maxRatingText.getText().toString());
        }
    };
    public long mDirtyFlags = -1L;

    public ReviewRatingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIds));
    }
    private ReviewRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (StarRatingSeekBar) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.maxRatingText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is part of both masks in executeBindings, so a full invalidation both rewrites
            // the text and installs the watcher.
            mDirtyFlags = 0x2L;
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

        return false;
    }

    @Override
    public final void setSearchTerm(String searchTerm) {
        this.mLabel = searchTerm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 51 is the id that setVariable maps to this setter.
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String searchTerm = this.mLabel;

        // 0x3 covers a new search term (0x1) and a full invalidation (0x2). A search term change
        // alone does not reinstall the watcher, which is guarded by 0x2 only.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.maxRatingText, searchTerm);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.maxRatingText, null, null, null, textListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): searchTerm
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that the variable is not part of this
        // layout.
        if (51 == variableId) {
            setSearchTerm((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
