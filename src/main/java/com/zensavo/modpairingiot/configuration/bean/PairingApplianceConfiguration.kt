/*
 * Describes the appliance being paired, including how its nickname is given.
 */
package com.zensavo.modpairingiot.configuration.bean

data class PairingApplianceConfiguration(
    val name: String,
    val nicknameConfiguration: ApplianceNicknameConfiguration,
    val key: String,
    val thingType: String,
    val imageUrl: String?,
    val iotApplianceProductId: String?
) {
    /**
     * There are two cases: AlreadySet carries a nickname string, and ShouldBeDefinedLater is a
     * singleton with no data.
     */
    sealed class ApplianceNicknameConfiguration {
        object ShouldBeDefinedLater : ApplianceNicknameConfiguration()
        data class AlreadySet(val nickname: String) : ApplianceNicknameConfiguration()
    }
}
