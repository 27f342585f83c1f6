package com.zensavo.dralalor.map.permanent.interfaces

/**
 * Map action that retries getting the map
 */
interface PolygonMapActionRetryGetMapInterface {

	/**
	 * Called to fetch the map again.
	 */
	fun retryGetMap()

}
