/*
 * Binds a recent-search row whose root is a RelativeLayout. inflate looks up six required children
 * by id in a fixed order and throws NullPointerException naming the first one that is missing.
 * Five of them are exposed as fields under shorter names; the vertical result layout must exist
 * but is not stored.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Field names differ from the layout ids: arrowIcon comes from arrowAutoCompleteIV, searchIcon
 * from iv_search, categoryText from predictiveSearchCategoryTV, separator from
 * predictiveSearchSeparator and predictiveText from predictiveSearchTV.
 */
@SuppressWarnings("all")
public final class RecentSearchItemBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final AppCompatTextView categoryText;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatTextView predictiveText;

    /**
     * Parameter order follows the lookup order in inflate, with root inserted where the cast
     * happens; the second root and the LinearLayout are received but not kept.
     */
    private RecentSearchItemBinding(@NonNull RelativeLayout rootView,
                                    @NonNull AppCompatImageView arrowAutoCompleteIV,
                                    @NonNull AppCompatImageView ivSearch,
                                    @NonNull AppCompatTextView predictiveSearchCategoryTV,
                                    @NonNull RelativeLayout root,
                                    @NonNull View predictiveSearchSeparator,
                                    @NonNull AppCompatTextView predictiveSearchTV,
                                    @NonNull LinearLayout verticalPredictiveResultLayout) {
        this.rootView = rootView;
        this.arrowIcon = arrowAutoCompleteIV;
        this.searchIcon = ivSearch;
        this.categoryText = predictiveSearchCategoryTV;
        this.separator = predictiveSearchSeparator;
        this.predictiveText = predictiveSearchTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Not attached to parent; parent only provides layout params, so the caller adds getRoot()
        // itself.
        View root = inflater.inflate(LayoutIds.view_predictive_recent_search_item, parent, false);
        // Declared before the chain so the throw below can read whichever id was tried last.
        int id;
        id = ResourceIds.arrowAutoCompleteIV;
        AppCompatImageView arrowAutoCompleteIV = ViewBindings.findChildViewById(root, id);
        if (arrowAutoCompleteIV != null) {
            id = ResourceIds.iv_search;
            AppCompatImageView ivSearch = ViewBindings.findChildViewById(root, id);
            if (ivSearch != null) {
                id = ResourceIds.predictiveSearchCategoryTV;
                AppCompatTextView predictiveSearchCategoryTV = ViewBindings.findChildViewById(root, id);
                if (predictiveSearchCategoryTV != null) {
                    // The cast sits between lookups, so a root that is not a RelativeLayout throws
                    // ClassCastException before the separator is searched for.
                    RelativeLayout root2 = (RelativeLayout) root;
                    id = ResourceIds.predictiveSearchSeparator;
                    View predictiveSearchSeparator = ViewBindings.findChildViewById(root, id);
                    if (predictiveSearchSeparator != null) {
                        id = ResourceIds.predictiveSearchTV;
                        AppCompatTextView predictiveSearchTV = ViewBindings.findChildViewById(root, id);
                        if (predictiveSearchTV != null) {
                            id = ResourceIds.verticalPredictiveResultLayout;
                            LinearLayout verticalPredictiveResultLayout = ViewBindings.findChildViewById(root, id);
                            if (verticalPredictiveResultLayout != null) {
                                // root is cast again here and root2 is passed as the second root
                                // argument; both refer to the same view.
                                return new RecentSearchItemBinding((RelativeLayout) root, arrowAutoCompleteIV, ivSearch, predictiveSearchCategoryTV, root2, predictiveSearchSeparator, predictiveSearchTV, verticalPredictiveResultLayout);
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view up to predictiveSearchTV exists but
        // verticalPredictiveResultLayout does not, id is verticalPredictiveResultLayout and its
        // resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}
