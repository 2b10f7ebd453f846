/*
 * Data-binding class for a promo text block, with three String variables that feed a button and
 * two text views. Each setter stores its value in an inherited field, sets one dirty bit under the
 * instance lock, notifies its property id and requests a rebind. executeBindings later takes and
 * clears the bits and writes only the views whose bits are set. setVariable routes ids 11, 12 and
 * 24 to the same setters, so both paths share one dirty mask.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public class ProductTextBinding extends PromoBannerBindingBase {

    public long mDirtyFlags = -1L;
    public ProductTextBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // With no id map, all four slots come from view tags. Slot 0 is the root
        // LinearLayoutCompat, and slots 1 to 3 are the text views and the button.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ProductTextBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View rootView, final Object[] bindings) {
        super(bindingComponent, rootView, 0, (AppCompatButton)bindings[3], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1]);
        // Clears the tags on the mapped views once mapping has read them.
        this.button.setTag((Object)null);
        ((LinearLayoutCompat)bindings[0]).setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }
    
    // Bit 1 marks the button text, bit 2 the subtitle, bit 4 the title and bit 8 a full rebind.
    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so a setter running during the writes
            // below sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The local names follow the fields: subtitleLabel, set by setButtonText, goes to the
        // button, and buttonLabel, set by setSubtitleText, goes to subtitleView.
        final String buttonText = this.subtitleLabel;
        final String buttonText2 = this.buttonLabel;
        final String titleText = this.titleLabel;
        // Example: after only setSubtitleText the flags are 2. Then 2&0xA is nonzero, so
        // subtitleView updates, while the button and title checks both give 0. After invalidateAll
        // the flags are 8, and all three views update.
        final long n = 0xAL & mDirtyFlags;
        final long n2 = mDirtyFlags & 0xCL;
        if ((mDirtyFlags & 0x9L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, buttonText);
        }
        if (n2 != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if (n != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, buttonText2);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 on its own selects all three writes in executeBindings.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final void setButtonText(final String subtitleLabel) {
        this.subtitleLabel = subtitleLabel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to this setter.
        this.notifyPropertyChanged(11);
        this.requestRebind();
    }
    
    @Override
    public final void setTitleText(final String titleLabel) {
        this.titleLabel = titleLabel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(12);
        this.requestRebind();
    }
    
    @Override
    public final void setSubtitleText(final String buttonLabel) {
        this.buttonLabel = buttonLabel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(24);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            // A non-String argument fails the cast with a ClassCastException; null passes the cast
            // and is passed on.
            setButtonText((String) variable);
        } else if (12 == variableId) {
            setTitleText((String) variable);
        } else if (24 == variableId) {
            setSubtitleText((String) variable);
        } else {
            // Unknown ids leave the binding untouched, and the method returns false.
            variableSet = false;
        }
        return variableSet;
    }
}
