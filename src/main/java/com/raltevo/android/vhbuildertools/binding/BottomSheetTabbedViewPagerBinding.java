/*
 * Inflates the tabbed bottom sheet layout and looks up its child views by resource ID, so callers
 * get the scroll handle, tab strip and pager as final fields without doing their own lookups. The
 * constructor is private, so the static inflate factory is the only way to get an instance. That
 * factory checks each required child in a fixed order and stops with an exception at the first one
 * that is absent. getRoot returns the root RelativeLayout so a host can attach it.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetTabbedViewPagerBinding implements RootViewProvider {

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final View scrollHandle;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RelativeLayout rootLayout;

    private BottomSheetTabbedViewPagerBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull View scrollHandle,
            @NonNull ConstraintLayout tabsLayout,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.scrollHandle = scrollHandle;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BottomSheetTabbedViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned view is the layout's own root,
        // not yet attached anywhere. The cast to RelativeLayout at construction relies on that
        // root being a RelativeLayout.
        View root = inflater.inflate(LayoutIds.bottomsheet_tabbed_view_pager, null, false);

        // id is reassigned before each lookup, so when a lookup returns null it still holds the
        // failing ID. For example, if the tab layout is missing, id equals tab_title_delivery_info
        // when control reaches the throw.
        int id = ResourceIds.bottomsheet_scroll_handle;
        View scrollHandle = ViewBindings.findChildViewById(root, id);
        if (scrollHandle != null) {
            id = ResourceIds.layout_bottomsheet_tabs;
            ConstraintLayout layoutTabs = ViewBindings.findChildViewById(root, id);
            if (layoutTabs != null) {
                id = ResourceIds.tab_title_delivery_info;
                TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
                if (tabLayout != null) {
                    id = ResourceIds.viewpager_bottomsheet;
                    ViewPager viewpagerBottomsheet = ViewBindings.findChildViewById(root, id);
                    if (viewpagerBottomsheet != null) {
                        return new BottomSheetTabbedViewPagerBinding((RelativeLayout) root,
                                scrollHandle,
                                layoutTabs,
                                tabLayout,
                                viewpagerBottomsheet);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
