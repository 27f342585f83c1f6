/*
 * Getter and setter pairs for the two float coordinates x and y, which the CachePoint proxy
 * implements.
 */
package io.realm;

public interface com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxyInterface {
    public float realmGet$x();
    public void realmSet$x(float value);
    public float realmGet$y();
    public void realmSet$y(float value);
}
