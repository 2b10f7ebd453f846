/*
 * Inflates a rewards bottom sheet layout without a parent and binds it. Each required child is
 * found by id in a fixed order, the included button bar is wrapped by CtaBarBinding.bind, and the
 * first view that cannot be found ends in a NullPointerException naming it. The top layout, button
 * layout and scroll view are required as well, so inflate fails if any is absent. On success the
 * binding keeps the RelativeLayout root, the scroll handle, the button bar binding and the title,
 * description, expiry, instructions and terms text views.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class RewardsBottomSheetBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The inflated layout's root; getRoot returns it, and the constructor also receives it as
     * containerLayout.
     */
    public final RelativeLayout rootView;

    public final View bottomsheetScrollHandle;
    /**
     * A nested binding for the included bar, built by CtaBarBinding.bind from the view found under
     * rewards_two_buttons.
     */
    public final CtaBarBinding rewardsTwoButtons;
    /**
     * Each text view field comes from one required lookup in inflate, so all of them are non-null
     * once inflate returns.
     */
    public final AppCompatTextView rewardTitle;
    public final AppCompatTextView rewardsDescription;
    public final AppCompatTextView rewardsDescriptionTitle;
    public final AppCompatTextView rewardsExpires;
    public final AppCompatTextView rewardsExpiresDate;
    public final AppCompatTextView rewardsInstructions;
    public final AppCompatTextView rewardsInstructionsTitle;
    public final AppCompatTextView rewardsTerms;
    public final AppCompatTextView rewardsTermsTitle;

    private RewardsBottomSheetBinding(@NonNull RelativeLayout rootView, @NonNull View bottomsheetScrollHandle,
                                      @NonNull ConstraintLayout topLayout, @NonNull RelativeLayout containerLayout,
                                      @NonNull LinearLayoutCompat buttonLayout, @NonNull NestedScrollView scrollView,
                                      @NonNull CtaBarBinding rewardsTwoButtons,
                                      @NonNull AppCompatTextView rewardTitle,
                                      @NonNull AppCompatTextView rewardsDescription,
                                      @NonNull AppCompatTextView rewardsDescriptionTitle,
                                      @NonNull AppCompatTextView rewardsExpires,
                                      @NonNull AppCompatTextView rewardsExpiresDate,
                                      @NonNull AppCompatTextView rewardsInstructions,
                                      @NonNull AppCompatTextView rewardsInstructionsTitle,
                                      @NonNull AppCompatTextView rewardsTerms,
                                      @NonNull AppCompatTextView rewardsTermsTitle) {
        this.rootView = rootView;
        this.bottomsheetScrollHandle = bottomsheetScrollHandle;
        this.rewardsTwoButtons = rewardsTwoButtons;
        this.rewardTitle = rewardTitle;
        this.rewardsDescription = rewardsDescription;
        this.rewardsDescriptionTitle = rewardsDescriptionTitle;
        this.rewardsExpires = rewardsExpires;
        this.rewardsExpiresDate = rewardsExpiresDate;
        this.rewardsInstructions = rewardsInstructions;
        this.rewardsInstructionsTitle = rewardsInstructionsTitle;
        this.rewardsTerms = rewardsTerms;
        this.rewardsTermsTitle = rewardsTermsTitle;
    }

    /**
     * Takes only an inflater: there is no parent parameter and no attach option, unlike inflate
     * methods that accept a ViewGroup.
     */
    @NonNull
    public static RewardsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false gives the inflater no parent to create layout
        // params from, so the root's own layout_ attributes are not applied; the caller attaches
        // the returned root.
        View root = inflater.inflate(LayoutIds.loyalty_rewards_bottomsheet, null, false);
        // id is overwritten before every lookup, so at the throw it still holds the id whose
        // lookup returned null. For example, if tv_rewards_expires is absent, every lookup before
        // it succeeds, id is left at tv_rewards_expires and the later text views are never
        // searched.
        int id = ResourceIds.bottomsheet_scroll_handle;
        // findChildViewById searches the views below root, not root itself, so none of these ids
        // can match the root view.
        View bottomsheetScrollHandle = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (bottomsheetScrollHandle != null) {
            // cl_bottomsheet_top is checked before the root is cast, so a missing top layout is
            // reported even when the root type is also wrong.
            id = ResourceIds.cl_bottomsheet_top;
            ConstraintLayout topLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (topLayout != null) {
                // The root must be a RelativeLayout; any other type throws ClassCastException
                // here, after the first two lookups have passed.
                RelativeLayout constraintLayout = (RelativeLayout) root;
                id = ResourceIds.ll_button;
                LinearLayoutCompat buttonLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (buttonLayout != null) {
                    id = ResourceIds.rewards_bottomsheet_scroll_view;
                    NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (scrollView != null) {
                        id = ResourceIds.rewards_two_buttons;
                        // Only existence is checked here; the view is then handed to
                        // CtaBarBinding.bind, which binds the included bar's own children before
                        // the text view lookups continue.
                        View rewardsTwoButtons = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                        if (rewardsTwoButtons != null) {
                            CtaBarBinding ctaBarBinding = CtaBarBinding.bind((View) rewardsTwoButtons);
                            // Text views are looked up in the order title, description,
                            // description title, expires, expires date, instructions, instructions
                            // title, terms, terms title; that order decides which id is reported
                            // when more than one is missing.
                            id = ResourceIds.tv_reward_title;
                            AppCompatTextView rewardTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                            if (rewardTitle != null) {
                                id = ResourceIds.tv_rewards_description;
                                AppCompatTextView rewardsDescription = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                if (rewardsDescription != null) {
                                    id = ResourceIds.tv_rewards_description_title;
                                    AppCompatTextView rewardsDescriptionTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root,
                                            id);
                                    if (rewardsDescriptionTitle != null) {
                                        id = ResourceIds.tv_rewards_expires;
                                        AppCompatTextView rewardsExpires = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                        if (rewardsExpires != null) {
                                            id = ResourceIds.tv_rewards_expires_date;
                                            AppCompatTextView rewardsExpiresDate =
                                                    (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                            if (rewardsExpiresDate != null) {
                                                id = ResourceIds.tv_rewards_instructions;
                                                AppCompatTextView rewardsInstructions =
                                                        (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                                if (rewardsInstructions != null) {
                                                    id = ResourceIds.tv_rewards_instructions_title;
                                                    AppCompatTextView rewardsInstructionsTitle =
                                                            (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                                    if (rewardsInstructionsTitle != null) {
                                                        id = ResourceIds.tv_rewards_terms;
                                                        AppCompatTextView rewardsTerms =
                                                                (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                                        if (rewardsTerms != null) {
                                                            id = ResourceIds.tv_rewards_terms_title;
                                                            AppCompatTextView rewardsTermsTitle =
                                                                    (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                                            if (rewardsTermsTitle != null) {
                                                                // Reached only when every lookup succeeded; the root
                                                                // is passed twice, as rootView and as
                                                                // containerLayout.
                                                                return new RewardsBottomSheetBinding(constraintLayout,
                                                                        bottomsheetScrollHandle, topLayout,
                                                                        constraintLayout, buttonLayout,
                                                                        scrollView, ctaBarBinding,
                                                                        rewardTitle, rewardsDescription,
                                                                        rewardsDescriptionTitle,
                                                                        rewardsExpires, rewardsExpiresDate,
                                                                        rewardsInstructions,
                                                                        rewardsInstructionsTitle,
                                                                        rewardsTerms, rewardsTermsTitle);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last attempted id into its resource name, so the message
        // identifies the missing view. It throws Resources.NotFoundException instead if the id is
        // unknown to the resources.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the RelativeLayout root created in inflate.
        return this.rootView;
    }
}
