/*
 * Drives one video banner row. bind() stores the CarouselImage, sizes the thumbnail and loads it
 * with Glide, wires the mute and play/pause buttons, and prepares playback if the row is already
 * attached. prepareVideo() sets the video URI once per prepared cycle, starts playback only on
 * Wi-Fi and otherwise leaves the thumbnail showing. release() stops playback and clears prepared,
 * so a later prepareVideo starts over. The muted and playing fields mirror the button state.
 */
package com.raltevo.android.vhbuildertools.listeners

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import android.widget.VideoView

import androidx.recyclerview.widget.RecyclerView

import com.raltevo.android.vhbuildertools.appconfig.CarouselImage
import com.raltevo.android.vhbuildertools.binding.VideoBannerBinding
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.DecodeFormat
import com.raltevo.android.vhbuildertools.deeplink.UrlHelper
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import com.raltevo.android.vhbuildertools.resources3.DrawableIds

import uk.co.ralvavio.nbrownapp.MainApplication

abstract class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: VideoBannerBinding
    var videoData: CarouselImage? = null
    /**
     * Set by the prepared listener and cleared by release(). Until then, volume changes only
     * update the icons.
     */
    var mediaPlayer: MediaPlayer? = null
    val videoView: VideoView
    var url: String? = null
    var title: String = ""
    /**
     * Guards prepareVideo so the URI and listener are set once until release() resets it.
     */
    var prepared: Boolean
    var playing: Boolean = false
    /**
     * Starts true so banners begin silent.
     */
    var muted: Boolean

    init {
        binding = VideoBannerBinding.bind(itemView)
        videoView = binding.videoView
        prepared = false
        muted = true
    }

    fun prepareVideo() {
        if (this.prepared) return

        val url = videoData
        // With no data only the thumbnail shows, and prepared stays false so a later call can
        // retry.
        if (url == null) {
            binding.thumbnailView.visibility = View.VISIBLE
            return
        }

        // Set before the network check, so a row left paused off Wi-Fi still counts as prepared.
        prepared = true
        val videoUri = Uri.parse(UrlHelper.prefixBaseUrl(url.filename))
        videoView.setVideoURI(videoUri)
        // AUDIOFOCUS_NONE stops VideoView from requesting audio focus, so a muted banner doesn't
        // interrupt other audio.
        videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        binding.progressBar.visibility = View.VISIBLE
        videoView.setOnPreparedListener(
            MediaPlayer.OnPreparedListener {
                this@VideoViewHolder.mediaPlayer = it
                it.isLooping = true
                // Volume can only be set once a player exists, so the stored muted flag is
                // reapplied here.
                updateMuted(this@VideoViewHolder.muted)
                binding.progressBar.visibility = View.GONE
            }
        )

        // Autoplay only on Wi-Fi; otherwise keep the thumbnail visible.
        val connectivityManager = MainApplication.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())
        // No active network, or no capabilities for it, counts as not Wi-Fi.
        val wifi = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
        if (!wifi) {
            binding.thumbnailView.visibility = View.VISIBLE
        }
        // Off Wi-Fi this pauses and shows the play icon, so the user can still start playback by
        // tapping.
        updatePlaying(wifi)
    }

    fun release() {
        playing = false
        mediaPlayer = null
        videoView.stopPlayback()
        prepared = false
    }

    fun updateMuted(muted: Boolean) {
        if (muted) {
            mediaPlayer?.setVolume(0f, 0f)
            binding.muteView.setImageResource(DrawableIds.ic_audio_muted)
            binding.muteView.setContentDescription("Unmute")
        } else {
            mediaPlayer?.setVolume(1f, 1f)
            binding.muteView.setImageResource(DrawableIds.ic_audio_on)
            binding.muteView.setContentDescription("Mute")
        }
        // Stored last so the click toggle in bind() flips from the newest state.
        this.muted = muted
    }

    fun updatePlaying(playing: Boolean) {
        if (playing) {
            binding.playPauseView.visibility = View.VISIBLE
            binding.muteView.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the thumbnail's space in the layout.
            binding.thumbnailView.visibility = View.INVISIBLE
            videoView.start()
            binding.playPauseView.setImageResource(DrawableIds.pause_button)
            binding.playPauseView.setContentDescription("Pause")
        } else {
            videoView.pause()
            binding.playPauseView.setImageResource(DrawableIds.play_button)
            binding.playPauseView.setContentDescription("Play")
        }
        this.playing = playing
    }

    fun bind(video: CarouselImage) {
        videoData = video
        itemView.visibility = View.VISIBLE
        val observer = binding.thumbnailView.viewTreeObserver
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val thumbWidth = binding.thumbnailView.getWidth()
                // The height follows the thumbnail's height ratio. A width of 1080 with
                // thumbnailHeightRatio 0.5625 gives 607.
                binding.thumbnailView.getLayoutParams().height = (thumbWidth.toDouble() * video.thumbnailHeightRatio).toInt()
                // Removing the listener after the first pass stops later layouts from resizing the
                // thumbnail again.
                binding.thumbnailView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            }
        })

        binding.muteView.setOnClickListener { updateMuted(!muted) }
        binding.playPauseView.setOnClickListener { updatePlaying(!playing) }


        // A row that is not yet attached is left unprepared by bind.
        if (itemView.isAttachedToWindow()) {
            prepareVideo()
        }

        val thumbnailUrl = UrlHelper.prefixBaseUrl(video.thumbnail)
        val requestBuilder =
            com.bumptech.glide.Glide.with(itemView.context).load(thumbnailUrl)
        // Both bitmap and GIF decoding are asked for full 32-bit ARGB colour.
        val requestOptions = RequestOptions()
            .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
        // Int.MIN_VALUE is Glide's SIZE_ORIGINAL, so the thumbnail decodes at its source size
        // rather than at the view's size.
        requestBuilder.apply(requestOptions
            .override(Int.MIN_VALUE, Int.MIN_VALUE)
        ).into(
            binding.thumbnailView
        )
    }
}
