/*
 * Binds an already inflated promo code layout. It looks up each required child by id in a fixed
 * order and fails on the first one missing. Otherwise it builds a binding exposing the add and
 * remove buttons, the enter and chosen code layouts, the edit text, clear icon, loading spinner
 * and text views. Unlike the inflate-style bindings, the caller supplies the view; bind neither
 * inflates nor attaches it.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class PromoCodeBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Each view field is assigned once by the private constructor from bind, and every value
     * passed there was checked non-null first.
     */
    public final AppCompatButton addPromoCodeButton;

    public final AppCompatButton removePromoCodeButton;

    public final ConstraintLayout chosenPromoCodeLayout;

    public final ConstraintLayout enterPromoCodeLayout;

    public final AppCompatEditText promoCodeEditText;

    public final ImageView clearIcon;

    public final ProgressBar promoLoading;

    /**
     * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootView;

    public final AppCompatTextView chosenPromoCodeText;

    public final AppCompatTextView promoCodeErrorMessage;

    public final AppCompatTextView termsAndConditionsApply;

    private PromoCodeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton addPromoCodeButton,
                             @NonNull AppCompatButton removePromoCodeButton, @NonNull ConstraintLayout chosenPromoCodeLayout,
                             @NonNull ConstraintLayout enterPromoCodeLayout,
                             @NonNull AppCompatEditText promoCodeEditText,
                             @NonNull ImageView clearIcon,
                             @NonNull ProgressBar promoLoading,
                             @NonNull ConstraintLayout rootLayout,
                             @NonNull AppCompatTextView chosenPromoCodeText,
                             @NonNull AppCompatTextView promoCodeText,
                             @NonNull AppCompatTextView promoCodeErrorMessage,
                             @NonNull AppCompatTextView termsAndConditionsApply) {
        this.rootView = rootView;
        this.addPromoCodeButton = addPromoCodeButton;
        this.removePromoCodeButton = removePromoCodeButton;
        this.chosenPromoCodeLayout = chosenPromoCodeLayout;
        this.enterPromoCodeLayout = enterPromoCodeLayout;
        this.promoCodeEditText = promoCodeEditText;
        this.clearIcon = clearIcon;
        this.promoLoading=promoLoading;
        this.chosenPromoCodeText = chosenPromoCodeText;
        this.promoCodeErrorMessage = promoCodeErrorMessage;
        this.termsAndConditionsApply = termsAndConditionsApply;

    }

    @NonNull
    public static PromoCodeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so at the throw it holds the id of the first child
        // that was not found.
        int id;
        // The labelled block only groups the lookups; every path that leaves it without returning
        // falls through to the throw below.
        missingId: {
            id = ResourceIds.btn_add_promo_code;
            AppCompatButton addPromoCodeButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            // Each check guards all later lookups: a null here skips the rest, so later views are
            // not searched at all.
            if (addPromoCodeButton != null) {
                id = ResourceIds.btn_remove_promo_code;
                AppCompatButton removePromoCodeButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (removePromoCodeButton != null) {
                    id = ResourceIds.cl_chosen_promo_code;
                    ConstraintLayout chosenPromoCodeLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (chosenPromoCodeLayout != null) {
                        id = ResourceIds.cl_enter_promo_code;
                        ConstraintLayout enterPromoCodeLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (enterPromoCodeLayout != null) {
                            // findChildViewById searches the views below rootView, not rootView
                            // itself, so these ids must belong to descendants.
                            id = ResourceIds.et_promo_code;
                            AppCompatEditText promoCodeEditText = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (promoCodeEditText != null) {
                                // Unlike the other ids, this one comes from a different R class
                                // rather than ResourceIds.
                                id = uk.co.ralvavio.nbrownapp.R.id.iv_promo_code_clear;
                                ImageView clearIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (clearIcon != null) {
                                id = ResourceIds.pb_promo_loading;
                                ProgressBar promoLoading = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (promoLoading != null) {
                                    // The root must be a ConstraintLayout; any other root type
                                    // makes this cast throw ClassCastException before the
                                    // remaining lookups run.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                    id = ResourceIds.tv_chosen_promo_code;
                                    AppCompatTextView chosenPromoCodeText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (chosenPromoCodeText != null) {
                                        id = ResourceIds.tv_promo_code;
                                        AppCompatTextView promoCodeText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (promoCodeText != null) {
                                            id = ResourceIds.tv_promo_code_error_msg;
                                            AppCompatTextView promoCodeErrorMessage = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (promoCodeErrorMessage != null) {
                                                id = ResourceIds.tv_promo_code_t_and_c_apply;
                                                AppCompatTextView termsAndConditionsApply = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (termsAndConditionsApply != null) {
                                                    // Reached only after all eleven lookups succeed; the
                                                    // root is passed as its ConstraintLayout cast.
                                                    return new PromoCodeBinding((ConstraintLayout) rootView, addPromoCodeButton, removePromoCodeButton, chosenPromoCodeLayout,enterPromoCodeLayout, promoCodeEditText, clearIcon, promoLoading,constraintLayout,chosenPromoCodeText,promoCodeText, promoCodeErrorMessage,termsAndConditionsApply);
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
        // getResourceName turns the stored id into its resource name, so the message identifies
        // which view the layout lacks. It throws Resources.NotFoundException instead if the id is
        // not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the view given to bind, not a new one.
        return this.rootView;
    }
}
