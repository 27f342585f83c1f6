package io.realm;

/**
 * Accessors of CacheSmartNotificationCategory's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxyInterface {
    public String realmGet$robotUniqueId();
    public void realmSet$robotUniqueId(String value);
    public RealmList<Integer> realmGet$roomIds();
    public void realmSet$roomIds(RealmList<Integer> value);
    public long realmGet$mapId();
    public void realmSet$mapId(long value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public long realmGet$timestamp();
    public void realmSet$timestamp(long value);
    public RealmList<Integer> realmGet$daysOfWeek();
    public void realmSet$daysOfWeek(RealmList<Integer> value);
}
