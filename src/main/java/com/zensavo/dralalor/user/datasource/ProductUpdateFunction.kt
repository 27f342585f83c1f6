package com.zensavo.dralalor.user.datasource

import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product

import io.reactivex.Completable

/**
 * Mode 0 updates the version of an IoT product, any other mode renames the product.
 */
internal class ProductUpdateFunction private constructor(
    private val remoteDataSource: AspiUserRemoteDataSource,
    private val value: String,
    private val mode: Int,
) : (Product) -> Completable {

    /**
     * Argument order selects the mode: (dataSource, name) renames, (version, dataSource) updates
     * the version.
     */
    constructor(
        remoteDataSource: AspiUserRemoteDataSource,
        newName: String,
    ) : this(remoteDataSource, newName, mode = 1)

    constructor(
        newVersion: String,
        remoteDataSource: AspiUserRemoteDataSource,
    ) : this(remoteDataSource, newVersion, mode = 0)

    override fun invoke(product: Product) = when (this.mode) {
        0 -> {
            var result: Completable = Completable.complete()
            // Not IoT or already at this version: returns the already completed Completable and
            // saves nothing.
            if (product.iot != null && this.value != product.firmwareVersion) {
                product.firmwareVersion = value
                result = remoteDataSource.addProduct(product)
            }
            result
        }
        else -> {
            // The name is set before saving, so the saved product carries it; the dispatched
            // name is stored, and the voice assistants synced, only after the save completes.
            product.name = this.value
            remoteDataSource.addProduct(product).doOnComplete { GSApplicationPrefHelper.setRobotName(this.value); remoteDataSource.syncVoiceAssistants() }
        }
    }
}
