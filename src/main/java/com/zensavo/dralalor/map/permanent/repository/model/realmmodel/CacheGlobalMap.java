/*
 * Realm-persisted snapshot of one polygon map. It holds the map id, appliance id, name, docking
 * pose, suggested orientation, timestamp, and three lists of line segments, outline points and
 * rooms. The converting constructor builds a string primary key and then copies a PolygonGlobalMap
 * into the Cache* types, creating new CacheLine, CachePoint, CacheRoom and CacheDockingPose
 * objects for every nested value. The getters and setters go through the realmGet$ and realmSet$
 * methods so that a RealmObjectProxy subclass can stand in for the fields. Some public names
 * differ from the stored fields: getMapName and setMapName use floorName, and getTileMap and
 * setTileMap hold the map's lines.
 */
package com.zensavo.dralalor.map.permanent.repository.model.realmmodel;

import com.zensavo.dralalor.map.common.model.MapPoint;
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line;
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap;
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CacheGlobalMap extends RealmObject implements com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface {
    private CacheDockingPose dockingPose;
    private String floorName;
    private String iotApplianceId;
    /**
     * A primitive long, so it is never null. The default constructor starts it at -1 rather than
     * 0.
     */
    private long mapId;
    private RealmList<CachePoint> outline;
    /**
     * This is set only by the converting constructor. The no-argument constructor leaves it null,
     * and no public setter exists.
     */
    @PrimaryKey
    private String primaryKey;
    private RealmList<CacheRoom> rooms;
    private Float suggestedOrientation;
    private RealmList<CacheLine> tileMap;
    private Long timestamp;

    /**
     * Creates the three lists empty so the list getters do not return null on a fresh object.
     * Every other reference field stays null.
     */
    public CacheGlobalMap() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$tileMap(new RealmList());
        realmSet$outline(new RealmList());
        realmSet$rooms(new RealmList());
        realmSet$mapId(-1L);
    }

    public CacheGlobalMap(PolygonGlobalMap polygonGlobalMap) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The lists have to exist before the loops below call add on them through realmGet$.
        realmSet$tileMap(new RealmList());
        realmSet$outline(new RealmList());
        realmSet$rooms(new RealmList());
        // the primary key combines the appliance id and the map id
        realmSet$primaryKey(polygonGlobalMap.getIotApplianceId() + polygonGlobalMap.getMapId());
        realmSet$mapId(polygonGlobalMap.getMapId());
        // The order of lines is kept. Each Line is copied into a new CacheLine, which in turn
        // creates two new CachePoint objects.
        for (Line line : polygonGlobalMap.getLines()) {
            realmGet$tileMap().add(new CacheLine(line));
        }
        // getDockingPose() must not be null, because the CacheDockingPose constructor reads its
        // vertex, heading and validity.
        realmSet$dockingPose(new CacheDockingPose(polygonGlobalMap.getDockingPose()));
        realmSet$iotApplianceId(polygonGlobalMap.getIotApplianceId());
        for (MapPoint mapPoint : polygonGlobalMap.getOutline()) {
            realmGet$outline().add(new CachePoint(mapPoint));
        }
        realmSet$suggestedOrientation(polygonGlobalMap.getSuggestedOrientation());
        realmSet$timestamp(polygonGlobalMap.getTimestamp());
        // Each room is given this map's id along with its own data, so every CacheRoom carries the
        // id of the map that holds it.
        for (Room room : polygonGlobalMap.getRooms()) {
            realmGet$rooms().add(new CacheRoom(room, polygonGlobalMap.getMapId()));
        }
        // The map name goes into the floorName field, and getMapName reads it back from there.
        realmSet$floorName(polygonGlobalMap.getMapName());
    }

    public CacheDockingPose getDockingPose() {
        return realmGet$dockingPose();
    }

    public String getIotApplianceId() {
        return realmGet$iotApplianceId();
    }

    public long getMapId() {
        return realmGet$mapId();
    }

    public String getMapName() {
        return realmGet$floorName();
    }

    public RealmList<CachePoint> getOutline() {
        return realmGet$outline();
    }

    public RealmList<CacheRoom> getRooms() {
        return realmGet$rooms();
    }

    public Float getSuggestedOrientation() {
        return realmGet$suggestedOrientation();
    }

    /**
     * Returns the list held by this object, so in this class adding to or removing from it changes
     * the stored segments directly.
     */
    public RealmList<CacheLine> getTileMap() {
        return realmGet$tileMap();
    }

    public Long getTimestamp() {
        return realmGet$timestamp();
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface
    public CacheDockingPose realmGet$dockingPose() {
        return this.dockingPose;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface
    public String realmGet$floorName() {
        return this.floorName;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface
    public String realmGet$iotApplianceId() {
        return this.iotApplianceId;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface
    public long realmGet$mapId() {
        return this.mapId;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface
    public RealmList realmGet$outline() {
        return this.outline;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface
    public String realmGet$primaryKey() {
        return this.primaryKey;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface
    public RealmList realmGet$rooms() {
        return this.rooms;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface
    public Float realmGet$suggestedOrientation() {
        return this.suggestedOrientation;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface
    public RealmList realmGet$tileMap() {
        return this.tileMap;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface
    public Long realmGet$timestamp() {
        return this.timestamp;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface
    public void realmSet$dockingPose(CacheDockingPose dockingPose) {
        this.dockingPose = dockingPose;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface
    public void realmSet$floorName(String floorName) {
        this.floorName = floorName;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface
    public void realmSet$iotApplianceId(String iotApplianceId) {
        this.iotApplianceId = iotApplianceId;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface
    public void realmSet$mapId(long mapId) {
        this.mapId = mapId;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface
    public void realmSet$outline(RealmList<CachePoint> outline) {
        this.outline = outline;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface
    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface
    public void realmSet$rooms(RealmList<CacheRoom> rooms) {
        this.rooms = rooms;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface
    public void realmSet$suggestedOrientation(Float suggestedOrientation) {
        this.suggestedOrientation = suggestedOrientation;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface
    public void realmSet$tileMap(RealmList<CacheLine> tileMap) {
        this.tileMap = tileMap;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxyInterface
    public void realmSet$timestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDockingPose(CacheDockingPose cacheDockingPose) {
        realmSet$dockingPose(cacheDockingPose);
    }

    public void setIotApplianceId(String s) {
        realmSet$iotApplianceId(s);
    }

    /**
     * Accepts only an int, which is widened to long. Ids outside the int range can be set only
     * through the constructor or realmSet$mapId.
     */
    public void setMapId(int i) {
        realmSet$mapId(i);
    }

    public void setMapName(String s) {
        realmSet$floorName(s);
    }

    public void setOutline(RealmList<CachePoint> list) {
        realmSet$outline(list);
    }

    public void setRooms(RealmList<CacheRoom> list) {
        realmSet$rooms(list);
    }

    public void setSuggestedOrientation(Float f) {
        realmSet$suggestedOrientation(f);
    }

    public void setTileMap(RealmList<CacheLine> list) {
        realmSet$tileMap(list);
    }

    public void setTimestamp(Long l) {
        realmSet$timestamp(l);
    }
}
