/*
 * Serves a DcpConfiguration parsed by Gson from the data source's stub JSON as a Single, failing
 * with "No internet" while the airplane-mode setting is on. Whatever type holds, the same steps
 * run, and each subscription reads the setting afresh.
 */
package configuration.stub

import android.provider.Settings
import com.google.gson.reflect.TypeToken
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpConfiguration
import com.zensavo.modconfiguration.api.repository.remote.ConfigurationStubDataSource
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class ConfigurationStubSubscriber(
    val dataSource: ConfigurationStubDataSource,
    val type: Int
) : SingleOnSubscribe<DcpConfiguration> {

    override fun subscribe(emitter: SingleEmitter<DcpConfiguration>) {
        if (type == 0) {
            // The default of 0 means an absent setting counts as off, so the stub is emitted.
            val airplaneMode = Settings.System.getInt(
                dataSource.context.contentResolver,
                Settings.Global.AIRPLANE_MODE_ON, 0
            )

            if (airplaneMode != 0) {
                emitter.onError(IllegalStateException("No internet"))
            } else {
                // TypeToken.get fixes the parse target to DcpConfiguration; each subscription
                // signals one of onSuccess or onError.
                emitter.onSuccess(dataSource.gson.fromJson(dataSource.stubJson,
                    TypeToken.get(DcpConfiguration::class.java)
                ))
            }
        } else {
            val airplaneMode = Settings.System.getInt(
                dataSource.context.contentResolver,
                Settings.Global.AIRPLANE_MODE_ON, 0
            )

            if (airplaneMode != 0) {
                emitter.onError(IllegalStateException("No internet"))
            } else {
                emitter.onSuccess(dataSource.gson.fromJson(dataSource.stubJson,
                    TypeToken.get(DcpConfiguration::class.java)
                ))
            }
        }
    }
}
