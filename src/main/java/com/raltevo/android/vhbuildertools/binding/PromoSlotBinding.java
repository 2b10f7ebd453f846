package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for a promo slot card; concrete subclasses supply the bindings.
 */
public abstract class PromoSlotBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE;
    public final AppCompatTextView cardTitle;
    public final CardView cardView;
    public final AppCompatTextView descriptionLine1;
    public final ConstraintLayout descriptionLine2Layout;
    public final RecyclerView promoSlotRecyclerView;

    /**
     * Only five of the eight views passed in are kept; the first and third ConstraintLayout and
     * the last text view are dropped.
     */
    public PromoSlotBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, CardView cardView, AppCompatTextView appCompatTextView2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, RecyclerView recyclerView, AppCompatTextView appCompatTextView3) {
        super(obj, view, i);
        this.cardTitle = appCompatTextView;
        this.cardView = cardView;
        this.descriptionLine1 = appCompatTextView2;
        this.descriptionLine2Layout = constraintLayout2;
        this.promoSlotRecyclerView = recyclerView;
    }

    static {
        // Assigned in a static block, so DEFAULT_STATE is not a compile-time constant and is not
        // inlined into callers.
        DEFAULT_STATE = 0;
    }
}
