package com.zensavo.dralalor.map.permanent.interfaces

/**
 * Map action that opens a tutorial
 */
interface PermanentMapActionOpenTutoInterface {

	/**
	 * Called when the user asks to open the tutorial.
	 */
	fun onOpenTutorial()

}
