/*
 * Abstract data-binding base for the main screen: a coordinator layout, an included error-view
 * binding, a toolbar, bottom navigation, a loading view and an image view. It also holds a
 * MainViewModel layout variable that subclasses set through setState.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import uk.co.ralvavio.nbrownapp.ui.LoadingView;

import com.raltevo.android.vhbuildertools.main.MainViewModel;

public abstract class MainLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final ErrorViewBinding layoutErrorView;
    public final AppCompatImageView imageView;
    public final BottomNavigationView bottomNavigation;
    public final LoadingView loadingView;
    public final Toolbar toolbar;
    /**
     * Holds the layout's view model; it is null until something assigns it.
     */
    public MainViewModel state;

    /**
     * Receives the nav host container and a second image view but keeps neither; errorView is
     * stored as layoutErrorView.
     */
    public MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinatorLayout, ErrorViewBinding errorView, AppCompatImageView imageView, FragmentContainerView navHostFragmentContainer, BottomNavigationView bottomNavigation, AppCompatImageView secondaryImageView, Toolbar toolbar, LoadingView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.layoutErrorView = errorView;
        this.imageView = imageView;
        this.bottomNavigation = bottomNavigation;
        this.toolbar = toolbar;
        this.loadingView = loadingView;
    }

    public abstract void setState(MainViewModel model);
}
