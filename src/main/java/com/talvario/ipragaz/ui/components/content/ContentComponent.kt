/*
 * Shows one slide either as an image, loaded through ImageLoader, or as a video played by an
 * ExoPlayer, and shows only the section that matches. Every video player is recorded in a shared
 * companion list, so PlaybackStopper can pause and stop the players of all instances at once. Each
 * view also keeps its latest player for stopPlayer, which does nothing until setContent has shown
 * a video.
 */
package com.talvario.ipragaz.ui.components.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.talvario.ipragaz.R
import com.talvario.ipragaz.features.home.domain.model.ContentType
import com.talvario.ipragaz.features.home.domain.model.SliderModel
import com.talvario.utility.ImageLoader
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import databinding.ContentComponentBinding
import util.BooleanUtils

class ContentComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {
    /**
     * This is assigned only when a video slide is shown. Being lateinit lets stopPlayer and
     * setContent check isInitialized instead of keeping a nullable.
     */
    private lateinit var exoPlayer: ExoPlayer
    private val binding: ContentComponentBinding =
        ContentComponentBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.content_component, this, false)
                .also { addView(it) },
        )

    companion object {
        // Every player created by any instance, so they can all be stopped at once.
        val activePlayers = mutableListOf<ExoPlayer>()

        // Every player stops.
        fun releasePlayers() = PlaybackStopper.stopAll()
    }

    object PlaybackStopper {
        /**
         * Players are only stopped here. They are not released and stay in activePlayers until the
         * view that owns them replaces them.
         */
        fun stopAll() {
            activePlayers.forEach { player ->
                player.playWhenReady = false
                player.stop()
            }
        }
    }

    // Stops this view's own player, if it has one.
    fun stopPlayer() {
        if (::exoPlayer.isInitialized) {
            exoPlayer.playWhenReady = false
            exoPlayer.stop()
        }
    }

    fun setContent(
        slide: SliderModel,
        zoom: Boolean? = false,
        scaleType: ImageView.ScaleType? = null,
    ) {
        val isZoom = BooleanUtils.orFalse(zoom)
        val binding = this@ContentComponent.binding
        with(binding) {
            when (slide.contentType) {
                ContentType.IMAGE -> {
                    exoPlayerLL.isVisible = false
                    ivLL.isVisible = true
                    // If scaleType is null, both image views keep the scale type they already
                    // have.
                    scaleType?.let {
                        ivZoom.scaleType = scaleType
                        ivNormal.scaleType = scaleType
                    }
                    // Only one image view is shown and loaded: ivZoom when isZoom is true, and
                    // ivNormal otherwise.
                    when (isZoom) {
                        true -> {
                            ivZoom.isVisible = true
                            ivNormal.isVisible = false
                            ImageLoader.setGlide(slide.path, ivZoom)
                        }

                        false -> {
                            ivZoom.isVisible = false
                            ivNormal.isVisible = true
                            ImageLoader.setGlide(slide.path, ivNormal)
                        }
                    }
                }

                ContentType.VIDEO -> {
                    exoPlayerLL.isVisible = true
                    ivLL.isVisible = false
                    // Each video slide builds a new player and overwrites the field, so only the
                    // latest one stays reachable from this view; the previous one is released first.
                    if (::exoPlayer.isInitialized) {
                        exoPlayer.release()
                        // The released player is taken out of the shared list so that stopAll
                        // never calls stop on a released player.
                        activePlayers -= exoPlayer
                    }
                    exoPlayer =
                        ExoPlayer
                            .Builder(context)
                            .build()
                    // The player view is pointed at the new player, which replaces the old one
                    // whose reference was dropped.
                    playerView.player = exoPlayer
                    // The slide's path is read as a URI, and playback starts as soon as the player
                    // is prepared.
                    exoPlayer.apply {
                        val mediaItem = MediaItem.fromUri(slide.path)
                        setMediaItem(mediaItem)
                        prepare()
                        play()
                    }
                    activePlayers += exoPlayer
                }

                else -> Unit
            }
        }
    }
}
