package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Bottom sheet binding. Only the header and the content frame are kept. The other constructor
 * views are discarded.
 */
public abstract class BottomSheetContainerBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final RelativeLayout headerLayout;

    public BottomSheetContainerBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout, ImageButton imageButton, FrameLayout frameLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3) {
        super(obj, view, i);
        this.headerLayout = relativeLayout;
        this.contentFrame = frameLayout;
    }

    public static BottomSheetContainerBinding inflate(LayoutInflater layoutInflater) {
        // Reading the mapper makes sure DataBindingUtil is initialised before inflating.
        // Inflated with no parent and no attachment, so root layout params come from the sheet
        // host.
        return (BottomSheetContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, com.raltevo.android.vhbuildertools.resources3.LayoutIds.bottomsheet_containter, null, false, null);
    }
}
