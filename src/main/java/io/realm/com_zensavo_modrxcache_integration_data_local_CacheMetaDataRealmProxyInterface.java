package io.realm;

/**
 * Accessors of CacheMetaData's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$creationDate();
    public void realmSet$creationDate(long value);
}
