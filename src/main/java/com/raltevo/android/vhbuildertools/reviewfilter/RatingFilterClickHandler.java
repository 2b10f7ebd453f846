package com.raltevo.android.vhbuildertools.reviewfilter;

import com.raltevo.android.vhbuildertools.credit.UiEventDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import uk.co.ralvavio.nbrownapp.screens.productReviews.filter.ReviewFilterView;

/**
 * Maps a rating toggle to the value sent to ratingFilter. Kind 0 sends 5, 1 sends 4, 2 sends 3, 3
 * sends 2, and any other kind sends 1.
 */
public final class RatingFilterClickHandler implements Function1 {
    public final int kind;
    public final ReviewFilterView view;

    public RatingFilterClickHandler(ReviewFilterView reviewFilterView, int i) {
        this.kind = i;
        this.view = reviewFilterView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every case casts the argument to Boolean without using it, so a null or non-Boolean
        // argument throws.
        switch (this.kind) {
            case 0:
                ((Boolean) obj).booleanValue();
                UiEventDispatcher uiEventDispatcher = this.view.ratingFilter;
                // With no ratingFilter set, the toggle is ignored and Unit is still returned.
                if (uiEventDispatcher != null) {
                    uiEventDispatcher.invoke(5);
                }
                return Unit.INSTANCE;
            case 1:
                ((Boolean) obj).booleanValue();
                UiEventDispatcher uiEventDispatcher2 = this.view.ratingFilter;
                if (uiEventDispatcher2 != null) {
                    uiEventDispatcher2.invoke(4);
                }
                return Unit.INSTANCE;
            case 2:
                ((Boolean) obj).booleanValue();
                UiEventDispatcher uiEventDispatcher3 = this.view.ratingFilter;
                if (uiEventDispatcher3 != null) {
                    uiEventDispatcher3.invoke(3);
                }
                return Unit.INSTANCE;
            case 3:
                ((Boolean) obj).booleanValue();
                UiEventDispatcher uiEventDispatcher4 = this.view.ratingFilter;
                if (uiEventDispatcher4 != null) {
                    uiEventDispatcher4.invoke(2);
                }
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).booleanValue();
                UiEventDispatcher uiEventDispatcher5 = this.view.ratingFilter;
                if (uiEventDispatcher5 != null) {
                    uiEventDispatcher5.invoke(1);
                }
                return Unit.INSTANCE;
        }
    }
}
