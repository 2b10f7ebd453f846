/*
 * Holds the views shared by product-page bindings built on the data-binding runtime, and declares
 * the variables each subclass must accept: an expanded flag, a tag map and a product view model.
 * Subclasses pass their layout's views through the constructor, which keeps five layouts, two
 * icons and four text views as final fields. The getters at the end expose three of these fields
 * under other names.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.productdetail.ProductViewModel;

import java.util.HashMap;

public abstract class BaseBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout middleLayout;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout actionLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView bodyText;
    public final AppCompatTextView footerText;
    /**
     * The base class never writes these three fields itself; they are declared here for the
     * subclasses' setters.
     */
    public Boolean expanded;
    public HashMap tagMap;
    public ProductViewModel viewModel;

    public BaseBinding(Object component, View view, int localFieldCount,
                          ConstraintLayout topLayout, ConstraintLayout middleLayout,
                          ConstraintLayout bottomLayout, ConstraintLayout footerLayout,
                          ConstraintLayout actionLayout, AppCompatImageView prev,
                          AppCompatImageView next, AppCompatImageView iconOne,
                          AppCompatImageView iconTwo, AppCompatImageView close,
                          AppCompatTextView available, AppCompatTextView availableTwo,
                          AppCompatTextView titleText, AppCompatTextView subtitleText,
                          AppCompatTextView bodyText, AppCompatTextView footerText) {
        // localFieldCount is the number of observer slots the subclass uses in its own
        // onFieldChange.
        super(component, view, localFieldCount);
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    public abstract void setExpanded(Boolean expanded);

    public abstract void setViewModel(ProductViewModel viewModel);

    public abstract void setTagMap(HashMap productTags);

    /** The reviews header's parts, under the product page's names. */
    public AppCompatTextView getTitle() { return titleText; }
    public AppCompatTextView getSubtitle() { return subtitleText; }
    /**
     * The reviews header container is topLayout, so callers using either name reach the same view.
     */
    public ConstraintLayout getClReviewsHeader() { return topLayout; }
}
