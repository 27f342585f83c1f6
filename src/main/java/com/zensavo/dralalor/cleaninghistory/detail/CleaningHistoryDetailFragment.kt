/*
 * Shows one cleaning history entry as a static polygon map with cleaned zones and grid trails,
 * plus rows for duration, area, vacuum power, alert and cleaning source. onCreateView builds the
 * map container and its drawing components once and keeps them in fields. Each state that reaches
 * render then updates those same components and the bound views. The view model is created with
 * the history id taken from the fragment arguments. The FinishActivity event closes the host
 * activity.
 */
package com.zensavo.dralalor.cleaninghistory.detail

import com.zensavo.dralalor.map.permanent.model.task.RoomTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone

import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.databinding.FragmentCleaningHistoryDetailBinding
import com.zensavo.dralalor.map.permanent.zone.component.CleaningZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.NoGoZoneMapComponent
import com.zensavo.dralalor.map.polygon.component.RouteCleaningGridComponent
import com.zensavo.dralalor.map.polygon.component.TrailCleaningGridPointComponent
import com.zensavo.dralalor.map.polygon.component.TrailCleaningGridSquareComponent
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.cleaninghistory.detail.CleaningHistoryDetailContract.CleaningHistoryDetailEvent
import com.zensavo.dralalor.cleaninghistory.detail.CleaningHistoryDetailContract.CleaningHistoryDetailState
import com.zensavo.dralalor.cleaninghistory.detail.CleaningHistoryDetailContract.CleaningHistoryDetailUserIntent
import com.zensavo.dralalor.cleaninghistory.detail.CleaningHistoryDetailContract.CleaningHistoryDetailState.MapState.Loaded
import com.zensavo.dralalor.cleaninghistory.detail.CleaningHistoryDetailContract.CleaningHistoryDetailState.MapState.Loading
import com.zensavo.aspitefal.R

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class CleaningHistoryDetailFragment : AbsMviFragment<CleaningHistoryDetailUserIntent, CleaningHistoryDetailState, CleaningHistoryDetailEvent>() {

    /**
     * The history id of the fragment arguments is passed to the view model as its injection parameter.
     */
    override val viewModel by viewModel<CleaningHistoryDetailViewModel>(parameters = { parametersOf(arguments?.getString("argument_cleaning_history_id")) })
    /**
     * Nullable so that render does nothing while no view is bound.
     */
    private var binding: FragmentCleaningHistoryDetailBinding? = null
    private lateinit var polygonMapViewContainer: PolygonMapViewContainer

    /**
     * Added to the map once in onCreateView; render only updates which room ids it shows as
     * selected.
     */
    private lateinit var cleaningZoneMapComponent: CleaningZoneMapComponent
    /**
     * This and the next two grid components are created in onCreateView but added to the map only
     * in render, and only when the loaded state carries a cleaning grid.
     */
    private lateinit var trailCleaningGridPointMapComponent: TrailCleaningGridPointComponent
    private lateinit var trailCleaningGridSquareMapComponent: TrailCleaningGridSquareComponent
    private lateinit var routeCleaningGridMapComponent: RouteCleaningGridComponent

    override fun handleEvent(event: CleaningHistoryDetailEvent) {
        when (event) {
            is CleaningHistoryDetailEvent.FinishActivity -> activity?.finish()
        }
    }

    /**
     * Draws the map only once the map state is Loaded, then fills the text rows and hides the
     * alert and source rows that do not apply.
     */
    override fun render(state: CleaningHistoryDetailState) {
        binding?.run {
            when (state.mapState) {
                is Loading -> {
                    // Nothing to draw until the map is loaded
                }
                is Loaded -> {
                    with(polygonMapViewContainer) {
                        PolygonMapViewContainer.showMap(this, state.mapState.polygonGlobalMap)
                        // Non-RoomTask entries are dropped, and only rooms in CLEANING_ZONE or
                        // TEMPORARY_ZONE state are highlighted. For example, tasks for room 1 in
                        // CLEANING_ZONE and room 2 in another state give [1].
                        val roomsId = state.mapState.roomTasks.filterIsInstance<RoomTask>().filter {
                            it.room.roomState in listOf(RoomState.CLEANING_ZONE, RoomState.TEMPORARY_ZONE)
                        }.map { it.room.roomId }
                        cleaningZoneMapComponent.setSelectedRoomIds(roomsId)

                        // With a null grid, the three grid components are neither updated nor
                        // added, so only zones and rooms are drawn.
                        state.mapState.cleaningGrid?.let {
                            trailCleaningGridPointMapComponent.setCleaningGrid(it, true)
                            addDrawingInterface(trailCleaningGridPointMapComponent)

                            trailCleaningGridSquareMapComponent.setCleaningGrid(it, true)
                            addDrawingInterface(trailCleaningGridSquareMapComponent)

                            routeCleaningGridMapComponent.setCleaningGrid(it, true)
                            addDrawingInterface(routeCleaningGridMapComponent)
                        }

                        // Replaces the factory set in onCreateView with one that also receives the
                        // history detail, so room drawing can use the loaded entry.
                        setRoomRenderingFactory(PolygonMapRoomComponentRenderingFactory(root.context, true, detail = state.mapState.localCleaningHistoryDetail))
                    }
                }
            }
            tvCleaningHistoryDetailDurationValue.text = state.cleanDuration
            tvCleaningHistoryDetailCleaningAreaValue.text = state.cleanArea
            tvCleaningHistoryDetailCleaningPowerValue.text = getString(state.vacuumPower.toTextResourceId())

            // When there is no alert, the error row and its divider are hidden instead of being
            // filled.
            when (val robotAlert = state.robotAlert) {
                is LocalRobotAlert.Alert -> tvCleaningHistoryDetailCleaningErrorValue.text = getString(robotAlert.alertCode.cleaningHistoryMessage)
                is LocalRobotAlert.NoAlert -> {
                    llCleaningHistoryDetailCleaningError.isGone = true
                    dividerCleaningHistoryDetailHorizontalErrorBlock.isGone = true
                }
            }

            when (state.cleaningSourceState) {
                LocalCleaningHistoryDetail.CleaningSource.USER -> tvCleaningHistoryDetailCleaningSourceValue.text = getString(R.string.cleaning_history_details_cleaning_source_manual)
                LocalCleaningHistoryDetail.CleaningSource.SCHEDULED -> tvCleaningHistoryDetailCleaningSourceValue.text = getString(R.string.cleaning_history_details_cleaning_source_scheduled)
                // An unknown source hides the power row as well as the source row and its divider,
                // even though the power text was set above.
                LocalCleaningHistoryDetail.CleaningSource.UNKNOWN -> {
                    llCleaningHistoryDetailCleaningSource.isGone = true
                    llCleaningHistoryDetailCleaningPower.isGone = true
                    dividerCleaningHistoryDetailHorizontalCleaningSourceBlock.isGone = true
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_cleaning_history_detail, container, false)
        binding = FragmentCleaningHistoryDetailBinding.bind(rootView)

        // The map container is built in code, not inflated. Resetting the angle and disabling
        // gestures keep the map fixed, and removing the tile component leaves only the polygon
        // layers.
        with(PolygonMapViewContainer(rootView.context)) {
            polygonMapViewContainer = this
            resetAngle()
            disableGesture()
            polygonMapView.removeDrawingInterface(polygonMapView.tileMapComponent)

            // The components need the activity as context and are created only while one is
            // attached. The Loaded branch of render reads these lateinit fields, so it depends on
            // this block having run.
            activity?.run {
                cleaningZoneMapComponent = CleaningZoneMapComponent(this)
                trailCleaningGridPointMapComponent = TrailCleaningGridPointComponent(this)
                trailCleaningGridSquareMapComponent = TrailCleaningGridSquareComponent(this)
                routeCleaningGridMapComponent = RouteCleaningGridComponent(this)

                addDrawingInterface(cleaningZoneMapComponent)
                addDrawingInterface(NoGoZoneMapComponent(this))
                // Starts with a factory that has no history detail; render swaps it once the
                // detail is loaded.
                setRoomRenderingFactory(PolygonMapRoomComponentRenderingFactory(this, true))
            }
        }

        binding?.run {
            // The code-built map is placed inside the frame provided by the inflated layout.
            flCleaningHistoryDetailMapviewContainer.addView(polygonMapViewContainer)
        }

        return rootView
    }

    companion object
}
