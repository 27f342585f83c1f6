/*
 * Getter and setter pairs for a room record: a long map id, an int room id and ordinal, string
 * fields for the unique id, metadata, room type, mop humidification level, area state, suction
 * system and mop permission, an enabled flag, a link to one CacheMapStatistics object, and lists
 * of CachePoint and CacheLine objects.
 */
package io.realm;

import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics;

public interface com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface {
    public long realmGet$mapId();
    public void realmSet$mapId(long value);
    public int realmGet$roomId();
    public void realmSet$roomId(int value);
    public String realmGet$uniqueId();
    public void realmSet$uniqueId(String value);
    public String realmGet$metadata();
    public void realmSet$metadata(String value);
    public String realmGet$roomType();
    public void realmSet$roomType(String value);
    public boolean realmGet$isEnabled();
    public void realmSet$isEnabled(boolean value);
    public int realmGet$roomOrdinal();
    public void realmSet$roomOrdinal(int value);
    public String realmGet$mopHumidificationLevel();
    public void realmSet$mopHumidificationLevel(String value);
    public String realmGet$areaState();
    public void realmSet$areaState(String value);
    public String realmGet$areaSuctionSystem();
    public void realmSet$areaSuctionSystem(String value);
    public String realmGet$mopPermission();
    public void realmSet$mopPermission(String value);
    public CacheMapStatistics realmGet$mapStatistics();
    public void realmSet$mapStatistics(CacheMapStatistics value);
    /**
     * The list getters return a raw RealmList while the setters take typed lists of CachePoint and
     * CacheLine, so elements read back are typed only as Object unless cast.
     */
    public RealmList realmGet$points();
    public void realmSet$points(RealmList<com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint> value);
    public RealmList realmGet$doors();
    public void realmSet$doors(RealmList<com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheLine> value);
}
