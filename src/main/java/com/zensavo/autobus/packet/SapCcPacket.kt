/*
 * Carries optional SapCc settings as a BusPacket; each field defaults to null except the
 * relay-point flag, which defaults to false.
 */
package com.zensavo.autobus.packet

data class SapCcPacket(
	val sapCcBaseUrl: String? = null,
	val sapCcAuthHeaderValue: String? = null,
	val sapCcBaseSiteDomain: String? = null,
	val sapCcProductCategories: Set<ProductCategory>? = null,
	val productDetailSmartLink: String? = null,
	val isRelayPointFeatureEnabled: Boolean = false,
	val packetSource: String? = null
) : BusPacket {

	data class ProductCategory(
		val id: String? = null,
		val name: String? = null,
		val mediaUrl: String? = null
	)
}
