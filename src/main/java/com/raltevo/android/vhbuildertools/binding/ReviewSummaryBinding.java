/*
 * Drives the review summary section through data binding. The constructor maps ten view slots,
 * including an included image-list layout, passes them to CheckoutBinding and links the included
 * binding as a child. Setters for quantity, visible and expanded store the value, set a dirty bit
 * and request a rebind. executeBindings later reads and clears the bits and updates only the
 * affected views: the action button follows visible, and the footer shows only when expanded is
 * true and quantity is above zero. Invalidation, pending-binding checks and the lifecycle owner
 * are also forwarded to the included binding.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class ReviewSummaryBinding extends CheckoutBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    // Pending-rebind bits; starts fully dirty until the first invalidateAll().
    public long mDirtyFlags;

    public ReviewSummaryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots using both the include table and the id table; the static
        // block runs at class load, so both tables are ready before any instance exists.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    static {
        sIncludes = new IncludedLayouts(10);
        // Declares that the view in slot 1 includes include_review_image_recycler, whose binding
        // is stored in slot 7 and is passed on as infoBinding.
        sIncludes.setIncludes(1,
                new String[]{"include_review_image_recycler"},
                new int[]{7},
                new int[]{LayoutIds.include_review_image_recycler});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.layout_overall_review, 4);
        sViewsWithIds.put(ResourceIds.layout_read_reviews_fit, 5);
        sViewsWithIds.put(ResourceIds.layout_read_reviews_bars, 6);
        sViewsWithIds.put(ResourceIds.tv_review_recommend, 8);
        sViewsWithIds.put(ResourceIds.tv_review_fit_heading, 9);
    }
    private ReviewSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, which onFieldChange treats as the
        // ListBindingBase at local id 0. Sub-bindings for the overall rating, bar and fit views
        // are created only when those views exist, and are null otherwise.
        super(bindingComponent,
                root,
                1,
                (AppCompatButton) bindings[3],
                bindings[4] != null ? ReviewOverallRatingBinding.bind((View) bindings[4]) : null,
                bindings[6] != null ? ReviewRatingsBinding.bind((View) bindings[6]) : null,
                bindings[5] != null ? ReviewFitSliderBinding.bind((View) bindings[5]) : null,
                (ListBindingBase) bindings[7],
                (LinearLayout) bindings[0],
                (LinearLayout) bindings[1],
                (TextView) bindings[9],
                (TextView) bindings[8]);
        this.mDirtyFlags = -1;
        this.actionButton.setTag(null);
        // Links the included binding to this one as its container, only if it is present.
        ViewDataBinding viewDataBinding = (ViewDataBinding) this.infoBinding;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        setRootTag((View) root);
        // Sets bit 16 and invalidates the included binding, so the first executeBindings applies
        // all three variables even if none was set.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A fieldId of 0 on local field 0 sets bit 1 and returns true to ask for a rebind; any
        // other field id or local field is ignored.
        switch (localFieldId) {
            case 0:
                ListBindingBase listBindingBase = (ListBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 1;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        boolean booleanVisible;
        long j;
        boolean hasReviews;
        boolean visibilityFit;
        boolean expanded;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a setter that runs during this
            // pass sets fresh bits and requests another rebind instead of being lost.
            j = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer reviewCount2 = this.quantity;
        Boolean visible = this.visible;
        Boolean expanded2 = this.expanded;
        // Mask 20 is bits 16 and 4, meaning a full invalidation or setVisible. safeUnbox turns a
        // null Boolean into false.
        if ((j & 20) != 0) {
            booleanVisible = ViewDataBinding.safeUnbox(visible);
        } else {
            booleanVisible = false;
        }
        // Mask 26 is bits 16, 8 and 2, meaning invalidation, setExpanded or setQuantity. The
        // branch records the unboxed expanded value as bit 64 for true or bit 32 for false, in the
        // local copy only.
        if ((j & 26) != 0) {
            boolean safeUnboxBoolean = ViewDataBinding.safeUnbox(expanded2);
            if ((j & 26) != 0) {
                if (safeUnboxBoolean) {
                    j |= 64;
                } else {
                    j |= 32;
                }
            }
            expanded = safeUnboxBoolean;
        } else {
            expanded = false;
        }
        // hasReviews needs bit 64, so it is true only when expanded is true and the unboxed count
        // is above zero; a null quantity unboxes to 0.
        if ((j & 64) == 0 || ViewDataBinding.safeUnbox(reviewCount2) <= 0) {
            hasReviews = false;
        } else {
            hasReviews = true;
        }
        // Example: setExpanded(true) with quantity 3 gives j = 8, then 8 | 64 = 72. Since 72 & 26
        // is nonzero, expanded is true and 3 > 0, visibilityFit is true and the footer is shown.
        // With quantity 0 or null, the footer is hidden.
        if ((j & 26) == 0 || !expanded) {
            visibilityFit = false;
        } else {
            visibilityFit = hasReviews;
        }
        if ((20 & j) != 0) {
            BindingAdapters.setVisible(this.actionButton, booleanVisible);
        }
        if ((j & 26) != 0) {
            BindingAdapters.setVisible(this.footerLayout, visibilityFit);
        }
        // The included binding is executed on every pass, whether or not any of this binding's
        // bits were set.
        this.infoBinding.executePendingBindings();
    }

    @Override
    public final void setQuantity(Integer quantity) {
        this.quantity = quantity;
        synchronized (this) {
            // Bit 2 falls only in mask 26, so a new count re-evaluates the footer but not the
            // action button.
            this.mDirtyFlags |= 2;
        }
        // The id passed here is the same one setVariable routes to this setter.
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public final void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            // Bit 4 falls only in mask 20, so it updates the action button alone.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public final void setExpanded(Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            // Bit 8 falls in mask 26 and re-evaluates the footer.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any earlier bits; 16 is in both masks, so every view update runs
            // on the next pass.
            this.mDirtyFlags = 16;
        }
        this.infoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Work is pending if this binding has dirty bits or the included binding reports its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.infoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout is given the same lifecycle owner as this binding.
        this.infoBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes by variable id to the matching setter, and the cast throws ClassCastException if
        // the value has another type. Any other id returns false, telling the caller this layout
        // has no such variable.
        boolean variableSet = true;
        if (44 == variableId) {
            setQuantity((Integer) variable);
        } else if (46 == variableId) {
            setVisible((Boolean) variable);
        } else if (45 == variableId) {
            setExpanded((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
