/*
 * Declares the data-binding class for a write-review form and keeps eleven of its views as fields:
 * the root layout, three dividers, a photo image, an included ZaldenexHeaderBinding, two radio
 * buttons, two lists and the submit button. The accessors at the end return these same fields
 * under other names, so several getters share one view. Any change to which argument feeds which
 * field in the constructor changes what each getter returns.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.WriteReviewSeekBarView;
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.WriteReviewStarRatingView;

public abstract class WriteReviewBinding
extends androidx.databinding.ViewDataBinding {
    public static final int dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;
    public final ImageView photoImage;
    public final ZaldenexHeaderBinding summaryInclude;
    public final AppCompatRadioButton firstRadio;
    public final AppCompatRadioButton secondRadio;
    public final RecyclerView photoList;
    public final RecyclerView tagList;
    /** The submit button (btn_submit_review). */
    public final AppCompatButton submitButton;

    static {
        dirtyFlags = 0;
    }

    /**
     * Most arguments are dropped: both check boxes, the second ConstraintLayout, all three
     * EditTexts, both Flows, the LinearLayout, the three star rating views, the RadioGroup, the
     * third RecyclerView, the scroll view, the seek bar and all nineteen TextViews. Only the first
     * ConstraintLayout, the three dividers, the image, the header, both radio buttons, the first
     * two RecyclerViews and the button are kept.
     */
    public WriteReviewBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton appCompatButton, AppCompatCheckBox appCompatCheckBox, AppCompatCheckBox appCompatCheckBox2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, View topDivider, View middleDivider, View bottomDivider, EditText editText, EditText editText2, EditText editText3, Flow flow, Flow flow2, ImageView imageView, ZaldenexHeaderBinding zaldenexHeaderBinding, LinearLayout linearLayout, WriteReviewStarRatingView writeReviewStarRatingView, WriteReviewStarRatingView writeReviewStarRatingView2, AppCompatRadioButton appCompatRadioButton, AppCompatRadioButton appCompatRadioButton2, RadioGroup radioGroup, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, NestedScrollView nestedScrollView, WriteReviewSeekBarView writeReviewSeekBarView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, WriteReviewStarRatingView writeReviewStarRatingView3) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = constraintLayout;
        this.dividerTop = topDivider;
        this.dividerMiddle = middleDivider;
        this.dividerBottom = bottomDivider;
        this.photoImage = imageView;
        this.summaryInclude = zaldenexHeaderBinding;
        this.firstRadio = appCompatRadioButton;
        this.secondRadio = appCompatRadioButton2;
        this.photoList = recyclerView;
        this.tagList = recyclerView2;
        this.submitButton = appCompatButton;
    }

    // The legacy product page's write-review sheet reads these views under its own names
    // (WriteReviewBinding2 passes rv_need_some_tips, rv_photos, rbtn_no and rbtn_yes in that order).
    public RecyclerView getRvPhotos() { return tagList; }
    /**
     * getRvNeedSomeTips returns photoList, the first RecyclerView argument, while getRvPhotos
     * above returns the second.
     */
    public RecyclerView getRvNeedSomeTips() { return photoList; }
    public AppCompatRadioButton getRecommendYesButton() { return secondRadio; }
    public AppCompatRadioButton getRecommendNoButton() { return firstRadio; }
    // The page's click codes 7 and 8 select yes and no, so its btnClose and btnAddPhotos are the
    // two recommend buttons.
    public AppCompatRadioButton getBtnClose() { return secondRadio; }
    /**
     * getBtnAddPhotos returns the same view as getRecommendNoButton, just as getBtnClose matches
     * getRecommendYesButton, so changes made through either name land on the same radio button.
     */
    public AppCompatRadioButton getBtnAddPhotos() { return firstRadio; }
    public AppCompatButton getBtnSubmit() { return submitButton; }
    public ZaldenexHeaderBinding getHeaderLayout() { return summaryInclude; }
}
