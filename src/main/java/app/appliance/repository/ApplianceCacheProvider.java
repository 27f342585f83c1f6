/*
 * Supplies one of two objects from a shared repository on each invoke() call: the remote API
 * object or a new product-id matching cache helper.
 */
package app.appliance.repository;

import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepositoryImpl;
import com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.IotApplianceProductIdMatchingCacheHelper;

import kotlin.jvm.functions.Function0;

public final class ApplianceCacheProvider implements Function0 {
    // Selects which value invoke() supplies
    public final int mode;
    public final ApplianceRepositoryImpl repository;

    public ApplianceCacheProvider(ApplianceRepositoryImpl repository, int mode) {
        this.mode = mode;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        ApplianceRepositoryImpl repository = this.repository;
        switch (mode) {
            case 0:
                // Walks the remote data source's component, service and client on every call, so
                // this class keeps no reference to the API between calls.
                return repository.remoteDataSource.getComponent().getService().getClient().getApi();
            default:
                {
                    int cacheVersion2 = ApplianceRepositoryImpl.cacheVersion2;
                    // Any mode other than 0, negatives included, gets a fresh helper over the
                    // local data source on each call.
                    return new IotApplianceProductIdMatchingCacheHelper(repository.localDataSource);
                }
        }
    }
}
