/*
 * Toggles mute (type 0) or playback (any other type) on a VideoViewHolder when a control is
 * clicked. It then logs a Firebase product event naming the new state, along with the holder's
 * title and url. Clicks do nothing while the holder's root view is detached or no media player has
 * been stored on it, as VideoPreparedListener does.
 */
package com.raltevo.android.vhbuildertools.listeners;

import android.view.View;

import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData;

import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker;

public final class VideoControlClickListener implements View.OnClickListener {
    public final int type;
    public final VideoViewHolder player;

    public VideoControlClickListener(VideoViewHolder videoViewHolder, int type) {
        this.type = type;
        this.player = videoViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoViewHolder videoViewHolder = this.player;
        switch (this.type) {
            case 0:
                int muteFlag = VideoViewHolder.DEFAULT_FLAG;
                // Both the attached window and a stored player are required, because the toggle
                // and the event only make sense for a prepared video on screen.
                if (!videoViewHolder.rootView.isAttachedToWindow() || videoViewHolder.mediaPlayer == null) {
                    return;
                }
                String muteTitle = videoViewHolder.title;
                videoViewHolder.setMuted(!videoViewHolder.muted);
                // The action is chosen after the toggle, so it names the state just entered:
                // muting an unmuted banner logs video_banner_mute.
                String muteAction = videoViewHolder.muted ? "video_banner_mute" : "video_banner_unmute";
                String muteUrl = videoViewHolder.url;
                // Only the action, title and url positions carry values; every other object
                // argument is null.
                FirebaseAnalyticsEventData muteEvent = new FirebaseAnalyticsEventData(muteAction, muteTitle, null, null, null, null, null, null, null, muteUrl, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 268434940, null);
                FirebaseEventTracker.Companion.getClass();
                // The event goes through the shared tracker instance held by
                // FirebaseEventTracker.Holder.
                FirebaseEventTracker.Holder.getInstance().logProductEvent(muteEvent);
                return;
            default:
                int playFlag = VideoViewHolder.DEFAULT_FLAG;
                if (!videoViewHolder.rootView.isAttachedToWindow() || videoViewHolder.mediaPlayer == null) {
                    return;
                }
                String playTitle = videoViewHolder.title;
                // As with mute, playing is toggled first and then read, so pausing a playing
                // banner logs video_banner_pause.
                videoViewHolder.setPlaying(!videoViewHolder.playing);
                String playAction = videoViewHolder.playing ? "video_banner_play" : "video_banner_pause";
                String playUrl = videoViewHolder.url;
                FirebaseAnalyticsEventData playEvent = new FirebaseAnalyticsEventData(playAction, playTitle, null, null, null, null, null, null, null, playUrl, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 268434940, null);
                FirebaseEventTracker.Companion.getClass();
                FirebaseEventTracker.Holder.getInstance().logProductEvent(playEvent);
                return;
        }
    }
}
