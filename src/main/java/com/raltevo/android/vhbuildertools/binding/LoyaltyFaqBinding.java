/*
 * Inflates one FAQ entry and holds its title text, content text and the image view found under
 * btn_loyalty_faq_show. inflate looks up a barrier, that image view, the content and the title, in
 * that order. It stops at the first absent view and throws a NullPointerException naming it.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoyaltyFaqBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView expandButton;
    public final AppCompatTextView contentText;
    public final AppCompatTextView titleText;

    /**
     * Private, so a binding exists only after inflate has found all four views.
     */
    private LoyaltyFaqBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier1,
            @NonNull AppCompatImageView btnLoyaltyFaqShow,
            @NonNull AppCompatTextView faqContentTextView,
            @NonNull AppCompatTextView faqTitleTextView
    ) {
        this.root = rootView;
        this.expandButton = btnLoyaltyFaqShow;
        this.contentText = faqContentTextView;
        this.titleText = faqTitleTextView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * viewGroup supplies layout params for the inflated root without attaching it; attaching is
     * left to the caller.
     */
    public static LoyaltyFaqBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup
    ) {
        View rootView = layoutInflater.inflate(
                LayoutIds.loyalty_faq_view,
                viewGroup,
                false
        );
        // The barrier is checked first, so a layout without barrier1 is reported as missing
        // barrier1 even if later views are also absent.
        int id = ResourceIds.barrier1;
        Barrier barrier1 = (Barrier) ViewBindings.findChildViewById(
                rootView,
                id
        );
        if (barrier1 != null) {
            id = ResourceIds.btn_loyalty_faq_show;
            AppCompatImageView btnLoyaltyFaqShow = (AppCompatImageView) ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (btnLoyaltyFaqShow != null) {
                id = ResourceIds.tv_loyalty_faq_content;
                AppCompatTextView faqContentTextView = (AppCompatTextView) ViewBindings.findChildViewById(
                        rootView,
                        id
                );
                if (faqContentTextView != null) {
                    id = ResourceIds.tv_loyalty_faq_title;
                    AppCompatTextView faqTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(
                            rootView,
                            id
                    );
                    if (faqTitleTextView != null) {
                        // The root is cast to ConstraintLayout only here, after all four lookups,
                        // so a missing view is reported before a wrong root type.
                        return new LoyaltyFaqBinding(
                                (ConstraintLayout) rootView,
                                barrier1,
                                btnLoyaltyFaqShow,
                                faqContentTextView,
                                faqTitleTextView
                        );
                    }
                }
            }
        }
        // id holds the id of the lookup that failed, for example ResourceIds.tv_loyalty_faq_title
        // when only the title is absent, and getResourceName turns it into a name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
