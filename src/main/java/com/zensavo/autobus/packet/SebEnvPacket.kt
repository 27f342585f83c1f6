/*
 * Environment settings sent as a BusPacket; equals, hashCode and toString each cover all five
 * properties, two of which default to fixed strings.
 */
package com.zensavo.autobus.packet

class SebEnvPacket(
	val apiKey: String,
	val domain: String,
	val envUrl: String,
	val sourceSystem: String = "PRO",
	val packetSource: String = "AppConfigurationApi"
) : BusPacket {

	override fun toString() = "SebEnvPacket(apiKey=$apiKey, domain=$domain, envUrl=$envUrl, sourceSystem=$sourceSystem, packetSource=$packetSource)"

	/**
	 * Equal only when every property matches; packets differing just in packetSource are unequal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SebEnvPacket) return false

		if (apiKey != other.apiKey) return false
		if (domain != other.domain) return false
		if (envUrl != other.envUrl) return false
		if (sourceSystem != other.sourceSystem) return false
		if (packetSource != other.packetSource) return false

		return true
	}

	override fun hashCode(): Int {
		// Combines the five hashes with multiplier 31, so equal packets hash equally.
		var result = apiKey.hashCode()
		result = 31 * result + domain.hashCode()
		result = 31 * result + envUrl.hashCode()
		result = 31 * result + sourceSystem.hashCode()
		result = 31 * result + packetSource.hashCode()
		return result
	}
}
