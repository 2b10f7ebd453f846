package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.productdetail.ProductViewModel;

import java.util.HashMap;

/**
 * Base for the product details sections binding: section layouts, icons and texts, bound to a
 * ProductViewModel, a tag map of enabled sections and the expanded state.
 */
public abstract class BindingViews extends ViewDataBinding {
    public final ConstraintLayout topLayout;
    public final ConstraintLayout middleLayout;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout actionLayout;
    public final AppCompatImageView deliveryInfoIcon;
    public final AppCompatImageView detailsChevron;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView sizeGuideChevron;
    public final AppCompatTextView deliveryInfoTitle;
    public final AppCompatTextView productDetailsText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView reviewCountsText;
    public final AppCompatTextView reviewCountsNewText;
    public Boolean expanded;
    public HashMap tagMap;
    public ProductViewModel viewModel;

    public BindingViews(Object bindingComponent, View root, int localFieldCount, ConstraintLayout topLayout, ConstraintLayout middleLayout, ConstraintLayout bottomLayout, ConstraintLayout footerLayout, ConstraintLayout actionLayout, AppCompatImageView deliveryInfoIcon, AppCompatImageView detailsChevron, AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView sizeGuideChevron, AppCompatTextView deliveryInfoTitle, AppCompatTextView productDetailsText, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView reviewCountsText, AppCompatTextView reviewCountsNewText) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.deliveryInfoIcon = deliveryInfoIcon;
        this.detailsChevron = detailsChevron;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.sizeGuideChevron = sizeGuideChevron;
        this.deliveryInfoTitle = deliveryInfoTitle;
        this.productDetailsText = productDetailsText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.reviewCountsText = reviewCountsText;
        this.reviewCountsNewText = reviewCountsNewText;
    }

    public abstract void setExpanded(Boolean expanded);

    public abstract void setViewModel(ProductViewModel viewModel);

    public abstract void setTagMap(HashMap tagMap);
}
