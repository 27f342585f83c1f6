/*
 * Converts the stored SavObjects into SavItems and hands them to the view, or to a NullView if the
 * view is detached. A null id or title becomes an empty string. The label comes from the domain's
 * name resource when a domain is set, and otherwise from the brand text.
 */
package com.zensavo.mod_android_sav.view.sav

import com.zensavo.mod_android_sav.api.beans.SavObjects
import com.zensavo.mod_android_sav.view.sav.adapter.data.SavItem
import com.zensavo.modcore.callback.GSQueryCallback
import com.zensavo.modcore.ui.TextResource
import io.realm.RealmResults

class GSSavPresenterQuerySavObjects1( private val presenter: GSSavPresenter) : GSQueryCallback<SavObjects> {
    override fun onResults(realmResults: RealmResults<SavObjects>) {
        val savItems = ArrayList<SavItem>()
        // An empty result still reaches the view as an empty list, which clears what it shows.
        for (savObject in realmResults) {
            val savItem = SavItem(
                    savObject.id ?: "",
                    savObject.domain?.let { TextResource.fromResourceId(presenter.domainService.getDomain(it).nameResId, null) } ?: TextResource.fromString(savObject.brand ?: ""),
                    savObject.title ?: "",
                    savObject.externalLink,
                    savObject.body
            )
            savItems.add(savItem)
        }
        (if (presenter.view.isAttached()) presenter.view else GSSavPresenter.NullView())
                .showSavItems(savItems)
    }
}
