/*
 * Declares local storage for configurations keyed by a Long id. Saving returns a Completable, and
 * lookup returns a Maybe that completes empty when nothing is stored.
 */
package com.zensavo.modconfiguration.api.repository.local

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpConfiguration

import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.internal.operators.maybe.MaybeSubscribeOn

interface ConfigurationLocalDataSource {

    fun saveConfiguration(id: Long, configuration: DcpConfiguration): CompletableSubscribeOn

    fun findConfiguration(id: Long): MaybeSubscribeOn<DcpConfiguration>
}
