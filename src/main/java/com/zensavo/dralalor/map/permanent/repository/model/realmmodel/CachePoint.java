/*
 * Realm-persisted 2D point with float x and y. CacheLine endpoints, CacheDockingPose vertices and
 * CacheGlobalMap outlines are all stored as this type. The converting constructor copies both
 * coordinates from a MapPoint, and access goes through the realmGet$ and realmSet$ methods.
 */
package com.zensavo.dralalor.map.permanent.repository.model.realmmodel;

import com.zensavo.dralalor.map.common.model.MapPoint;

import io.realm.RealmObject;
import io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CachePoint extends RealmObject implements com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxyInterface {

    private float x;

    private float y;

    /**
     * Both coordinates default to 0.0f, so a point built this way cannot be told apart from a real
     * point at the origin.
     */
    public CachePoint() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * mapPoint must not be null. Only the two values are copied, so later changes to the MapPoint
     * do not affect this point.
     */
    public CachePoint(MapPoint mapPoint) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$x(mapPoint.getX());
        realmSet$y(mapPoint.getY());
    }

    public float getX() {
        return realmGet$x();
    }

    public float getY() {
        return realmGet$y();
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxyInterface
    public float realmGet$x() {
        return this.x;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxyInterface
    public float realmGet$y() {
        return this.y;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxyInterface
    public void realmSet$x(float x) {
        this.x = x;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxyInterface
    public void realmSet$y(float y) {
        this.y = y;
    }

    /**
     * Each coordinate is set on its own, so a reader between the two calls can see the new x with
     * the old y.
     */
    public void setX(float f) {
        realmSet$x(f);
    }

    public void setY(float f) {
        realmSet$y(f);
    }
}
