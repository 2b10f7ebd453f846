/*
 * Data binding for the write-review form. mapBindings gathers the root and 46 views by ID into a
 * 47-slot array, and the private constructor casts each slot and hands them to WriteReviewBinding
 * in that class's parameter order, binding the included title layout on the way. After
 * construction the class only tracks pending work through dirtyFlags3, which invalidateAll sets to
 * 1 and executeBindings resets to 0 without setting any view values. onFieldChange watches
 * nothing.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.WriteReviewSeekBarView;
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.WriteReviewStarRatingView;

public class WriteReviewBinding2 extends WriteReviewBinding {

    /**
     * Maps each view ID to its slot in the mapBindings array; slot 0 belongs to the root, so the
     * 46 IDs use slots 1 to 46.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1; any non-zero value means a
     * rebind is pending.
     */
    public long dirtyFlags3 = -1L;

    static {
        final SparseIntArray viewIndexMap2 = new SparseIntArray();
        viewIndexMap = viewIndexMap2;
        viewIndexMap2.put(ResourceIds.layout_bottom_sheet_title, 1);
        viewIndexMap.put(ResourceIds.scroll_view, 2);
        viewIndexMap.put(ResourceIds.tv_star_overall_title, 3);
        viewIndexMap.put(ResourceIds.overall_star_rating, 4);
        viewIndexMap.put(ResourceIds.tv_star_quality_title, 5);
        viewIndexMap.put(ResourceIds.quality_star_rating, 6);
        viewIndexMap.put(ResourceIds.tv_star_value_title, 7);
        viewIndexMap.put(ResourceIds.value_star_rating, 8);
        viewIndexMap.put(ResourceIds.cl_rate_for_fit, 9);
        viewIndexMap.put(ResourceIds.tv_star_fit_title, 10);
        viewIndexMap.put(ResourceIds.seekbar_fit, 11);
        viewIndexMap.put(ResourceIds.ll_fit_values, 12);
        viewIndexMap.put(ResourceIds.tv_recommend, 13);
        viewIndexMap.put(ResourceIds.rg_recommend, 14);
        viewIndexMap.put(ResourceIds.rbtn_yes, 15);
        viewIndexMap.put(ResourceIds.rbtn_no, 16);
        viewIndexMap.put(ResourceIds.divider, 17);
        viewIndexMap.put(ResourceIds.tv_tell_us_more, 18);
        viewIndexMap.put(ResourceIds.tv_your_review, 19);
        viewIndexMap.put(ResourceIds.tv_optional, 20);
        viewIndexMap.put(ResourceIds.et_review, 21);
        viewIndexMap.put(ResourceIds.tv_minimum_review, 22);
        viewIndexMap.put(ResourceIds.tv_your_review_title, 23);
        viewIndexMap.put(ResourceIds.tv_optional_2, 24);
        viewIndexMap.put(ResourceIds.et_review_title, 25);
        viewIndexMap.put(ResourceIds.cl_need_some_tips, 26);
        viewIndexMap.put(ResourceIds.tv_need_some_tips, 27);
        viewIndexMap.put(ResourceIds.iv_need_some_tips, 28);
        viewIndexMap.put(ResourceIds.rv_need_some_tips, 29);
        viewIndexMap.put(ResourceIds.flow_upload_image, 30);
        viewIndexMap.put(ResourceIds.tv_upload_image, 31);
        viewIndexMap.put(ResourceIds.tv_optional_3, 32);
        viewIndexMap.put(ResourceIds.rv_photos, 33);
        viewIndexMap.put(ResourceIds.divider1, 34);
        viewIndexMap.put(ResourceIds.flow_where, 35);
        viewIndexMap.put(ResourceIds.tv_where_did_you_use_item, 36);
        viewIndexMap.put(ResourceIds.tv_optional_4, 37);
        viewIndexMap.put(ResourceIds.rv_where_did_you_use_item, 38);
        viewIndexMap.put(ResourceIds.divider2, 39);
        viewIndexMap.put(ResourceIds.tv_nickname, 40);
        viewIndexMap.put(ResourceIds.et_nickname, 41);
        viewIndexMap.put(ResourceIds.tv_terms_conditions, 42);
        viewIndexMap.put(ResourceIds.cb_terms, 43);
        viewIndexMap.put(ResourceIds.cb_data_collection, 44);
        viewIndexMap.put(ResourceIds.tv_email_info, 45);
        viewIndexMap.put(ResourceIds.btn_submit_review, 46);
    }

    public WriteReviewBinding2(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view) {
        // 47 is the array length: the highest slot, 46, plus one.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 47, null, viewIndexMap));
    }

    private WriteReviewBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Order here is the superclass's, not slot order. btn_submit_review (slot 46) comes first,
        // cb_data_collection (44) precedes cb_terms (43), and value_star_rating (slot 8) is last.
        // The included header in slot 1 is wrapped with ZaldenexHeaderBinding.bind only when
        // mapBindings found it; otherwise null is passed. A slot whose view type differs from its
        // cast throws ClassCastException.
        super(bindingComponent, view, 0, (AppCompatButton) array[46], (AppCompatCheckBox) array[44], (AppCompatCheckBox) array[43], (ConstraintLayout) array[26], (ConstraintLayout) array[9], (View) array[17], (View) array[34], (View) array[39], (EditText) array[41], (EditText) array[21], (EditText) array[25], (Flow) array[30], (Flow) array[35], (ImageView) array[28], (array[1] != null) ? ZaldenexHeaderBinding.bind((View) array[1]) : null, (LinearLayout) array[12], (WriteReviewStarRatingView) array[4], (WriteReviewStarRatingView) array[6], (AppCompatRadioButton) array[16], (AppCompatRadioButton) array[15], (RadioGroup) array[14], (RecyclerView) array[29], (RecyclerView) array[33], (RecyclerView) array[38], (NestedScrollView) array[2], (WriteReviewSeekBarView) array[11], (TextView) array[45], (TextView) array[22], (TextView) array[27], (TextView) array[40], (TextView) array[20], (TextView) array[24], (TextView) array[32], (TextView) array[37], (TextView) array[13], (TextView) array[10], (TextView) array[3], (TextView) array[5], (TextView) array[7], (TextView) array[18], (TextView) array[42], (TextView) array[31], (TextView) array[36], (TextView) array[19], (TextView) array[23], (WriteReviewStarRatingView) array[8]);
        ((RelativeLayout) array[0]).setTag((Object) null);
        // Stores this binding on the root view so the library can return it for that view later.
        this.setRootTag(view);

        // Leaves a rebind pending until executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view receives a value here.
            this.dirtyFlags3 = 0L;

        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means invalidateAll ran since the last executeBindings.
            return dirtyFlags3 != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags3 = 1L;
        }
        // The flag is set before requestRebind schedules the pass, so that pass sees pending work.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int i, final Object o, final int j) {
        // No observable fields are watched, so changes never request a rebind here.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
