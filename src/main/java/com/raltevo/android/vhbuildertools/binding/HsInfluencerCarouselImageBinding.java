/*
 * Inflates the influencer carousel image item without attaching it to the parent. It then looks up
 * the image view and three text views by resource id and stores them, together with the root
 * ConstraintLayout, in final fields. Lookups run in the order image, content, subtitle, title. The
 * first missing view stops the search, and inflate throws a NullPointerException with that view's
 * resource name, so a returned binding always holds all four.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class HsInfluencerCarouselImageBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final AppCompatImageView image;
    public final AppCompatTextView content;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;
    private HsInfluencerCarouselImageBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image, @NonNull AppCompatTextView content, @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
        this.root = root;
        this.image = image;
        this.content = content;
        this.subtitle = subtitle;
        this.title = title;
    }
    public static HsInfluencerCarouselImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(LayoutIds.item_hs_influencer_carousel_image, parent, false);
        // The root is cast before any lookup. A layout whose top element is not a ConstraintLayout
        // therefore fails with a ClassCastException before the id checks run.
        ConstraintLayout cl = (ConstraintLayout) rootView;
        int id;
        missingId: {
            // Assigning id inside each call keeps it equal to the lookup that failed when control
            // breaks out of the block.
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id = ResourceIds.imgv_hs_influencer_carousel_image);
            if (image == null) {
                break missingId;
            }
            AppCompatTextView content = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id = ResourceIds.tv_hs_influencer_carousel_content);
            if (content == null) {
                break missingId;
            }
            AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id = ResourceIds.tv_hs_influencer_carousel_subtitle);
            if (subtitle == null) {
                break missingId;
            }
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id = ResourceIds.tv_hs_influencer_carousel_title);
            if (title == null) {
                break missingId;
            }
            // The same ConstraintLayout fills both layout parameters. Only the first one is
            // stored, as root, which getRoot returns.
            return new HsInfluencerCarouselImageBinding(cl, cl, image, content, subtitle, title);
        }
        // getResourceName turns the failing numeric id into a readable name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    @Override
    public final View getRoot() {
        return root;
    }
}
