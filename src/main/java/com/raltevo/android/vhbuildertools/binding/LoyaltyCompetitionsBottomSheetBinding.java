/*
 * Inflates the loyalty competition bottom sheet and looks up its children by ID: scroll handle,
 * enter button, top layout, scroll view, button row, info box and five text views. inflate is the
 * only entry point, because the constructor is private. It checks eleven lookups in a fixed order
 * inside nested null checks, so one missing view aborts construction with an exception naming that
 * view. The public fields expose the scroll handle, button, info box, the five texts and the root;
 * getRoot returns the RelativeLayout root.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public final class LoyaltyCompetitionsBottomSheetBinding implements RootViewProvider {

    @NonNull
    public final AppCompatButton enterCompetitionButton;

    @NonNull
    public final CloseableInfoBoxView thanksForEnteringInfoBox;

    @NonNull
    public final AppCompatTextView competitionDescription;

    @NonNull
    public final AppCompatTextView competitionDescriptionTitle;

    @NonNull
    public final AppCompatTextView competitionTerms;

    @NonNull
    public final AppCompatTextView competitionTermsTitle;

    @NonNull
    public final AppCompatTextView competitionTitle;

    @NonNull
    public final View scrollHandle;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Takes every looked-up view in lookup order. rootLayout and container arrive as the same
     * RelativeLayout instance, because inflate passes rlContainer to both.
     */
    private LoyaltyCompetitionsBottomSheetBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull View scrollHandle,
            @NonNull AppCompatButton enterCompetitionButton,
            @NonNull ConstraintLayout topLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull RelativeLayout container,
            @NonNull LinearLayoutCompat buttonLayout,
            @NonNull CloseableInfoBoxView thanksForEnteringInfoBox,
            @NonNull AppCompatTextView competitionDescription,
            @NonNull AppCompatTextView competitionDescriptionTitle,
            @NonNull AppCompatTextView competitionTerms,
            @NonNull AppCompatTextView competitionTermsTitle,
            @NonNull AppCompatTextView competitionTitle) {
        this.rootLayout = rootLayout;
        this.scrollHandle = scrollHandle;
        this.enterCompetitionButton = enterCompetitionButton;
        this.thanksForEnteringInfoBox = thanksForEnteringInfoBox;
        this.competitionDescription = competitionDescription;
        this.competitionDescriptionTitle = competitionDescriptionTitle;
        this.competitionTerms = competitionTerms;
        this.competitionTermsTitle = competitionTermsTitle;
        this.competitionTitle = competitionTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoyaltyCompetitionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so root is the layout's own top view
        // and is not attached to any parent.
        View root = inflater.inflate(LayoutIds.loyalty_competitions_bottomsheet, null, false);

        // id is reassigned before each of the eleven lookups, so on failure it names the view that
        // was not found. For example, if tv_competition_terms is missing, eight lookups have
        // succeeded and id equals tv_competition_terms at the throw.
        int id = ResourceIds.bottomsheet_scroll_handle;
        View scrollHandle = ViewBindings.findChildViewById(root, id);
        if (scrollHandle != null) {
            id = ResourceIds.btn_enter_competition;
            AppCompatButton enterCompetitionButton = ViewBindings.findChildViewById(root, id);
            if (enterCompetitionButton != null) {
                id = ResourceIds.cl_bottomsheet_top;
                ConstraintLayout clBottomsheetTop = ViewBindings.findChildViewById(root, id);
                if (clBottomsheetTop != null) {
                    id = ResourceIds.competition_bottomsheet_scroll_view;
                    NestedScrollView scrollView = ViewBindings.findChildViewById(root, id);
                    if (scrollView != null) {
                        // The root layout also serves as the container view.
                        RelativeLayout rlContainer = (RelativeLayout) root;
                        id = ResourceIds.ll_button;
                        LinearLayoutCompat llButton = ViewBindings.findChildViewById(root, id);
                        if (llButton != null) {
                            id = ResourceIds.thanks_for_entering;
                            CloseableInfoBoxView thanksForEntering = ViewBindings.findChildViewById(root, id);
                            if (thanksForEntering != null) {
                                id = ResourceIds.tv_competition_description;
                                AppCompatTextView competitionDescription = ViewBindings.findChildViewById(root, id);
                                if (competitionDescription != null) {
                                    id = ResourceIds.tv_competition_description_title;
                                    AppCompatTextView competitionDescriptionTitle = ViewBindings.findChildViewById(root, id);
                                    if (competitionDescriptionTitle != null) {
                                        id = ResourceIds.tv_competition_terms;
                                        AppCompatTextView competitionTerms = ViewBindings.findChildViewById(root, id);
                                        if (competitionTerms != null) {
                                            id = ResourceIds.tv_competition_terms_title;
                                            AppCompatTextView competitionTermsTitle = ViewBindings.findChildViewById(root, id);
                                            if (competitionTermsTitle != null) {
                                                id = ResourceIds.tv_competition_title;
                                                AppCompatTextView competitionTitle = ViewBindings.findChildViewById(root, id);
                                                if (competitionTitle != null) {
                                                    // rlContainer fills both the rootLayout and the
                                                    // container parameter, so getRoot and the container
                                                    // refer to one view.
                                                    return new LoyaltyCompetitionsBottomSheetBinding(rlContainer,
                                                            scrollHandle,
                                                            enterCompetitionButton,
                                                            clBottomsheetTop,
                                                            scrollView,
                                                            rlContainer,
                                                            llButton,
                                                            thanksForEntering,
                                                            competitionDescription,
                                                            competitionDescriptionTitle,
                                                            competitionTerms,
                                                            competitionTermsTitle,
                                                            competitionTitle);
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
        // Reached only when a lookup returned null; getResourceName converts the failing id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
