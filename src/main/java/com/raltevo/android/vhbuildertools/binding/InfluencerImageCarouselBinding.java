/*
 * Binds an already-built carousel view instead of inflating a layout. bind searches that view's
 * children for the image list and the two text views and returns a binding whose root is the
 * passed view itself. A missing child makes bind throw with that child's resource name.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.screens.influencer.HsInfluencerImageCarouselView;

public final class InfluencerImageCarouselBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Requires the image list as an argument but keeps only the root and the two text views as
     * fields.
     */
    private InfluencerImageCarouselBinding(@NonNull View rootView, @NonNull RecyclerView recyclerImages,
            @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InfluencerImageCarouselBinding bind(@NonNull HsInfluencerImageCarouselView view) {
        // i tracks the id being searched, so after a failed lookup it still names the missing
        // view. For example, with no tv_subtitle child the message reports tv_subtitle's resource
        // name.
        int i = ResourceIds.recycler_images;
        RecyclerView recyclerImages = ViewBindings.findChildViewById(view, i);
        if (recyclerImages != null) {
            i = ResourceIds.tv_subtitle;
            AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(view, i);
            if (tvSubtitle != null) {
                i = ResourceIds.tv_title;
                AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, i);
                if (tvTitle != null) {
                    return new InfluencerImageCarouselBinding(view, recyclerImages, tvSubtitle, tvTitle);
                }
            }
        }
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
