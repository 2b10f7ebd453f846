/*
 * Abstract data binding base for a screen with a ConstraintLayout container, two nested bindings,
 * an action bar, a RecyclerView and a TabLayout. Its DeliveryViewModel view state is set through
 * setViewState.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat actionBar;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final LoyaltyDetailsBinding topSection;
    @NonNull
    public final AddressFormBinding bottomSection;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TabLayout tabs;
    /**
     * Nothing in this class assigns this field; setViewState is left to subclasses.
     */
    public DeliveryViewModel mViewState;

    public TabbedListBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, LoyaltyDetailsBinding topSection, AddressFormBinding bottomSection, LinearLayoutCompat actionBar, RecyclerView list, TabLayout tabs) {
        // localFieldCount sets how many observable fields a subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.topSection = topSection;
        this.bottomSection = bottomSection;
        this.actionBar = actionBar;
        this.list = list;
        this.tabs = tabs;
    }

    public abstract void setViewState(DeliveryViewModel deliveryViewModel);
}
