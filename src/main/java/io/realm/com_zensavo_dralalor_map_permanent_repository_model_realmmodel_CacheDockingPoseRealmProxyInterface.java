/*
 * Declares the vertex, heading and isValid getters and setters that the proxy overrides, so these
 * row-backed accessors can be reached through one type.
 */
package io.realm;

import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint;

public interface com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxyInterface {
    public CachePoint realmGet$vertex();

    public void realmSet$vertex(CachePoint vertex);

    public Float realmGet$heading();

    public void realmSet$heading(Float heading);

    public Boolean realmGet$isValid();

    public void realmSet$isValid(Boolean isValid);
}
