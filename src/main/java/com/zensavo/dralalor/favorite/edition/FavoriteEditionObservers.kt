/*
 * Maps each observer kind of the fragment to one UI effect, takes the emitted value untyped and
 * always returns Unit. Kinds 0 to 3 ignore the value: they open the map picker, finish the
 * activity, ask to confirm deletion or start the favorite tutorial. The other kinds cast the value
 * to the type they expect and push it into the map container or the view binding. A value of the
 * wrong type throws ClassCastException, so each kind must be paired with the matching source.
 */
package com.zensavo.dralalor.favorite.edition

import android.view.View
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.mappicker.MultiMapPickerActivity
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.tutorial.TutorialsActivity
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.TextResource
import android.content.Intent

/**
 * Dispatches the value-receiving callbacks of [FavoriteEditionFragment], selected by [kind].
 */
class FavoriteEditionObservers(
    private val fragment: FavoriteEditionFragment,
    private val kind: Int
) : (Any?) -> Any? {

    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            // Nothing happens while the fragment has no activity. The picker's result comes back
            // through resultLauncher.
            0 -> fragment.activity?.let { activity ->
                fragment.resultLauncher.launch(
                    Intent(
                        activity,
                        MultiMapPickerActivity::class.java
                    )
                )
            }
            1 -> fragment.activity?.finish()
            2 -> fragment.activity?.let {
                // Confirming runs the delete invoker, and the cancel action is null. The safe call
                // skips show when showConfirmDialog returns null.
                CustomSimpleDialog.showConfirmDialog(
                    it,
                    fragment.getString(R.string.favorite_edit_delete_favorite_alert_label_title),
                    fragment.getString(R.string.favorite_edit_delete_favorite_alert_label_message),
                    fragment.getString(R.string.favorite_edit_delete_favorite_alert_confirm_button_title),
                    fragment.getString(R.string.favorite_edit_delete_favorite_alert_cancel_button_title),
                    { FavoriteEditionInvokers(fragment, 1)() },
                    null
                )?.show()
            }
            3 -> fragment.context?.let {
                TutorialsActivity.start(
                    it,
                    TutorialType.FAVORITE
                )
            }
            4 -> fragment.mapViewContainer.setTitleMapView((value as TextResource).resolve(fragment.resources))
            // A null binding makes this update a no-op.
            5 -> fragment.binding?.groupMapSelectionWidgets?.visibility =
                if (value as Boolean) View.VISIBLE else View.GONE
            6 -> {
                PolygonMapViewContainer.showMap(
                    fragment.mapViewContainer,
                    value as PolygonGlobalMap
                )

                // Kind 6 also schedules a refresh of the container, which kind 8 does not;
                // otherwise the two kinds are the same.
                fragment.mapViewContainer.scheduleRefresh()

                fragment.binding?.mapName?.text = value.mapName
            }
            7 -> fragment.binding?.subtitleView?.text = value as String
            8 -> {
                PolygonMapViewContainer.showMap(
                    fragment.mapViewContainer,
                    value as PolygonGlobalMap
                )

                fragment.binding?.mapName?.text = value.mapName
            }
            else -> fragment.binding?.btnSaveFavorite?.isEnabled = value as Boolean
        }
        return Unit
    }
}
