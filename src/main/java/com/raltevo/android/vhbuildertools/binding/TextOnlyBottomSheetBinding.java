/*
 * View binding for a text-only bottom sheet. inflate builds the layout with no parent, binds the
 * included title layout through ZaldenexHeaderBinding.bind, and then requires the body text view.
 * The binding exposes the root LinearLayout, the title binding and the body text.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class TextOnlyBottomSheetBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView bodyText;

    @NonNull
    public final ZaldenexHeaderBinding titleSection;

    private TextOnlyBottomSheetBinding(@NonNull final LinearLayout rootView, @NonNull final ZaldenexHeaderBinding titleSection, @NonNull final AppCompatTextView bodyText) {
        this.rootView = rootView;
        this.titleSection = titleSection;
        this.bodyText = bodyText;
    }

    @NonNull
    public static TextOnlyBottomSheetBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // With a null parent the inflater has no container to build layout parameters from, so the
        // root's own layout_ attributes in the XML are ignored.
        final View inflate = layoutInflater.inflate(LayoutIds.text_only_bottom_sheet, null, false);
        // n is set before each lookup, so the exception names whichever of
        // layout_bottom_sheet_title or tv_body_text was missing.
        int n;
        final View viewById = androidx.viewbinding.ViewBindings.findChildViewById(inflate, (n = ResourceIds.layout_bottom_sheet_title));
        if (viewById != null) {
            final ZaldenexHeaderBinding bind = ZaldenexHeaderBinding.bind(viewById);
            final AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, (n = ResourceIds.tv_body_text));
            if (appCompatTextView != null) {
                return new TextOnlyBottomSheetBinding((LinearLayout) inflate, bind, appCompatTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
