/*
 * Binds a group of five copies of one child layout, each wrapped as a StarRatingFilterBinding, and
 * on a full refresh gives each child its label from the strings star_rating_1 to star_rating_5. It
 * declares no variables of its own. Dirty bits come from invalidateAll and from the five children
 * through onFieldChange, executeBindings drains them under the lock, and every pass then flushes
 * all five children.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public class ReviewStarsPercentageBinding extends PaymentBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;

    static {
        // Root slot 0 includes the same child layout five times into slots 1 to 5. The constructor
        // passes bindings[5] down to bindings[1] to the superclass in that order.
        sIncludedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        String[] includeLayoutArray_0 = new String[]{"item_reviews_stars_percentage_child", "item_reviews_stars_percentage_child", "item_reviews_stars_percentage_child", "item_reviews_stars_percentage_child", "item_reviews_stars_percentage_child"};
        sIncludedLayouts.setIncludes(0, includeLayoutArray_0, new int[]{1, 2, 3, 4, 5}, new int[]{com.raltevo.android.vhbuildertools.resources3.LayoutIds.item_reviews_stars_percentage_child, com.raltevo.android.vhbuildertools.resources3.LayoutIds.item_reviews_stars_percentage_child, com.raltevo.android.vhbuildertools.resources3.LayoutIds.item_reviews_stars_percentage_child, com.raltevo.android.vhbuildertools.resources3.LayoutIds.item_reviews_stars_percentage_child, com.raltevo.android.vhbuildertools.resources3.LayoutIds.item_reviews_stars_percentage_child});
    }


    /**
     * Bits 1, 2, 4, 8 and 16 flag leftButton, rightButton, titleView, subtitleView and footerView,
     * and 32 is a full refresh. The constructor's invalidateAll replaces the initial all-ones
     * value with 32.
     */
    public long mDirtyFlags = -1;


    public ReviewStarsPercentageBinding(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, sIncludedLayouts, null));
    }

    private ReviewStarsPercentageBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 5, (StarRatingFilterBinding) bindings[5], (StarRatingFilterBinding) bindings[4], (StarRatingFilterBinding) bindings[3], (StarRatingFilterBinding) bindings[2], (StarRatingFilterBinding) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Each non-null child is linked to this binding as its container; the same is done for all
        // five.
        if (this.leftButton != null) {
            setContainedBinding(this.leftButton);
        }
        if (this.rightButton != null) {
            setContainedBinding(this.rightButton);
        }
        if (this.titleView != null) {
            setContainedBinding(this.titleView);
        }
        if (this.subtitleView != null) {
            setContainedBinding(this.subtitleView);
        }
        if (this.footerView != null) {
            setContainedBinding(this.footerView);
        }
        setRootTag(root);
        // Must come last, because invalidateAll calls invalidateAll on all five children, which
        // must already be assigned.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        StarRatingFilterBinding arg;
        StarRatingFilterBinding arg2;
        StarRatingFilterBinding arg3;
        StarRatingFilterBinding arg4;
        StarRatingFilterBinding arg5;
        String formattedString;
        String formattedString2;
        String formattedString3;
        String formattedString4;
        String formattedString5;

        // Copying and zeroing the mask under the lock means a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only bit 32 sets the labels. A change from a child sets one of bits 1 to 16, which skips
        // this block and only re-runs the children below.
        if ((dirtyFlags & 32) != 0) {
            arg = this.leftButton;
            // Example: after invalidateAll, leftButton gets star_rating_1, rightButton
            // star_rating_2, and so on up to footerView with star_rating_5. Strings come from the
            // root's resources, so they follow the current configuration.
            formattedString = getRoot().getResources().getString(com.raltevo.android.vhbuildertools.resources3.StringResources.star_rating_1);

            arg.setSearchTerm(formattedString);
            arg2 = this.rightButton;
            formattedString2 = getRoot().getResources().getString(com.raltevo.android.vhbuildertools.resources3.StringResources.star_rating_2);

            arg2.setSearchTerm(formattedString2);
            arg3 = this.titleView;
            formattedString3 = getRoot().getResources().getString(com.raltevo.android.vhbuildertools.resources3.StringResources.star_rating_3);

            arg3.setSearchTerm(formattedString3);
            arg4 = this.subtitleView;
            formattedString4 = getRoot().getResources().getString(com.raltevo.android.vhbuildertools.resources3.StringResources.star_rating_4);

            arg4.setSearchTerm(formattedString4);
            arg5 = this.footerView;
            formattedString5 = getRoot().getResources().getString(com.raltevo.android.vhbuildertools.resources3.StringResources.star_rating_5);

            arg5.setSearchTerm(formattedString5);
        }

        // Runs on every pass, in the reverse of the labelling order, so labels set above reach the
        // child views during this same call.
        executeBindingsOn(this.footerView);
        executeBindingsOn(this.subtitleView);
        executeBindingsOn(this.titleView);
        executeBindingsOn(this.rightButton);
        executeBindingsOn(this.leftButton);
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock first, then each child in turn; the
        // first child with pending work makes the result true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.footerView.hasPendingBindings()) {
            return true;
        }
        if (this.subtitleView.hasPendingBindings()) {
            return true;
        }
        if (this.titleView.hasPendingBindings()) {
            return true;
        }
        if (this.rightButton.hasPendingBindings()) {
            return true;
        }
        if (this.leftButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping pending child bits, since 32 relabels everything
            // and each child is invalidated just below.
            mDirtyFlags = 32;
        }
        this.footerView.invalidateAll();
        this.subtitleView.invalidateAll();
        this.titleView.invalidateAll();
        this.rightButton.invalidateAll();
        this.leftButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) {
        // Maps local fields 0 to 4 to bits 1, 2, 4, 8 and 16 for leftButton, rightButton,
        // titleView, subtitleView and footerView; any other id returns false.
        if (localFieldId == 0) {
            return doSetBindingLeftButton(index, (StarRatingFilterBinding) object);
        } else if (localFieldId == 1) {
            return doSetBindingRightButton(index, (StarRatingFilterBinding) object);
        } else if (localFieldId == 2) {
            return doSetBindingTitleView(index, (StarRatingFilterBinding) object);
        } else if (localFieldId == 3) {
            return doSetBindingSubtitleView(index, (StarRatingFilterBinding) object);
        } else if (localFieldId == 4) {
            return doSetBindingFooterView(index, (StarRatingFilterBinding) object);
        }
        return false;
    }


    /**
     * Only index 0 sets the child's bit and returns true; other indexes leave the mask untouched.
     * The four helpers below follow the same rule.
     */
    private boolean doSetBindingLeftButton(int index, StarRatingFilterBinding node) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean doSetBindingRightButton(int index, StarRatingFilterBinding node) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }


    private boolean doSetBindingTitleView(int index, StarRatingFilterBinding node) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean doSetBindingSubtitleView(int index, StarRatingFilterBinding node) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean doSetBindingFooterView(int index, StarRatingFilterBinding node) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
