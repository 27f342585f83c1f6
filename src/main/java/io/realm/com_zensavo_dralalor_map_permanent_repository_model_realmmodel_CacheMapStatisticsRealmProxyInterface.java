/*
 * Getter and setter pairs for a map statistics record: the last cleaning date, an int cleaning
 * counter, a float area size, and estimated and average cleaning times held as ints.
 */
package io.realm;

import java.util.Date;

public interface com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface {
    public Date realmGet$lastCleaned();
    public void realmSet$lastCleaned(Date value);
    public int realmGet$cleaningCounter();
    public void realmSet$cleaningCounter(int value);
    public float realmGet$areaSize();
    public void realmSet$areaSize(float value);
    public int realmGet$estimatedCleaningTime();
    public void realmSet$estimatedCleaningTime(int value);
    public int realmGet$averageCleaningTime();
    public void realmSet$averageCleaningTime(int value);
}
