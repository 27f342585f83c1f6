/*
 * Builds stub profile and product data from a string argument for the stub user data source;
 * caseIndex fixes the branch, and the last branch resolves an appliance id.
 */
package com.zensavo.dralalor.user.datasource

import io.reactivex.Single

internal class StubApplianceFunction(
        private val source: AspiUserStubDataSource,
        private val caseIndex: Int
): Function1<Any, Any?> {

    override operator fun invoke(it: Any): Any? {
        when(caseIndex) {
            0 -> {
                // The stub profile is created only for its side effect and its result discarded;
                // the branch returns a one-element list holding the stub product.
                return (it as String).let {
                    source.createStubProfile(it)
                    listOf (source.createStubProduct(it))
                }
            }
            1 -> return Single.just(source.createStubProduct(it as String))
            // Returns whatever createStubProfile gives, unwrapped, unlike index 1, which wraps its
            // product in a Single.
            2 -> return source.createStubProfile(it as String)
            else -> return (it as AspiUserStubDataSource.ApplianceIdValidity).let {
                // A Valid id is emitted directly; with no user appliance, the stub falls back to the
                // first appliance of the catalogue.
                when (it) {
                    is AspiUserStubDataSource.ApplianceIdValidity.Valid -> Single.just(it.applianceId)
                    else -> source.applianceSelectionApi.value.getAllAppliances().map { it.first().id.orEmpty() }
                }
            }
        }
    }

}
