/*
 * Supplies the product-side data for the appliance detail screen, with every dependency resolved
 * from Koin. A rename runs only when the session is valid and both a nickname and an edition type
 * are present. Product detail starts from the current IoT appliance's asset id and finds the
 * single registered product with the given functional id. It then adds the robot's firmware
 * versions, falling back to IotRequestMapper on error or after a five-second timeout.
 */
package com.zensavo.dralalor.appliances.service

import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.aspitefal.R
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.bean.ApplianceDetailRemoteData
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.service.ApplianceDetailService
import com.zensavo.modcore.ui.TextResource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class DralalorApplianceDetailServiceProduct :
    ApplianceDetailService.Product, KoinComponent {

    /**
     * These are resolved lazily on first access, so creating the object does not touch the Koin
     * graph.
     */
    private val applianceSelectionApi: ApplianceSelectionApi by inject()
    internal val userDataSource: AspiUserDataSource by inject()
    private val rxActionsDispatcher: RobotInfoRxActionsDispatcher by inject()
    private val productsContentApi: ContentApi by inject()

    /**
     * The edition type only acts as a gate: the rename uses the appliance's nickname. Each branch
     * without a valid session, nickname or edition type completes without doing anything.
     */
    override fun updateApplianceCompletable(
        userApplianceId: String,
        selectedEditionType: String?
    ): Completable =
        userDataSource
            .isSessionValid()
            .flatMapCompletable {
                if (it) {
                    // The user's appliance carries the nickname the registered product takes
                    applianceSelectionApi.getUserAppliance(userApplianceId).flatMapCompletable { userAppliance ->
                        val nickname = userAppliance.nickname
                        if (nickname != null && selectedEditionType != null) {
                            userDataSource.renameProduct(nickname)
                        } else {
                            Completable.complete()
                        }
                    }
                } else {
                    Completable.complete()
                }
            }

    /**
     * The appliance id is ignored, so every appliance gets DELETE.
     */
    override fun getDeleteEditionType(userApplianceId: String) =
        Single
            .just(ApplianceDetailService.Product.RemoteEditionType.DELETE)

    /**
     * IotAppliancesManager is fetched on every call, so the current appliance is read afresh each
     * time. If there is none, the returned Single fails at once with IllegalStateException.
     */
    override fun getProductDetail(productId: String): Single<ApplianceDetailRemoteData> =
        get<IotAppliancesManager>()
            .getCurrentAppliance()
            ?.let { applianceInfo ->
                val builder = ApplianceDetailRemoteData.Builder()
                // One builder is shared through the whole chain, so the asset id entry always
                // comes before any firmware entry.
                builder.addEntry(
                    TextResource.fromResourceId(
                        when (applianceInfo.robotTechnology) {
                            // The label for the asset id depends on the robot technology: SEB and
                            // BRANEREX show a serial number, TUYA a virtual id.
                            RobotTechnology.SEB, RobotTechnology.BRANEREX -> R.string.appliance_detail_serial_number
                            RobotTechnology.TUYA -> R.string.appliance_detail_virtual_id
                        },
                        null
                    ),
                    applianceInfo.assetId
                )
                // singleOrError fails when no registered product matches or when more than one
                // does. That failure sits outside the inner onErrorReturn, so the whole Single
                // errors.
                userDataSource
                    .getRegisteredProducts()
                    .flatMapObservable { Observable.fromIterable(it) }
                    .filter { it.identifier?.functionalId == productId }
                    .singleOrError()
                    .flatMap { aspiProduct ->
                        // The robot's firmware versions; without an answer within 5 seconds the
                        // stored firmware version stands in.
                        rxActionsDispatcher
                            .getCurrentFirmwareVersionSingle()
                            .map { versions ->
                                versions.uiVersion?.let {
                                    builder.addEntry(TextResource.fromResourceId(R.string.appliancedetail_ui_card_version_prefix, null), it)
                                }
                                // Each version is added only when it is non-null, so a reply with
                                // neither leaves just the asset id entry.
                                versions.wifiVersion?.let {
                                    builder.addEntry(TextResource.fromResourceId(R.string.appliancedetail_wifi_card_version_prefix, null), it)
                                }
                                // This returns the same builder that was created above. If the
                                // dispatcher fails or takes more than five seconds, onErrorReturn
                                // passes that builder, the error and the matched product to
                                // IotRequestMapper and casts its result back to a builder.
                                builder
                            }
                            .timeout(5L, TimeUnit.SECONDS)
                            .onErrorReturn { IotRequestMapper(0, builder, aspiProduct).apply(it) as ApplianceDetailRemoteData.Builder }
                    }
                    .map { ApplianceDetailRemoteData(it) }
            } ?: Single.error(IllegalStateException("current iot appliance is null"))
}
