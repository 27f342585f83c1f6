/*
 * Turns multi-product mode on by storing true under the is_multi_product_enabled preference key.
 * It then publishes an appliance selection packet, passing this class's simple name as its
 * argument.
 */
package com.zensavo.dralalor.multiproduct.usecase

import com.zensavo.dralalor.appconfig.usecase.PublishApplianceSelectionPacketUseCase
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper

internal class EnableMultiProductUseCaseImpl(
    private val publishApplianceSelectionPacket: PublishApplianceSelectionPacketUseCase
) : EnableMultiProductUseCase {
    override operator fun invoke() {
        GSGenericPrefHelper.writeToPref(true, "is_multi_product_enabled")
        publishApplianceSelectionPacket.publish(this::class.java.simpleName)
    }
}
