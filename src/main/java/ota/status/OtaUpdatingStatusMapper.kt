package ota.status

import com.zensavo.dralalor.iot.datasource.stub.AspiIotRemoteDataSourceStubImpl
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatePriority
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus

/**
 * Pushes the optional OTA update state into the data source relay:
 * [kind] 0 maps a progress value, any other kind maps an error.
 */
class OtaUpdatingStatusMapper(
    private val remoteDataSource: AspiIotRemoteDataSourceStubImpl,
    private val kind: Int
) : (Any) -> Unit {

    /**
     * value must match kind: an Int progress for kind 0, a Throwable for any other kind, else a
     * ClassCastException is thrown. Both report OPTIONAL priority.
     */
    override fun invoke(value: Any) {
        when (kind) {
            0 -> remoteDataSource.relay.accept(
                SharedOtaUpdatingStatus.Updating(
                    SharedOtaUpdatePriority.OPTIONAL,
                    value as Int
                )
            )
            else -> remoteDataSource.relay.accept(
                SharedOtaUpdatingStatus.Error(
                    SharedOtaUpdatePriority.OPTIONAL,
                    value as Throwable
                )
            )
        }
    }
}
