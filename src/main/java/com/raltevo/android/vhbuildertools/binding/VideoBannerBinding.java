/*
 * Binds an already inflated video banner by resolving eight children in a fixed chain: thumbnail,
 * mute and play/pause icons, progress bar, video container, title, gradient overlay and the
 * VideoView. Each lookup runs only when the previous one found its view, so the first absent id
 * decides the error message. Only when all eight are present is the root cast to RelativeLayout
 * and the binding built, and getRoot then returns that layout.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoBannerBinding implements ViewBinding {

    /**
     * The root is the view passed to bind, not a child found by id.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatImageView thumbnailView;

    @NonNull
    public final AppCompatImageView muteView;

    @NonNull
    public final AppCompatImageView playPauseView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleView;

    /**
     * Typed as a plain View, so a view of any class may carry the gradient id without a cast.
     */
    @NonNull
    public final View gradientView;

    @NonNull
    public final VideoView videoView;

    private VideoBannerBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull AppCompatImageView thumbnailView,
            @NonNull AppCompatImageView muteView,
            @NonNull AppCompatImageView playPauseView,
            @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout videoContainer,
            @NonNull TextView titleView,
            @NonNull View gradientView,
            @NonNull VideoView videoView
    ) {
        this.rootLayout = rootLayout;
        this.thumbnailView = thumbnailView;
        this.muteView = muteView;
        this.playPauseView = playPauseView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.gradientView = gradientView;
        this.videoView = videoView;
    }

    @NonNull
    public static VideoBannerBinding bind(@NonNull View view) {
        // id is reassigned just before each lookup, so at the throw it names the lookup that
        // returned null.
        int id = ResourceIds.iv_video_banner_thumbnail;

        AppCompatImageView thumbnailView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (thumbnailView != null) {
            id = ResourceIds.iv_video_mute;

            AppCompatImageView muteView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (muteView != null) {
                id = ResourceIds.iv_video_playpause;

                AppCompatImageView playPauseView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (playPauseView != null) {
                    id = ResourceIds.progressbar_video;

                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                    if (progressBar != null) {
                        id = ResourceIds.rl_video_banner;

                        // The container must exist for bind to succeed, and it is handed to the
                        // constructor along with the other views.
                        RelativeLayout videoContainer = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (videoContainer != null) {
                            id = ResourceIds.tv_video_banner_title;

                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (titleView != null) {
                                id = ResourceIds.vi_video_banner_gradient;

                                View gradientView = ViewBindings.findChildViewById(view, id);
                                if (gradientView != null) {
                                    id = ResourceIds.vv_video;

                                    // Last lookup; a null here means every earlier child was
                                    // found, and the message names vv_video.
                                    VideoView videoView = (VideoView) ViewBindings.findChildViewById(view, id);
                                    if (videoView != null) {
                                        // The root cast happens only here, so a root of another
                                        // type passes every lookup and then fails with
                                        // ClassCastException.
                                        return new VideoBannerBinding(
                                                (RelativeLayout) view,
                                                thumbnailView,
                                                muteView,
                                                playPauseView,
                                                progressBar,
                                                videoContainer,
                                                titleView,
                                                gradientView,
                                                videoView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the progress bar is missing, lookups stop after the play/pause icon, id
        // equals progressbar_video, and that resource name ends the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
