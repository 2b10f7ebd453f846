/*
 * View binding for a nominated-day layout whose root is a ConstraintLayout. bind looks up ten
 * child views by id in a fixed order and, once all are present, hands them with the root to the
 * private constructor. The first missing view stops the chain, and the resource name of its id is
 * reported in a NullPointerException. The root is kept twice, as rootView and rootLayoutContent,
 * and getRoot returns rootView.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NominatedDayBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clNominatedDayChild;

    @NonNull
    public final AppCompatImageView ivNominatedDayRightIcon;

    @NonNull
    public final RecyclerView rvTimeSlots;

    @NonNull
    public final ConstraintLayout rootLayoutContent;

    @NonNull
    public final TextView tvNomUnavailable;

    @NonNull
    public final AppCompatTextView tvNominatedDay;

    @NonNull
    public final AppCompatTextView tvNominatedDaySubtitle;

    @NonNull
    public final View vNominatedDaySelected;

    /**
     * Argument order matters: bind passes the choose-time-slot text before the unavailable text,
     * so the second TextView becomes tvNomUnavailable, and the first child layout becomes
     * clNominatedDayChild.
     */
    private NominatedDayBinding(@NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6, @NonNull AppCompatImageView appCompatImageView, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull View view) {
        this.rootView = constraintLayout2;
        this.rootLayoutContent = constraintLayout3;
        this.clNominatedDayChild = constraintLayout4;
        this.ivNominatedDayRightIcon = appCompatImageView;
        this.rvTimeSlots = recyclerView;
        this.tvNomUnavailable = textView2;
        this.tvNominatedDay = appCompatTextView;
        this.tvNominatedDaySubtitle = appCompatTextView2;
        this.vNominatedDaySelected = view;
    }

    @NonNull
    public static NominatedDayBinding bind(@NonNull View view) {
        int id2;
        // The root is cast before any lookup, so a root that is not a ConstraintLayout raises
        // ClassCastException rather than the missing-view exception.
        ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
        // id2 holds the id currently being looked up, so the exception after the chain names
        // exactly the view that was missing.
        id2 = ResourceIds.cl_nominated_day_child;
        // findChildViewById searches the root's descendants and returns the first match, cast to
        // the declared type through its generic return; null means the id is absent.
        ConstraintLayout clNominatedDayChild = ViewBindings.findChildViewById(view, id2);
        if (clNominatedDayChild != null) {
            id2 = ResourceIds.cl_right_content;
            ConstraintLayout clRightContent = ViewBindings.findChildViewById(view, id2);
            if (clRightContent != null) {
                id2 = ResourceIds.cl_time_slots;
                ConstraintLayout clTimeSlots = ViewBindings.findChildViewById(view, id2);
                if (clTimeSlots != null) {
                    id2 = ResourceIds.iv_nominated_day_right_icon;
                    AppCompatImageView ivNominatedDayRightIcon = ViewBindings.findChildViewById(view, id2);
                    if (ivNominatedDayRightIcon != null) {
                        id2 = ResourceIds.rv_time_slots;
                        RecyclerView rvTimeSlots = ViewBindings.findChildViewById(view, id2);
                        if (rvTimeSlots != null) {
                            id2 = ResourceIds.tv_choose_time_slot;
                            TextView tvChooseTimeSlot = ViewBindings.findChildViewById(view, id2);
                            if (tvChooseTimeSlot != null) {
                                id2 = ResourceIds.tv_nom_unavailable;
                                TextView tvNomUnavailable = ViewBindings.findChildViewById(view, id2);
                                if (tvNomUnavailable != null) {
                                    id2 = ResourceIds.tv_nominated_day;
                                    AppCompatTextView tvNominatedDay = ViewBindings.findChildViewById(view, id2);
                                    if (tvNominatedDay != null) {
                                        id2 = ResourceIds.tv_nominated_day_subtitle;
                                        AppCompatTextView tvNominatedDaySubtitle = ViewBindings.findChildViewById(view, id2);
                                        if (tvNominatedDaySubtitle != null) {
                                            id2 = ResourceIds.v_nominated_day_selected;
                                            View vNominatedDaySelected = ViewBindings.findChildViewById(view, id2);
                                            if (vNominatedDaySelected != null) {
                                                // The root is passed twice, filling both rootView
                                                // and rootLayoutContent.
                                                return new NominatedDayBinding(constraintLayout2, constraintLayout2, clNominatedDayChild, clRightContent, clTimeSlots, ivNominatedDayRightIcon, rvTimeSlots, tvChooseTimeSlot, tvNomUnavailable, tvNominatedDay, tvNominatedDaySubtitle, vNominatedDaySelected);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/name form, for example the name of rv_time_slots when the time slot list is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
