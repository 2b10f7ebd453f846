/*
 * When a MediaPlayer finishes preparing, stores it on the owning VideoViewHolder, which lets that
 * holder's controls act. It then sets the player to loop, starts it muted and hides the
 * placeholder.
 */
package com.raltevo.android.vhbuildertools.listeners;

import android.media.MediaPlayer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoViewHolder owner;

    public VideoPreparedListener(VideoViewHolder videoViewHolder) {
        this.owner = videoViewHolder;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoViewHolder videoViewHolder = this.owner;
        videoViewHolder.mediaPlayer = mediaPlayer;
        mediaPlayer.setLooping(true);
        videoViewHolder.setMuted(true);
        // 8 is View.GONE, so the placeholder stops taking layout space.
        videoViewHolder.binding.placeholder.setVisibility(8);
    }
}
