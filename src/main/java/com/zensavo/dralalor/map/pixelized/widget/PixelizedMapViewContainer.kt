/*
 * Hosts a pixelized map view next to an exploration-progress overlay inflated from a layout, and
 * switches between them. The map view is created without touch passthrough and starts invisible.
 * showMap reveals the map view and pushes the map into its relay through the view's message queue.
 * updateContainerState sets the map's visibility, the overlay and its loader animation.
 */
package com.zensavo.dralalor.map.pixelized.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.extension.setupAnimation

/**
 * Widget container for display of a [PixelizedGlobalMap]
 */
class PixelizedMapViewContainer(
    context: Context,
    showRobot: Boolean,
    wallsFirst: Boolean,
    hideCliffs: Boolean = true
) : FrameLayout(context) {

    private val explorationProgressLayout: LinearLayout
    private val loadingAnimation: LottieAnimationView
    private val progressMessageView: TextView
    val mapView: PixelizedMapView

    init {
        View.inflate(context, R.layout.pixelized_mapview_content, this)
        explorationProgressLayout = rootView.findViewById(R.id.ll_map_exploration_in_progress)
        loadingAnimation = rootView.findViewById(R.id.lav_map_loading)
        progressMessageView = rootView.findViewById(R.id.tv_map_exploration_in_progress_message)

        val mapViewContainer: FrameLayout = rootView.findViewById(R.id.fl_gyro_map_edit_container)
        mapView = PixelizedMapView(
            context,
            false,
            showRobot,
            wallsFirst,
            hideCliffs
        )
        mapViewContainer.addView(mapView)
        // Stays hidden until showMap, or updateContainerState with MAPVIEW_VISIBLE_STATE, makes it
        // visible.
        mapView.visibility = View.INVISIBLE
    }

    private fun setProgressSubtitle(text: String) {
        progressMessageView.run {
            // Blank text, including whitespace only, removes the subtitle from the layout instead
            // of showing an empty line.
            if (text.isNotBlank()) {
                visibility = View.VISIBLE
                setText(text)
            } else {
                visibility = View.GONE
            }
        }
    }

    fun showMap(pixelizedGlobalMap: PixelizedGlobalMap) {
        // Runs on the view's main-thread queue. The relay keeps the latest map, so a map accepted
        // before the view subscribes on attach is still rendered.
        mapView.post {
            mapView.visibility = View.VISIBLE
            mapView.getMapRelay().accept(pixelizedGlobalMap)
        }
    }

    /**
     * The map is visible only in MAPVIEW_VISIBLE_STATE; PROGRESS_STATE shows the loader in its place.
     */
    fun updateContainerState(containerState: MapViewContainerState) {
        // ERROR_STATE and HIDE_ALL hide both the map and the progress overlay.
        mapView.visibility = if (containerState == MapViewContainerState.MAPVIEW_VISIBLE_STATE) View.VISIBLE else View.INVISIBLE
        if (containerState == MapViewContainerState.PROGRESS_STATE) {
            explorationProgressLayout.visibility = View.VISIBLE
            // Skips setting up the loader again while it is already playing, so repeated
            // PROGRESS_STATE updates don't restart it.
            if (!loadingAnimation.isAnimating) {
                loadingAnimation.setupAnimation(R.raw.anim_map_loader, -1)
            }
        } else {
            explorationProgressLayout.visibility = View.GONE
            loadingAnimation.cancelAnimation()
        }
    }

    enum class MapViewContainerState {
        MAPVIEW_VISIBLE_STATE,
        PROGRESS_STATE,
        ERROR_STATE,
        HIDE_ALL
    }
}
