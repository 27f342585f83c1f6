package com.zensavo.dralalor.favorite.edition

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.zensavo.architecture.mvi.extension.addTo
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.databinding.FragmentFavoriteEditionBinding
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.map.MapActivity
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapActionOpenTutoInterface
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapRoomSelectionInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.zone.component.NoGoZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.ZoneInteractiveMapComponent
import com.zensavo.dralalor.map.permanent.zone.configuration.ZoneType
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.tutorial.TutorialsActivity
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.aspitefal.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class FavoriteEditionFragment : Fragment(), PermanentMapRoomSelectionInterface,
    PermanentMapActionOpenTutoInterface {

    /**
     * The fragment arguments are handed to the view model factory, which reads the favorite to
     * edit from them.
     */
    private val viewModel by viewModel<FavoriteEditionViewModel>(parameters = { parametersOf(arguments) })
    private var binding: FragmentFavoriteEditionBinding? = null
    private lateinit var mapViewContainer: PolygonMapViewContainer

    private val disposables = CompositeDisposable()

    /**
     * Must be registered as a property initialiser, before the fragment is created, or registering
     * for a result fails.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->

            if (activityResult.resultCode == Activity.RESULT_OK) {
                // Any change made in the map picker is reported back to the caller as OK.
                activity?.setResult(Activity.RESULT_OK)
            }

            // Whatever the picker returns, this screen is then closed through the cancel path.
            viewModel.cancelRelay.accept(Unit)
        }

    companion object

    /**
     * Selection edits go straight into the favorite's room set; the save button state is then
     * recomputed from it.
     */
    override fun onRoomDeselected(room: Room) {
        viewModel.favorite.rooms.remove(room.roomId)
        viewModel.updateSaveEnabled()
    }

    override fun onRoomSelected(room: Room) {
        viewModel.favorite.rooms.add(room.roomId)
        viewModel.updateSaveEnabled()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_favorite_edition, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_delete_favorite -> {
            viewModel.deleteRelay.accept(Unit)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The delete menu is offered only when the view model holds a valid favorite id, so a
        // favorite that is still being created has no delete action.
        setHasOptionsMenu(Favorite.isValidId(viewModel.favoriteId))

        // The container needs an activity context; it is only built while the fragment is
        // attached.
        activity?.let {
            mapViewContainer = PolygonMapViewContainer(it).apply {
                recenterMap()
                configureMap()
                this.addDrawingInterface(NoGoZoneMapComponent(context))
                this.addDrawingInterface(
                    ZoneInteractiveMapComponent(
                        context,
                        ZoneType.CLEANING
                    )
                )
                // Only rooms in these states can be tapped for the favorite.
                setSelectableRoomStates(
                    listOf(
                        RoomState.CLEAN,
                        RoomState.CLEANING_ZONE
                    )
                )
                // Room taps come back through onRoomSelected and onRoomDeselected.
                addRoomSelectionListener(this@FavoriteEditionFragment)
                setRoomRenderingFactory(
                    PolygonMapRoomComponentRenderingFactory(
                        activity = it,
                        adjustTextSpeed = true
                    )
                )
            }
            // Configure tutorial button
            mapViewContainer.setOnOpenTutoButtonClickedInterface(this)
        }

        // The map is added after the binding exists, which onCreateView guarantees before this
        // callback.
        binding?.flMapContainer?.addView(mapViewContainer)

        binding?.clSelectedMapContainer?.setOnClickListener {
            viewModel.changeMapRelay.accept(Unit)
        }

        binding?.etFavoriteName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun afterTextChanged(editable: Editable?) {
                // Every keystroke pushes the whole current text to the view model.
                viewModel.updateName(editable.toString())
            }
        })

        binding?.btnSaveFavorite?.setOnClickListener {
            viewModel.saveRelay.accept(Unit)
        }

        // The favorite tutorial is only triggered once
        if (!GSGenericPrefHelper.getPreferences().getBoolean("tuto_favorite_already_displayed", false)) {
            viewModel.cancelRelay.accept(Unit)
            GSGenericPrefHelper.saveValue(true, "tuto_favorite_already_displayed")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentFavoriteEditionBinding.inflate(inflater).run {
            binding = this
            return root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Released so the destroyed view hierarchy is not retained while the fragment lives on.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Observers and relay subscriptions are attached on each resume and the subscriptions
        // dropped in onPause, so relay events are handled only while the screen is in the
        // foreground.
        viewModel.descriptionState.observe(viewLifecycleOwner) {
            binding?.flMapContainer?.isVisible = it is FavoriteEditionDescriptionState.MapState
            binding?.groupMapSelectionWidgets?.isVisible = it is FavoriteEditionDescriptionState.MapState
        }

        // This can override the visibility set by the description state, depending on which emits
        // last.
        viewModel.hasMultipleMaps.observe(viewLifecycleOwner) {
            binding?.groupMapSelectionWidgets?.isVisible = it
        }

        viewModel.name.observe(viewLifecycleOwner) { favoriteName ->
            binding?.etFavoriteName?.setText(favoriteName)
        }

        viewModel.maps.observe(viewLifecycleOwner) { maps ->
            Timber.d("Updating map city name")

            mapViewContainer.setCityMapData(maps)
            Timber.v("Now configured map with $maps")
        }

        viewModel.selectedRooms.observe(viewLifecycleOwner) { rooms ->
            Timber.d("Selection changed")
            // Every emission redraws the whole selection from scratch, so rooms dropped from the
            // list are cleared before the remaining ones are selected again.
            mapViewContainer.mapView.deselectAllRooms()

            // Room ids are looked up as "<selectedMapId>_<roomId>", e.g. map "3" and room "7" give
            // "3_7"; ids with no room on the current map are skipped by mapNotNull.
            rooms
                .mapNotNull { roomId ->
                    mapViewContainer.mapView.getGenericRoomForId(
                        "${mapViewContainer.mapView.selectedMapId}_$roomId"
                    )
                }.forEach { room ->
                    (mapViewContainer.mapView.getRenderingFactory() as PolygonMapRoomComponentRenderingFactory)
                        .favoriteSelector
                        .select(room)
                }

            // Selection changes made through the rendering factory only appear after this refresh.
            mapViewContainer.mapView.refresh()
        }

        viewModel.saveEnabled.observe(viewLifecycleOwner) {
            binding?.btnSaveFavorite?.isEnabled = it
        }

        // Errors are only logged so the subscription is not left to crash the screen.
        viewModel.changeMapRelay.subscribeBy(
            onError = {
                Timber.e(it)
            },
            onNext = {
                startSelectAsteMapActivity()
            }
        ).addTo(disposables)

        viewModel.saveRelay.subscribeBy(
            onError = {
                Timber.e(it)
            },
            onNext = {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        ).addTo(disposables)

        viewModel.deleteRelay.subscribeBy(
            onError = {
                Timber.e(it)
            },
            onNext = {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        ).addTo(disposables)

        viewModel.cancelRelay.subscribeBy(
            onError = {
                Timber.e(it)
            },
            onNext = {
                activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()
            }
        ).addTo(disposables)
    }

    override fun onPause() {
        super.onPause()

        // clear keeps the container usable for the next onResume, unlike dispose.
        disposables.clear()
    }

    private fun startSelectAsteMapActivity() {
        Intent(activity, MapActivity::class.java).run {
            putExtra(MapActivity.CHOOSING_MAP_FOR_FAVORITE_EXTRA, true)
            // The current map id lets the picker show which map the favorite uses.
            putExtra(MapActivity.ODIN_MAPPING_CITY_MAP_ID_EXTRA, viewModel.mapId)
            resultLauncher.launch(this)
        }
    }

    override fun onOpenTutorial() {
        activity?.let {
            TutorialsActivity.start(it, TutorialType.FAVORITE)
        }
    }

}
