/*
 * Abstract data binding for a product tile. It keeps the tile's two icons, content and footer
 * layouts and five text views as final fields, plus one bindable PaymentViewModel2 variable whose
 * setter is abstract.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;

public abstract class ProductTileBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Starts null and is not set by anything in this class.
     */
    public PaymentViewModel2 mProductModel;
    public final AppCompatImageView iconStart;
    public final AppCompatImageView iconEnd;
    public final ConstraintLayout contentLayout;
    public final LinearLayout footerLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView discountText;
    public final AppCompatTextView detailText;

    /**
     * Passes the binding component, root and observed-field count to ViewDataBinding, then stores
     * the views by position; field order in the class differs from parameter order, so match by
     * name when adding a view.
     */
    public ProductTileBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconStart, AppCompatImageView iconEnd, AppCompatImageView cartIcon, AppCompatImageView chevronIcon, ConstraintLayout contentLayout, LinearLayout footerLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView discountText, AppCompatTextView orderDetailsText, AppCompatTextView detailText) {
        super(bindingComponent, root, localFieldCount);
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.detailText = detailText;
    }

    public abstract void setProductModel(PaymentViewModel2 mProductModel);
}
