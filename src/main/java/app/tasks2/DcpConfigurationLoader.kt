/*
 * Loads one DcpConfiguration by configurationId for an RxJava Maybe, and also passes a received
 * string on together with the same id. The single realm field is cast to a different type in each
 * of the two methods, so an instance only serves the method that matches the object it was built
 * with.
 */
package app.tasks2

import com.zensavo.modconfiguration.api.repository.local.ConfigurationLocalDataSourceImpl
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpConfiguration
import com.calverex.sdk.matterlib.`bdbbqbd$bqqppqq`
import com.calverex.sdk.matterlib.qqqpdpb
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe

class DcpConfigurationLoader(
    val realm: Any,
    val configurationId: Long
) : MaybeOnSubscribe<DcpConfiguration>, qqqpdpb<String> {

    override fun bdpdqbp(value: String?) {
        `bdbbqbd$bqqppqq`.a(realm as `bdbbqbd$bqqppqq`, configurationId, value)
    }

    override fun subscribe(emitter: MaybeEmitter<DcpConfiguration>) {
        val configurationId: Long = configurationId
        // use closes the realm when the block ends, so only the value returned by realm.G leaves
        // it, and the emitter is called after the realm is closed.
        val result: DcpConfiguration? =
            (realm as ConfigurationLocalDataSourceImpl).openRealm().use { realm ->
                val found = ConfigurationLocalDataSourceImpl.queryById(realm, configurationId).n() as DcpConfiguration?
                if (found != null) {
                    realm.G(found) as DcpConfiguration
                } else {
                    null
                }
            }
        if (result != null) {
            emitter.onSuccess(result)
            return
        }
        // When no record matches, the Maybe completes without a value instead of signalling an
        // error.
        emitter.onComplete()
    }
}
