/*
 * Realm-persisted line segment made of a start and an end CachePoint. CacheGlobalMap uses it to
 * store the map's lines. The converting constructor copies each endpoint of a Line into a new
 * CachePoint, and every getter and setter goes through the realmGet$ and realmSet$ methods that a
 * proxy subclass can override.
 */
package com.zensavo.dralalor.map.permanent.repository.model.realmmodel;

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line;

import io.realm.RealmObject;
import io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CacheLine extends RealmObject implements com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxyInterface {
    private CachePoint end;
    private CachePoint start;

    /**
     * Both endpoints stay null until they are set, so readers of a default-constructed line must
     * allow for null.
     */
    public CacheLine() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * line.getStart() and line.getEnd() must both be non-null, because CachePoint reads x and y
     * from each. The start point is copied before the end point.
     */
    public CacheLine(Line line) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$start(new CachePoint(line.getStart()));
        realmSet$end(new CachePoint(line.getEnd()));
    }

    public CachePoint getEnd() {
        return realmGet$end();
    }

    public CachePoint getStart() {
        return realmGet$start();
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxyInterface
    public CachePoint realmGet$end() {
        return this.end;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxyInterface
    public CachePoint realmGet$start() {
        return this.start;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxyInterface
    public void realmSet$end(CachePoint end) {
        this.end = end;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxyInterface
    public void realmSet$start(CachePoint start) {
        this.start = start;
    }

    /**
     * Stores the given point object as it is; nothing is copied here.
     */
    public void setEnd(CachePoint cachePoint) {
        realmSet$end(cachePoint);
    }

    public void setStart(CachePoint cachePoint) {
        realmSet$start(cachePoint);
    }
}
