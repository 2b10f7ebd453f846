/*
 * Binds an already inflated header layout. bind checks that a tv_header text view exists under the
 * given root and wraps the root, which must be a LinearLayoutCompat, keeping only that root. A
 * missing header throws NullPointerException naming the id.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class HeaderBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * header is checked by bind but not stored.
     */
    private HeaderBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull AppCompatTextView header) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id = ResourceIds.tv_header;
        AppCompatTextView header = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            return new HeaderBinding((LinearLayoutCompat) rootView, header);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
