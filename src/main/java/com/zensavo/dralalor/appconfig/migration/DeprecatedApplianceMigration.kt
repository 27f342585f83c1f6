/*
 * Replaces the deprecated appliance ID on the logged-in user's household products and saves each
 * changed product through the user data source. migrateIfNecessary streams the profile's products
 * and keeps only those with the deprecated ID. It maps each one through mapApplianceIdIfNecessary,
 * then sends it to updateProduct. A failed update is logged and swallowed, so it does not end the
 * returned Completable.
 */
package com.zensavo.dralalor.appconfig.migration

import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import io.reactivex.Completable
import io.reactivex.Observable
import timber.log.Timber

class DeprecatedApplianceMigration(private val userDataSource: AspiUserDataSource) {

    /**
     * This method will check if the current logged user has deprecated appliances and will update them
     * according to the current robot model if necessary
     */
    fun migrateIfNecessary(): Completable {
        return userDataSource.getAuthenticatedProfile()
            .map { profile -> profile.household?.products }
            .flatMapObservable { Observable.fromIterable(it) }
            .filter { product -> product.appliance == APPLIANCE_DEPRECATED_ID }
            .flatMapCompletable { product ->
                product.appliance = mapApplianceIdIfNecessary(product.appliance)
                // onErrorComplete turns a failed update into completion after logging, so the
                // other matched products are still updated.
                userDataSource
                    .updateProduct(product)
                    .doOnError { e -> Timber.e("Deprecated appliance migration failed with error: %s", e.message) }
                    .onErrorComplete()
            }
    }


    fun mapApplianceIdIfNecessary(applianceId: String?): String {
        return when (applianceId) {
            APPLIANCE_DEPRECATED_ID -> {
                val model = GSApplicationPrefHelper.getHardwareRobotModel() ?: ""
                // A non-empty hardware model that is also an Explorer model gets the with-map ID.
                // A missing or empty model, or any other model, gets the without-map ID.
                if (model.isNotEmpty() && GSApplicationPrefHelper.robotIsAnExplorerModel()) {
                    NEW_APPLIANCE_ID_WITH_MAP
                } else {
                    NEW_APPLIANCE_ID_WITHOUT_MAP
                }
            }
            else -> {
                // Any other ID is returned unchanged, and null becomes an empty string.
                applianceId ?: ""
            }
        }
    }

    companion object {
        const val APPLIANCE_DEPRECATED_ID = "APPLIANCE_1012"
        const val NEW_APPLIANCE_ID_WITHOUT_MAP = "APPLIANCE_1097"
        const val NEW_APPLIANCE_ID_WITH_MAP = "APPLIANCE_1094"
    }
}
