/*
 * Builds the Event that is stored and later sent from a ClientEvent. It fills the envelope from
 * the module configuration, the Android package and build data, Hawk storage and the consent
 * preferences. createEvent reads all of these at call time, so an event keeps the flags and ids as
 * they were when it was built, not when it is sent.
 */
package com.zensavo.moddatatracking.api.data

import android.os.Build
import com.zensavo.modcore.extension.isTablet
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.data.beans.Event
import com.zensavo.moddatatracking.api.data.beans.EventContext
import com.zensavo.moddatatracking.api.data.beans.EventFlags
import com.zensavo.moddatatracking.api.data.beans.EventParam
import com.zensavo.moddatatracking.api.data.beans.EventSender
import com.zensavo.moddatatracking.api.data.beans.EventUser
import com.zensavo.moddatatracking.api.data.sender.Sender
import com.zensavo.moddatatracking.api.events.ClientEvent
import com.zensavo.moddatatracking.api.utils.EventUserUtils
import com.zensavo.moddatatracking.api.utils.FenlaVelPrefHelper
import com.orhanobut.hawk.Hawk
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

internal class EventProvider(
	/**
	 * FenlaVelAPi
	 */
	val fenlaVelApi: FenlaVelApi,

	/**
	 * Helper for shared pref
	 */
	private val prefHelper: FenlaVelPrefHelper
) {

	/**
	 * Builds the event to store from a client event: its context comes from the module
	 * configuration and the device, its flags and user from the stored preferences. The Kibana
	 * (debug) sender is added in test mode only.
	 */
	fun createEvent(clientEvent: ClientEvent): Event {
		val config = fenlaVelApi.moduleConfig
		val context = fenlaVelApi.context
		// The trailing Z is quoted text, not a zone pattern, so the formatter has to be set to UTC
		// for the string to be right; the time has millisecond precision.
		val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
			.apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
		// versionName can be null, and then the context carries an empty string.
		val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
		// In test mode every Sender.Type gets an EventSender, otherwise only SEBANA does; each one
		// starts with sent false.
		val senders = if (config.testMode) Sender.Type.entries else listOf(Sender.Type.SEBANA)
		// Each call gets a fresh random UUID as eventId. Appliances come from a comma-separated
		// Hawk string with empty pieces dropped, so "" gives an empty list and "a,,b" gives [a,
		// b]. The anonymous id is the stored one, or is generated from prefHelper when none is
		// stored. A missing user_id or rcu_id becomes an empty string.
		return Event(
			UUID.randomUUID().toString(),
			clientEvent.getType(),
			date,
			LIB_VERSION,
			config.ssid,
			EventContext(appVersion, config.deviceLocale, config.appLanguage, config.appMarket, Build.MODEL,
				Build.VERSION.RELEASE, "android", if (context.isTablet()) "tablet" else "phone",
				Hawk.get("user_appliances", "").split(",").filter { it.isNotEmpty() },
				config.schemaVersion),
			EventFlags(prefHelper.isAudienceFlagSet, prefHelper.isCustomFlagSet, prefHelper.isAdvertisingFlagSet),
			EventUser(Hawk.get("user_id", ""), Hawk.get<String?>("anonymous_id", null) ?: EventUserUtils.generateAnonymousId(prefHelper),
				Hawk.get("rcu_id", "")),
			clientEvent.getParameters().map { EventParam(it.key, it.value) },
			senders.map { EventSender(it) }
		)
	}

	companion object {
		/**
		 * Sent as libVersion in every event this class builds.
		 */
		private const val LIB_VERSION = "28.0.0"
	}
}
