/*
 * Realm-persisted cleaning statistics for a map: area, counters, estimated and average times, and
 * the last-cleaned instant. The converting constructor copies a MapStatistics object, turning its
 * last-cleaned value into a Date with getTime(). getLastCleaned turns that Date back into a new
 * Calendar, while setLastCleaned takes a Date directly, so the two directions use different types.
 * As in the other Cache* models, access goes through the realmGet$ and realmSet$ methods that a
 * proxy subclass can override.
 */
package com.zensavo.dralalor.map.permanent.repository.model.realmmodel;

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.MapStatistics;

import io.realm.RealmObject;
import io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Calendar;
import java.util.Date;

/**
 * The three int fields and areaSize are primitives, so a default-constructed object reads them as
 * 0. lastCleaned stays null until it is set.
 */
public class CacheMapStatistics extends RealmObject implements com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface {
    private float areaSize;
    private int averageCleaningTime;
    private int cleaningCounter;
    private int estimatedCleaningTime;
    /**
     * Only a Date is stored, so any time zone or locale that the source Calendar carried is lost.
     */
    private Date lastCleaned;

    public CacheMapStatistics() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * mapStatistics.getLastCleaned() must not be null, because getTime() is called on it.
     */
    public CacheMapStatistics(MapStatistics mapStatistics) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$areaSize(mapStatistics.getAreaSize());
        realmSet$cleaningCounter(mapStatistics.getCleaningCounter());
        realmSet$estimatedCleaningTime(mapStatistics.getEstimatedCleaningTime());
        realmSet$averageCleaningTime(mapStatistics.getAverageCleaningTime());
        // getTime() reduces the source value to a Date instant, and that instant is the only part
        // kept.
        realmSet$lastCleaned(mapStatistics.getLastCleaned().getTime());
    }

    public float getAreaSize() {
        return realmGet$areaSize();
    }

    public int getAverageCleaningTime() {
        return realmGet$averageCleaningTime();
    }

    public int getCleaningCounter() {
        return realmGet$cleaningCounter();
    }

    public int getEstimatedCleaningTime() {
        return realmGet$estimatedCleaningTime();
    }

    /**
     * Builds a new Calendar in the default time zone and locale on every call, so changing the
     * returned object leaves the stored Date as it was. For example, after setLastCleaned(d),
     * getTimeInMillis() on the result equals d.getTime().
     */
    public Calendar getLastCleaned() {
        Calendar calendar = Calendar.getInstance();
        // lastCleaned must already be set, because Calendar.setTime throws NullPointerException
        // for a null Date, as it is on a default-constructed object.
        calendar.setTime(realmGet$lastCleaned());
        return calendar;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface
    public float realmGet$areaSize() {
        return this.areaSize;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface
    public int realmGet$averageCleaningTime() {
        return this.averageCleaningTime;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface
    public int realmGet$cleaningCounter() {
        return this.cleaningCounter;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface
    public int realmGet$estimatedCleaningTime() {
        return this.estimatedCleaningTime;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface
    public Date realmGet$lastCleaned() {
        return this.lastCleaned;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface
    public void realmSet$areaSize(float areaSize) {
        this.areaSize = areaSize;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface
    public void realmSet$averageCleaningTime(int averageCleaningTime) {
        this.averageCleaningTime = averageCleaningTime;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface
    public void realmSet$cleaningCounter(int cleaningCounter) {
        this.cleaningCounter = cleaningCounter;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface
    public void realmSet$estimatedCleaningTime(int estimatedCleaningTime) {
        this.estimatedCleaningTime = estimatedCleaningTime;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface
    public void realmSet$lastCleaned(Date lastCleaned) {
        this.lastCleaned = lastCleaned;
    }

    public void setAreaSize(float f) {
        realmSet$areaSize(f);
    }

    public void setAverageCleaningTime(int i) {
        realmSet$averageCleaningTime(i);
    }

    public void setCleaningCounter(int i) {
        realmSet$cleaningCounter(i);
    }

    public void setEstimatedCleaningTime(int i) {
        realmSet$estimatedCleaningTime(i);
    }

    /**
     * Stores the given Date reference itself. Changing that Date later, before the object is
     * persisted, changes the value kept here.
     */
    public void setLastCleaned(Date date) {
        realmSet$lastCleaned(date);
    }
}
