package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Binds five included star-rating child rows and gives each one its label string.
 */
public class ReviewStarsPercentageBinding extends PaymentBindingBase {

    public static final com.raltevo.android.vhbuildertools.x5.n.i sIncludedLayouts;

    static {
        // Six slots: slot 0 is the root LinearLayout and slots 1 to 5 are the included children.
        sIncludedLayouts = new com.raltevo.android.vhbuildertools.x5.n.i(6);
        // The same child layout is included five times, once per slot 1 to 5.
        String[] includeLayoutArray_0 = new String[]{"item_reviews_stars_percentage_child", "item_reviews_stars_percentage_child", "item_reviews_stars_percentage_child", "item_reviews_stars_percentage_child", "item_reviews_stars_percentage_child"};
        sIncludedLayouts.a(0, new int[]{1, 2, 3, 4, 5}, new int[]{com.raltevo.android.vhbuildertools.resources3.LayoutIds.item_reviews_stars_percentage_child, com.raltevo.android.vhbuildertools.resources3.LayoutIds.item_reviews_stars_percentage_child, com.raltevo.android.vhbuildertools.resources3.LayoutIds.item_reviews_stars_percentage_child, com.raltevo.android.vhbuildertools.resources3.LayoutIds.item_reviews_stars_percentage_child, com.raltevo.android.vhbuildertools.resources3.LayoutIds.item_reviews_stars_percentage_child}, includeLayoutArray_0);
    }


    public long mDirtyFlags = -1;


    public ReviewStarsPercentageBinding(com.raltevo.android.vhbuildertools.x5.e dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, m(root, 6, sIncludedLayouts, null));
    }

    private ReviewStarsPercentageBinding(com.raltevo.android.vhbuildertools.x5.e dataBindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed fields (ids 0 to 4). The children are mapped in reverse:
        // slot 5 goes to leftButton and slot 1 to footerView.
        super(dataBindingComponent, root, 5, (StarRatingFilterBinding) bindings[5], (StarRatingFilterBinding) bindings[4], (StarRatingFilterBinding) bindings[3], (StarRatingFilterBinding) bindings[2], (StarRatingFilterBinding) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Links each child binding back to this one; the null checks tolerate a missing include.
        if (this.leftButton != null) {
            this.leftButton.R = this;
        }
        if (this.rightButton != null) {
            this.rightButton.R = this;
        }
        if (this.titleView != null) {
            this.titleView.R = this;
        }
        if (this.subtitleView != null) {
            this.subtitleView.R = this;
        }
        if (this.footerView != null) {
            this.footerView.R = this;
        }
        u(root);
        // Sets bit 32 so the first pass assigns all five labels.
        k();
    }

    @Override
    public final void d() {
        // Bits 1 to 16 track the five children; 32 is the only bit that causes labels to be
        // written.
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

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Labels are written only on a full rebind. Child changes (bits 1 to 16) only trigger the
        // child passes below.
        if ((dirtyFlags & 32) != 0) {
            arg = this.leftButton;
            // Labels run from star_rating_1 on leftButton to star_rating_5 on footerView.
            formattedString = M.getResources().getString(com.raltevo.android.vhbuildertools.resources3.StringResources.star_rating_1);

            arg.setSearchTerm(formattedString);
            arg2 = this.rightButton;
            formattedString2 = M.getResources().getString(com.raltevo.android.vhbuildertools.resources3.StringResources.star_rating_2);

            arg2.setSearchTerm(formattedString2);
            arg3 = this.titleView;
            formattedString3 = M.getResources().getString(com.raltevo.android.vhbuildertools.resources3.StringResources.star_rating_3);

            arg3.setSearchTerm(formattedString3);
            arg4 = this.subtitleView;
            formattedString4 = M.getResources().getString(com.raltevo.android.vhbuildertools.resources3.StringResources.star_rating_4);

            arg4.setSearchTerm(formattedString4);
            arg5 = this.footerView;
            formattedString5 = M.getResources().getString(com.raltevo.android.vhbuildertools.resources3.StringResources.star_rating_5);

            arg5.setSearchTerm(formattedString5);
        }

        // Every child runs its own pass on every call, whether or not bit 32 was set.
        this.footerView.e();
        this.subtitleView.e();
        this.titleView.e();
        this.rightButton.e();
        this.leftButton.e();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.footerView.h()) {
            return true;
        }
        if (this.subtitleView.h()) {
            return true;
        }
        if (this.titleView.h()) {
            return true;
        }
        if (this.rightButton.h()) {
            return true;
        }
        if (this.leftButton.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Assigns rather than ORs, so child-only bits are dropped and a full rebind is
            // requested.
            mDirtyFlags = 32;
        }
        this.footerView.k();
        this.subtitleView.k();
        this.titleView.k();
        this.rightButton.k();
        this.leftButton.k();
        p();
    }

    @Override
    public final boolean n(int localFieldId, int index, Object object) {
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


    private boolean doSetBindingLeftButton(int index, StarRatingFilterBinding node) {
        // Only index 0 counts as a change; other indexes are ignored.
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

}
