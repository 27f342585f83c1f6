/*
 * Edits a favorite: its name, the map it belongs to and the rooms selected on a polygon map, then
 * saves, deletes or cancels it. onCreateView inflates the binding, and onViewCreated builds the
 * map container, wires the name field and the buttons, and shows the tutorial the first time.
 * onResume connects the view model's LiveData to the views and subscribes to its relays. The relay
 * subscriptions live in a shared CompositeDisposable that onPause clears, so they run only between
 * resume and pause. Each relay ends the screen by finishing the host activity with a result code.
 */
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
import com.zensavo.dralalor.activities.SwitchDelegate
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.databinding.FragmentFavoriteEditionBinding
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.mappicker.MultiMapPickerActivity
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
import org.koin.core.parameter.ParametersHolder
import timber.log.Timber

class FavoriteEditionFragment : Fragment(), PermanentMapRoomSelectionInterface,
    PermanentMapActionOpenTutoInterface {

    /**
     * Resolved lazily by Koin on first access, with parameters built from this fragment at that
     * moment.
     */
    internal val viewModel by viewModel<FavoriteEditionViewModel>(parameters = { FavoriteEditionInvokers(this, 0)() as ParametersHolder })
    /**
     * Set in onCreateView and nulled in onDestroyView, so every access goes through ?. and does
     * nothing while no view exists.
     */
    internal var binding: FragmentFavoriteEditionBinding? = null
    /**
     * Assigned only in onViewCreated, and only when the fragment has an activity; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var mapViewContainer: PolygonMapViewContainer

    /**
     * clear() disposes the current subscriptions but leaves the container usable, so each onResume
     * can add fresh ones.
     */
    private val disposables = CompositeDisposable()

    /**
     * Must be registered as a property initialiser, before the fragment is created, or registering
     * for a result fails. The map picked in the map picker becomes the favorite's (SwitchDelegate 9).
     */
    internal val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SwitchDelegate(this, 9))

    companion object {}

    override fun onRoomSelectionChanged(room: Room) {
        viewModel.favorite.rooms.remove(room.roomId)
        viewModel.updateSaveEnabled()
    }

    override fun onRoomDeselected(room: Room) {
        viewModel.favorite.rooms.add(room.roomId)
        viewModel.updateSaveEnabled()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_favorite_edition, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_delete_favorite -> {
            // Asks for confirmation, then deletes the favorite and closes the screen.
            FavoriteEditionObservers(this, 2)(null)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The delete menu is offered only when Favorite.isValidId accepts the view model's
        // favoriteId.
        setHasOptionsMenu(Favorite.isValidId(viewModel.favoriteId))

        activity?.let {
            // Built here rather than in the layout, because it needs the activity as its context.
            mapViewContainer = PolygonMapViewContainer(it).apply {
                recenterMap()
                PolygonMapViewContainer.configureMap(this)
                // Draws no-go zones and interactive cleaning zones on top of the rooms.
                this.addDrawingInterface(NoGoZoneMapComponent(context))
                this.addDrawingInterface(
                    ZoneInteractiveMapComponent(
                        context,
                        ZoneType.CLEANING
                    )
                )
                // Rooms in any other state cannot be picked, so their ids never reach the
                // selection callbacks.
                setSelectableRoomStates(
                    listOf(
                        RoomState.CLEAN,
                        RoomState.CLEANING_ZONE
                    )
                )
                // Makes this fragment receive onRoomSelectionChanged and onRoomDeselected for the
                // map's rooms.
                addRoomSelectionListener(this@FavoriteEditionFragment)
                setRoomRenderingFactory(
                    PolygonMapRoomComponentRenderingFactory(it, true)
                )
            }
            // Configure tutorial button
            mapViewContainer.onOpenTutoButtonClickedInterface = this
        }

        // Silently skipped if the binding is already gone.
        binding?.flMapContainer?.addView(mapViewContainer)

        binding?.clSelectedMapContainer?.setOnClickListener(FavoriteEditionClickListener(this, 0))

        binding?.etFavoriteName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            // Each edit sends the whole current text to the view model, not a diff.
            override fun afterTextChanged(editable: Editable?) {
                viewModel.updateName(editable.toString())
            }
        })

        // Saves the favorite; the view model's save relay then closes the screen.
        binding?.btnSaveFavorite?.setOnClickListener(FavoriteEditionClickListener(this, 1))

        // The favorite tutorial is only triggered once
        if (!GSGenericPrefHelper.getPrefs().getBoolean("tuto_favorite_already_displayed", false)) {
            // The flag is written right after the tutorial is opened, so later visits skip it.
            onOpenTutorial()
            GSGenericPrefHelper.writeToPref(true, "tuto_favorite_already_displayed")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept so that later lifecycle methods can reach the views; only its root
        // is handed to the framework.
        FragmentFavoriteEditionBinding.inflate(inflater).run {
            binding = this
            return root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references, so the fragment does not hold a destroyed view hierarchy
        // while it stays alive in the back stack.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed;
        // LiveData also delivers its current value as soon as one is registered.
        viewModel.descriptionState.observe(viewLifecycleOwner) { FavoriteEditionObservers(this, 4)(it) }

        viewModel.hasMultipleMaps.observe(viewLifecycleOwner) {
            // The map selection widgets show only while hasMultipleMaps is true.
            binding?.groupMapSelectionWidgets?.isVisible = it
        }

        viewModel.name.observe(viewLifecycleOwner) { favoriteName ->
            binding?.etFavoriteName?.setText(favoriteName)
        }

        viewModel.maps.observe(viewLifecycleOwner) { maps ->
            Timber.d("Updating map city name")

            // Only the first map of the list is used; an empty list leaves the map display
            // unchanged.
            maps.firstOrNull()?.let { FavoriteEditionObservers(this, 6)(it) }
            Timber.v("Now configured map with $maps")
        }

        viewModel.selectedRooms.observe(viewLifecycleOwner) {
            Timber.d("Selection changed")
            // Every emission redraws the whole selection from scratch: the favorite's rooms are
            // selected, the others cleared. Posted, as the map shown and its refresh (which clears
            // the selection) are posted to the map view too.
            mapViewContainer.polygonMapView.post {
                // If no map has been loaded yet, inputMap is null and nothing is marked.
                mapViewContainer.polygonMapView.inputMap?.rooms?.forEach { room ->
                    room.isSelected = room.roomId in viewModel.favorite.rooms
                }

                // Selection changes only appear after this refresh.
                mapViewContainer.polygonMapView.invalidate()
            }
        }

        viewModel.saveEnabled.observe(viewLifecycleOwner) { FavoriteEditionObservers(this, 9)(it) }

        // Subscribed again on every resume and disposed on pause, so these handlers react only
        // while the fragment is resumed.
        viewModel.changeMapRelay.subscribeBy(
            onError = {
                Timber.e(it)
            },
            onNext = {
                FavoriteEditionObservers(this, 0)(Unit)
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

        // Only cancelling returns RESULT_CANCELED.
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

        // Ends the relay subscriptions made in onResume; the LiveData observers are left to
        // viewLifecycleOwner.
        disposables.clear()
    }

    override fun onOpenTutorial() {
        // When the fragment is detached there is no activity, and no tutorial is started.
        activity?.let {
            TutorialsActivity.start(it, TutorialType.FAVORITE)
        }
    }

}
