/*
 * Callback for listeners told that the maintenance badge has changed.
 */
package com.zensavo.dralalor.interfaces.results;

public interface ApplicationEventsResultInterface {
	void onMaintenanceBadgeChanged();
}
