/*
 * Declares get and set methods for the two CachePoint links, start and end, that the CacheLine
 * proxy implements.
 */
package io.realm;

import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint;

public interface com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxyInterface {

    public CachePoint realmGet$start();
    public void realmSet$start(CachePoint value);
    public CachePoint realmGet$end();
    public void realmSet$end(CachePoint value);
}
