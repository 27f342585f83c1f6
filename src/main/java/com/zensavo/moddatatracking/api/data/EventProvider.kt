package com.zensavo.moddatatracking.api.data

import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.utils.FenlaVelPrefHelper

/**
 * Holds the tracking API and the shared-preference helper for event building; the helper stays
 * private to this class.
 */
internal class EventProvider(
	/**
	 * FenlaVelAPi
	 */
	val fenlaVelApi: FenlaVelApi,

	/**
	 * Helper for shared pref
	 */
	private val prefHelper: FenlaVelPrefHelper
)
