/*
 * Getter and setter contract that Realm code uses to read and write id and timestamp.
 */
package io.realm;

public interface com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface {

    public int realmGet$id();
    public void realmSet$id(int value);
    public Long realmGet$timestamp();
    public void realmSet$timestamp(Long value);
}
