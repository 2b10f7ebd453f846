package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

/**
 * View bindings for the sections of the checkout payment layout (fragment_checkout_payment) and of the card form
 * (include_payment_card) that CreditPaymentFragment reads. Each bind takes the section's root and finds its
 * children by id; a null root gives null, so a layout without the section leaves the field null.
 */
public final class PaymentSectionBindings {
    private PaymentSectionBindings() {
    }

    static View child(View root, int id) {
        return root == null ? null : ViewBindings.findChildViewById(root, id);
    }

    /** layout_card_option: the pay-by-card row. */
    public static final class CardOptionBinding {
        public final View root;
        public final View optionRow;

        CardOptionBinding(View root) {
            this.root = root;
            this.optionRow = child(root, R.id.option_row);
        }

        public static CardOptionBinding bind(View root) {
            return root == null ? null : new CardOptionBinding(root);
        }
    }

    /** layout_gpay_option: the Google Pay row and its button. */
    public static final class GpayOptionBinding {
        public final View root;
        public final View optionRow;
        public final View btnGpay;

        GpayOptionBinding(View root) {
            this.root = root;
            this.optionRow = child(root, R.id.option_row);
            this.btnGpay = child(root, R.id.btn_gpay);
        }

        public static GpayOptionBinding bind(View root) {
            return root == null ? null : new GpayOptionBinding(root);
        }
    }

    /** layout_plan inside the credit actions. */
    public static final class CreditPlanBinding {
        public final View root;
        public final View btnPlan;

        CreditPlanBinding(View root) {
            this.root = root;
            this.btnPlan = child(root, R.id.btn_plan);
        }

        public static CreditPlanBinding bind(View root) {
            return root == null ? null : new CreditPlanBinding(root);
        }
    }

    /** layout_credit_actions: terms, info and plan buttons of a credit account. */
    public static final class CreditActionsBinding {
        public final View root;
        public final View btnTerms;
        public final View btnInfo;
        public final CreditPlanBinding layoutPlan;

        CreditActionsBinding(View root) {
            this.root = root;
            this.btnTerms = child(root, R.id.btn_terms);
            this.btnInfo = child(root, R.id.btn_info);
            this.layoutPlan = CreditPlanBinding.bind(child(root, R.id.layout_plan));
        }

        public static CreditActionsBinding bind(View root) {
            return root == null ? null : new CreditActionsBinding(root);
        }
    }

    /** layout_credit_account: the pay-with-credit row of an existing account. */
    public static final class CreditAccountBinding {
        public final View root;
        public final View optionRow;
        public final CreditActionsBinding layoutCreditActions;

        CreditAccountBinding(View root) {
            this.root = root;
            this.optionRow = child(root, R.id.option_row);
            this.layoutCreditActions = CreditActionsBinding.bind(child(root, R.id.layout_credit_actions));
        }

        public static CreditAccountBinding bind(View root) {
            return root == null ? null : new CreditAccountBinding(root);
        }
    }

    /** layout_new_account: the open-a-credit-account offer. */
    public static final class NewAccountBinding {
        public final View root;
        public final RecyclerView rvBenefits;
        public final View btnCall;
        public final View btnApply;

        NewAccountBinding(View root) {
            this.root = root;
            this.rvBenefits = (RecyclerView) child(root, R.id.rv_benefits);
            this.btnCall = child(root, R.id.btn_call);
            this.btnApply = child(root, R.id.btn_apply);
        }

        public static NewAccountBinding bind(View root) {
            return root == null ? null : new NewAccountBinding(root);
        }
    }

    /** layout_contact: the call button shown with credit. */
    public static final class ContactBinding {
        public final View root;
        public final View btnCall;

        ContactBinding(View root) {
            this.root = root;
            this.btnCall = child(root, R.id.btn_call);
        }

        public static ContactBinding bind(View root) {
            return root == null ? null : new ContactBinding(root);
        }
    }

    /** layout_credit: the credit section. */
    public static final class CreditBinding {
        public final View root;
        public final CreditAccountBinding layoutCreditAccount;
        public final NewAccountBinding layoutNewAccount;
        public final ContactBinding layoutContact;

        CreditBinding(View root) {
            this.root = root;
            this.layoutCreditAccount = CreditAccountBinding.bind(child(root, R.id.layout_credit_account));
            this.layoutNewAccount = NewAccountBinding.bind(child(root, R.id.layout_new_account));
            this.layoutContact = ContactBinding.bind(child(root, R.id.layout_contact));
        }

        public static CreditBinding bind(View root) {
            return root == null ? null : new CreditBinding(root);
        }
    }

    /** card_section: the saved card and credit rows and the pay-in-full button. */
    public static final class CardSectionBinding {
        public final View root;
        public final View cardSection;
        public final View creditSection;
        public final TextView payInFullButton;

        CardSectionBinding(View root) {
            this.root = root;
            this.cardSection = child(root, R.id.card_section);
            this.creditSection = child(root, R.id.credit_section);
            this.payInFullButton = (TextView) child(root, R.id.pay_in_full_button);
        }

        public static CardSectionBinding bind(View root) {
            return root == null ? null : new CardSectionBinding(root);
        }
    }

    /** layout_save_card in the card form: its info button. */
    public static final class SaveCardBinding {
        public final View root;
        public final View btnInfo;

        SaveCardBinding(View root) {
            this.root = root;
            this.btnInfo = child(root, R.id.btn_info);
        }

        public static SaveCardBinding bind(View root) {
            return root == null ? null : new SaveCardBinding(root);
        }
    }

    /** layout_expiry in the card form: its text field. */
    public static final class ExpiryBinding {
        public final View root;
        public final EditText etContent;

        ExpiryBinding(View root) {
            this.root = root;
            this.etContent = (EditText) child(root, R.id.et_content);
        }

        public static ExpiryBinding bind(View root) {
            return root == null ? null : new ExpiryBinding(root);
        }
    }

    /** layout_card_form in the card form: the scan button and the expiry field. */
    public static final class CardFormBinding {
        public final View root;
        public final View btnScan;
        public final ExpiryBinding layoutExpiry;

        CardFormBinding(View root) {
            this.root = root;
            this.btnScan = child(root, R.id.btn_scan);
            this.layoutExpiry = ExpiryBinding.bind(child(root, R.id.layout_expiry));
        }

        public static CardFormBinding bind(View root) {
            return root == null ? null : new CardFormBinding(root);
        }
    }
}
