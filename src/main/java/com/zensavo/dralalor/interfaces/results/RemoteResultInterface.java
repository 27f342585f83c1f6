/*
 * Callbacks reporting a success flag for each robot command: charge, spot, clean, stop and suction
 * setting.
 */
package com.zensavo.dralalor.interfaces.results;

public interface RemoteResultInterface {
	void onRobotChargeActionResult(boolean isSuccess);
	void onRobotSpotActionResult(boolean isSuccess);
	void onRobotCleanActionResult(boolean isSuccess);
	void onRobotStopActionResult(boolean isSuccess);
	void onRobotSetSuctionSystemActionResult(boolean isSuccess);
}
