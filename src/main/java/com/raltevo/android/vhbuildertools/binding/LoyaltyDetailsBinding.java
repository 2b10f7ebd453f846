/*
 * Abstract data-binding base for a loyalty details block. The constructor passes component, root
 * and observable field count to ViewDataBinding and keeps the title, subtitle, points, footer and
 * action text views in public fields. Subclasses supply setViewModel for the DeliveryViewModel
 * held in viewModel.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class LoyaltyDetailsBinding extends ViewDataBinding {
    public final AppCompatTextView actionText;
    public final AppCompatTextView footerText;
    public final AppCompatTextView pointsText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public DeliveryViewModel viewModel;

    /**
     * Abstract, so each subclass defines how a new DeliveryViewModel reaches the bound views.
     */
    public abstract void setViewModel(DeliveryViewModel viewModel);

    public LoyaltyDetailsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView title, AppCompatTextView header, AppCompatTextView subtitle, AppCompatTextView points, AppCompatTextView info, AppCompatTextView error, AppCompatTextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = title;
        this.subtitleText = subtitle;
        this.pointsText = points;
        // The info argument is stored as footerText.
        this.footerText = info;
        this.actionText = actionText;
    }
}
