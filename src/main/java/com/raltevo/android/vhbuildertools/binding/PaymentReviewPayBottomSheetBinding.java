/*
 * Builds a typed holder for the make-a-payment review-and-pay bottom sheet. The static inflate
 * inflates the layout with no parent, then looks up twenty-five child views by id, each lookup
 * nested inside the success of the one before. If any lookup returns null, the search stops and a
 * NullPointerException names that id. Otherwise the private constructor receives the root and all
 * the found views, and stores a subset as public fields. getRoot returns the top-level
 * ConstraintLayout.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentReviewPayBottomSheetBinding implements ViewBinding {

    /**
     * Top-level view of the inflated sheet; the same object is also passed to the constructor as
     * rootBottomSheet.
     */
    public final ConstraintLayout rootView;

    /**
     * Found under btn_confirm_and_pay, the second id checked, right after the scroll handle.
     */
    public final AppCompatButton btnConfirmAndPay;

    /**
     * From cl_payment_amount_info; inflate casts it to ConstraintLayout, so the layout must
     * declare that class there or inflate throws ClassCastException.
     */
    public final ConstraintLayout clPaymentAmountInfo;

    /**
     * From cl_payment_info, checked straight after the amount-info layout.
     */
    public final ConstraintLayout clPaymentInfo;

    /**
     * From imgv_payment_card_type, the sixth lookup.
     */
    public final AppCompatImageView imgvPaymentCardType;

    /**
     * From the bottomsheet_scroll_handle id, the first lookup; it is typed as plain View, so any
     * widget class declared in the layout fits without a cast.
     */
    public final View scrollHandle;

    /**
     * The value view from tv_account_number; its title view, tv_account_number_title, is looked up
     * right after it and must also exist.
     */
    public final TextView tvAccountNumber;

    /**
     * From tv_balance_after_payment, typed TextView rather than the AppCompat subclass used for
     * the amount and card fields.
     */
    public final TextView tvBalanceAfterPayment;

    /**
     * From tv_pay_to, checked before its title tv_pay_to_title.
     */
    public final TextView tvPayTo;

    /**
     * From tv_payment_amount; it is typed AppCompatTextView, so the layout's view there must be
     * that class or a subclass for the cast to pass.
     */
    public final AppCompatTextView tvPaymentAmount;

    /**
     * From tv_saved_card_details, the last text view checked before the two separators.
     */
    public final AppCompatTextView tvSavedCardDetails;

    /**
     * From v_separator, an id name that ReviewSortItemBinding also uses; findChildViewById
     * searches only this sheet's tree, so the two cannot clash.
     */
    public final View vSeparator;

    /**
     * From v_separator_2, the final lookup; inflate returns only if this view is found too.
     */
    public final View vSeparator2;

    /**
     * Private; inflate passes the root twice, as rootView and as rootBottomSheet, and passes every
     * other argument in the order of the lookups.
     */
    private PaymentReviewPayBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull View scrollHandle, @NonNull AppCompatButton btnConfirmAndPay, @NonNull ConstraintLayout clPaymentAmountInfo, @NonNull ConstraintLayout clPaymentInfo, @NonNull ConstraintLayout clReviewPayHeader, @NonNull AppCompatImageView imgvPaymentCardType, @NonNull RelativeLayout layoutBtnConfirm, @NonNull LinearLayoutCompat layoutCardInfo, @NonNull LinearLayout llAccountNumber, @NonNull LinearLayout llBalanceAfterPayment, @NonNull LinearLayout llPayTo, @NonNull ConstraintLayout rootBottomSheet, @NonNull ScrollView scrollView, @NonNull TextView tvAccountNumber, @NonNull TextView tvAccountNumberTitle, @NonNull TextView tvBalanceAfterPayment, @NonNull TextView tvBalanceAfterPaymentTitle, @NonNull TextView tvPayTo, @NonNull TextView tvPayToTitle, @NonNull TextView tvPayWithTitle, @NonNull AppCompatTextView tvPaymentAmount, @NonNull TextView tvPaymentAmountTitle, @NonNull AppCompatTextView tvReviewPayTitle, @NonNull AppCompatTextView tvSavedCardDetails, @NonNull View vSeparator, @NonNull View vSeparator2) {
        this.rootView = rootView;
        this.scrollHandle = scrollHandle;
        this.btnConfirmAndPay = btnConfirmAndPay;
        this.clPaymentAmountInfo = clPaymentAmountInfo;
        this.clPaymentInfo = clPaymentInfo;
        this.imgvPaymentCardType = imgvPaymentCardType;
        this.tvAccountNumber = tvAccountNumber;
        this.tvBalanceAfterPayment = tvBalanceAfterPayment;
        this.tvPayTo = tvPayTo;
        this.tvPaymentAmount = tvPaymentAmount;
        this.tvSavedCardDetails = tvSavedCardDetails;
        this.vSeparator = vSeparator;
        this.vSeparator2 = vSeparator2;
    }

    /**
     * Inflating with a null parent returns the root detached and without parent-derived layout
     * params, so the caller must place getRoot in its container.
     */
    public static PaymentReviewPayBottomSheetBinding inflate(LayoutInflater inflater) {
        View inflate = inflater.inflate(LayoutIds.make_a_payment_review_pay_bottom_sheet, null, false);
        // i is reassigned to each id before its lookup and never after a failure, so at the throw
        // it holds the first missing view's id; for example, if scroll_view is absent, the eleven
        // earlier lookups passed and i equals ResourceIds.scroll_view.
        int i = ResourceIds.bottomsheet_scroll_handle;
        View scrollHandle = ViewBindings.findChildViewById(inflate, i);
        if (scrollHandle != null) {
            i = ResourceIds.btn_confirm_and_pay;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, i);
            if (appCompatButton != null) {
                i = ResourceIds.cl_payment_amount_info;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                if (constraintLayout != null) {
                    i = ResourceIds.cl_payment_info;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                    if (constraintLayout2 != null) {
                        i = ResourceIds.cl_review_pay_header;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                        if (constraintLayout3 != null) {
                            i = ResourceIds.imgv_payment_card_type;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                            if (appCompatImageView != null) {
                                i = ResourceIds.layout_btn_confirm;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                if (relativeLayout != null) {
                                    i = ResourceIds.layout_card_info;
                                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, i);
                                    if (linearLayoutCompat != null) {
                                        i = ResourceIds.ll_account_number;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                        if (linearLayout != null) {
                                            i = ResourceIds.ll_balance_after_payment;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                            if (linearLayout2 != null) {
                                                i = ResourceIds.ll_pay_to;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                                if (linearLayout3 != null) {
                                                    // The root is cast here rather than looked up,
                                                    // because findChildViewById searches only the root's
                                                    // descendants; the cast comes after eleven
                                                    // successful lookups, so a missing earlier view is
                                                    // reported before a wrong root class would be.
                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) inflate;
                                                    i = ResourceIds.scroll_view;
                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, i);
                                                    if (scrollView != null) {
                                                        i = ResourceIds.tv_account_number;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                        if (textView != null) {
                                                            i = ResourceIds.tv_account_number_title;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                            if (textView2 != null) {
                                                                i = ResourceIds.tv_balance_after_payment;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                if (textView3 != null) {
                                                                    i = ResourceIds.tv_balance_after_payment_title;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                    if (textView4 != null) {
                                                                        i = ResourceIds.tv_pay_to;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                        if (textView5 != null) {
                                                                            i = ResourceIds.tv_pay_to_title;
                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                            if (textView6 != null) {
                                                                                i = ResourceIds.tv_pay_with_title;
                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                if (textView7 != null) {
                                                                                    i = ResourceIds.tv_payment_amount;
                                                                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                                                                                    if (appCompatTextView != null) {
                                                                                        i = ResourceIds.tv_payment_amount_title;
                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                        if (textView8 != null) {
                                                                                            i = ResourceIds.tv_review_pay_title;
                                                                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                                                                                            if (appCompatTextView2 != null) {
                                                                                                i = ResourceIds.tv_saved_card_details;
                                                                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                                                                                                if (appCompatTextView3 != null) {
                                                                                                    i = ResourceIds.v_separator;
                                                                                                    // Separators are typed as plain View, so no cast is
                                                                                                    // needed.
                                                                                                    View separator = ViewBindings.findChildViewById(inflate, i);
                                                                                                    if (separator != null) {
                                                                                                        i = ResourceIds.v_separator_2;
                                                                                                        View separator2 = ViewBindings.findChildViewById(inflate, i);
                                                                                                        if (separator2 != null) {
                                                                                                            // The arguments must follow the constructor's
                                                                                                            // parameter order exactly; many neighbours share a
                                                                                                            // type, so a swap would still compile.
                                                                                                            return new PaymentReviewPayBottomSheetBinding(constraintLayout4, scrollHandle, appCompatButton, constraintLayout, constraintLayout2, constraintLayout3, appCompatImageView, relativeLayout, linearLayoutCompat, linearLayout, linearLayout2, linearLayout3, constraintLayout4, scrollView, textView, textView2, textView3, textView4, textView5, textView6, textView7, appCompatTextView, textView8, appCompatTextView2, appCompatTextView3, separator, separator2);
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
        // Reached from whichever nesting level found null; getResourceName turns i into the full
        // package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
