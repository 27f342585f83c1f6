/*
 * Declares the getter and setter pairs through which a proxy reads and writes a cached map record:
 * its scalar fields, its lists of points, lines and rooms, and its single docking-pose link.
 */
package io.realm;

import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheDockingPose;

public interface com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface {

    public String realmGet$iotApplianceId();
    public void realmSet$iotApplianceId(String value);
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    /**
     * mapId is a primitive long, so it cannot hold null, unlike the boxed timestamp and
     * suggestedOrientation.
     */
    public long realmGet$mapId();
    public void realmSet$mapId(long value);
    public String realmGet$floorName();
    public void realmSet$floorName(String value);
    public Long realmGet$timestamp();
    public void realmSet$timestamp(Long value);
    /**
     * The list getters return a raw RealmList while the matching setters take typed lists, so
     * elements read back are unchecked until cast.
     */
    public RealmList realmGet$outline();
    public void realmSet$outline(RealmList<com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint> value);
    public RealmList realmGet$tileMap();
    public void realmSet$tileMap(RealmList<com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheLine> value);
    public RealmList realmGet$rooms();
    public void realmSet$rooms(RealmList<com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheRoom> value);
    public CacheDockingPose realmGet$dockingPose();
    public void realmSet$dockingPose(CacheDockingPose value);
    public Float realmGet$suggestedOrientation();
    public void realmSet$suggestedOrientation(Float value);
}
