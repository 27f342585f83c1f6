/*
 * Turns the outcomes of declining or confirming a suggested no-go zone into view-model events,
 * with the mode chosen at construction selecting the branch. Modes 0 and 3 announce in-progress
 * dialogs. Modes 1 and 4 log the incoming Throwable and announce the matching error dialog. All
 * four return Unit. Mode 2 and every other mode share the same logic: an Int zone id either
 * reloads the map and becomes the next zone to resolve, or ends the flow.
 */
package app.map.nogozone

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneContract.SuggestedNoGoZoneEvent
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneViewModel
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneViewModel.SuggestedNoGoZoneActionResult.NextSuggestedNoGoZoneIdComputed
import timber.log.Timber

// mode selects the decline, confirm or next-zone callback
class SuggestedNoGoZoneFunction(val viewModel: SuggestedNoGoZoneViewModel, val mode: Int) : (Any?) -> Any? {

  override fun invoke(input: Any?): Any? {
    return when (mode) {
      0 -> {
        viewModel.publishEvent(SuggestedNoGoZoneEvent.ShowDialog.DeclineNoGoZoneInProgress)
        Unit
      }
      1 -> {
        val throwable = input as Throwable
        Timber.a.f(throwable)
        viewModel.publishEvent(SuggestedNoGoZoneEvent.ShowDialog.DeclineNoGoZoneError)
        Unit
      }
      2 -> {
        val oldestZoneId = input as Int
        // For example, if Room.isValidId accepts 7, LoadMap with viewModel.currentMap is published
        // before NextSuggestedNoGoZoneToResolve(7) is returned. Otherwise Finish is published and
        // NoMoreSuggestedNoGoZoneToResolve is returned.
        if (Room.isValidId(oldestZoneId)) {
          viewModel.publishEvent(SuggestedNoGoZoneEvent.LoadMap(viewModel.currentMap))
          NextSuggestedNoGoZoneIdComputed.NextSuggestedNoGoZoneToResolve(oldestZoneId)
        } else {
          viewModel.publishEvent(SuggestedNoGoZoneEvent.Finish)
          NextSuggestedNoGoZoneIdComputed.NoMoreSuggestedNoGoZoneToResolve
        }
      }
      3 -> {
        viewModel.publishEvent(SuggestedNoGoZoneEvent.ShowDialog.ConfirmNoGoZoneInProgress)
        Unit
      }
      4 -> {
        val throwable = input as Throwable
        Timber.a.f(throwable)
        viewModel.publishEvent(SuggestedNoGoZoneEvent.ShowDialog.ConfirmNoGoZoneError)
        Unit
      }
      else -> {
        val oldestZoneId = input as Int
        if (Room.isValidId(oldestZoneId)) {
          viewModel.publishEvent(SuggestedNoGoZoneEvent.LoadMap(viewModel.currentMap))
          NextSuggestedNoGoZoneIdComputed.NextSuggestedNoGoZoneToResolve(oldestZoneId)
        } else {
          viewModel.publishEvent(SuggestedNoGoZoneEvent.Finish)
          NextSuggestedNoGoZoneIdComputed.NoMoreSuggestedNoGoZoneToResolve
        }
      }
    }
  }
}
