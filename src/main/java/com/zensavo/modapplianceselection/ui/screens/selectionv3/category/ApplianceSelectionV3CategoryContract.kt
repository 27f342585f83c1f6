/*
 * Defines the category screen's contract: the view passes CategoryUserIntent values to dispatch,
 * reads the state from one subject and gets navigation events from another.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.category

import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.userintent.CategoryUserIntent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import com.zensavo.modcore.ui.TextResource
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

interface ApplianceSelectionV3CategoryContract {

    interface Presenter {
        /**
         * A BehaviorSubject replays its latest value, so a late subscriber still gets the current
         * state.
         */
        val state: BehaviorSubject<CategorySelectionState>
        /**
         * A PublishSubject does not replay, so events emitted before a subscriber subscribes are
         * never delivered to it.
         */
        val events: PublishSubject<CategorySelectionEvent>
        fun dispatch(intent: CategoryUserIntent)
    }

    data class CategorySelectionState(
        val title: TextResource,
        val instruction: TextResource,
        val data: List<*>,
        val savUrl: String
    )

    sealed class CategorySelectionEvent {
        data class PublishNavigationAction(val action: ApplianceSelectionV3NavigationPacket.Action) : CategorySelectionEvent()
    }
}
