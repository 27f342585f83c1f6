/*
 * Runs one of several loading or setup jobs chosen by taskType, reading source, argument and extra
 * as different types in each branch and casting them on use. Branches 0 and 2 query Realm and
 * return copied results, 1 passes its values to LottieCompositionFactory, and 3 updates a view
 * model directly. Branches 4, 5 and the default return Rx sources, so most of their work waits for
 * a subscriber. A value of the wrong type in any slot shows up as a ClassCastException only when
 * call() runs.
 */
package kitchenware

import app.lambdas.TaskCallable
import android.content.Context
import cc.branerex.robartsdk2.configuration.RobotInfrastructureConfiguration
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import com.airbnb.lottie.LottieCompositionFactory
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource.KitchenwareLocalDataSource
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.datasource.UserKitchenwareLocalDataSource
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware
import com.zensavo.modcore.extension.realm.copyResultsFromRealm
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modiot.api.rx.TopicAndPolicyOnSubscribe
import com.zensavo.modiotseb.pairing.applianceconnection.service.SebIotCommunicationService
import com.zensavo.modpairingiotcore.appliance.ApplianceSelectionInPairingInterface.SelectedApplianceConfigurationAvailability
import com.zensavo.modpairingiotoverwifi.ui.productconnection.ProductConnectionViewModel
import com.zensavo.modpairingiotoverwifi.wifi.datasource.PairingIotWifiLocalDataSource
import io.reactivex.Maybe
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.maybe.MaybeEmpty
import io.reactivex.internal.operators.single.SingleDefer
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.schedulers.Schedulers
import io.realm.RealmQuery
import branerex.factory.BranerexSdkNetworkStatusFunction
import java.io.InputStream
import java.net.InetAddress
import java.util.concurrent.Callable
import kotlin.NoWhenBranchMatchedException

class DataLoadingCallable(val taskType: Int, val source: Any?, val argument: Any?, val extra: Any?) : Callable<Any?> {

    // Same fields, with the string argument given before the source
    constructor(taskType: Int, token: String, applianceId: Any?, userId: Any?) : this(taskType, applianceId, token, userId)

    override fun call(): Any? {
        return when(this.taskType) {
            // use closes the Realm when the block ends, so the results are copied while it is
            // still open.
            0 -> (this.source as UserKitchenwareLocalDataSource).openRealm().use { r ->
                val query: RealmQuery<UserKitchenware> = r.where(UserKitchenware::class.java)
                query.k("userApplianceId", this.argument as String?)

                // A null extra skips the extra condition, so only the argument filter applies.
                val flag = this.extra as Boolean?
                if(flag != null) query.g(flag)
                copyResultsFromRealm(query.l(), r)
            }
            // The Context comes from source, the stream from extra and the string from argument.
            1 -> LottieCompositionFactory.c(this.source as Context?, this.extra as InputStream?, this.argument as String?)
            2 -> (this.source as KitchenwareLocalDataSource).getRealm().use { r ->
                val query: RealmQuery<Kitchenware> = r.where(Kitchenware::class.java)
                query.k("availabilities.compatibilities.applianceGroup", this.argument as String?)

                val flag = this.extra as Boolean?
                if(flag != null) query.g(flag)
                copyResultsFromRealm(query.l(), r)
            }
            // A null source falls to the else branch and throws. NotSupported returns Unit with no
            // update.
            3 -> when(val availability = this.source as SelectedApplianceConfigurationAvailability?) {
                is SelectedApplianceConfigurationAvailability.Available -> (this.argument as ProductConnectionViewModel).updateSelectedApplianceConfiguration(availability.configuration, (this.extra as ApplianceInterface).model, true)
                is SelectedApplianceConfigurationAvailability.NotSupported -> Unit
                else -> throw NoWhenBranchMatchedException()
            }
            // A missing WifiManager becomes an error Maybe, so the failure reaches the subscriber
            // instead of being thrown here.
            4 -> if((this.source as PairingIotWifiLocalDataSource).wifiManager == null) {
                Maybe.error<Any>(IllegalStateException("WifiManager is null!"))
            } else {
                // Example: extra Ssid.Known named "Home" with argument "Home" emits that ssid.
                // Argument "Guest", an unknown ssid or a null extra completes empty.
                val ssid = this.extra as Ssid?
                if(ssid is Ssid.Known && this.argument as String? == ssid.name) {
                    Maybe.just(ssid)
                } else {
                    MaybeEmpty.INSTANCE
                }
            }
            // Authentication is updated as soon as call() runs, before anyone subscribes. Only the
            // topic and policy step is deferred.
            5 -> {
                (this.source as SebIotCommunicationService).iotManager.updateAuthentication((this.extra as UserServiceInterface.UserServiceTokens).accessToken, this.extra.openIdToken, this.source.salesforce.j())
                CompletableCreate(TopicAndPolicyOnSubscribe(this.source.iotManager, this.argument as String)).subscribeOn(Schedulers.c)
            }
            else -> {
                // Every taskType outside 0 to 5 lands here, including negative values.
                val factory = this.source as BranerexSDKFactory
                // The InetAddress task is created only on subscription, and its result is
                // flat-mapped through the network status function with the factory and
                // configuration.
                SingleFlatMap<Any, Any>(SingleDefer<Any>(TaskCallable(this.argument as InetAddress, 6)).subscribeOn(Schedulers.c), BranerexSdkNetworkStatusFunction(factory, this.extra as RobotInfrastructureConfiguration, 0))
            }
        }
    }
}
