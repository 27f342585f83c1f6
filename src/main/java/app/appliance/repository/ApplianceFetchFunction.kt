package app.appliance.repository

import app.appliance.cache.DispatchFunction
import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepositoryImpl

// mode 0 reads from the local source, any other mode falls back to the remote source
internal class ApplianceFetchFunction(
    val repository: ApplianceRepositoryImpl,
    val applianceId: String,
    val mode: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (mode) {
            // A local read error falls back to the remote source once; a remote error is not
            // caught here.
            0 -> repository.localDataSource.getAppliance(applianceId)
                .onErrorResumeNext(DispatchFunction(13, ApplianceFetchFunction(repository, applianceId, 1)))
            else -> repository.remoteDataSource.getAppliance(applianceId)
        }
    }
}
