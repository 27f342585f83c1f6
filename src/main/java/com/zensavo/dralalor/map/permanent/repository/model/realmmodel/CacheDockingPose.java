/*
 * Realm-persisted form of a docking pose, holding a vertex point, a nullable heading and a
 * nullable validity flag. The converting constructor copies a LocalDockingPose field by field and
 * wraps its vertex in a new CachePoint. Every public getter and setter goes through the realmGet$
 * and realmSet$ methods, so a RealmObjectProxy subclass can supply its own storage; in this class
 * those methods just read and write the plain fields.
 */
package com.zensavo.dralalor.map.permanent.repository.model.realmmodel;

import com.zensavo.dralalor.map.common.model.LocalDockingPose;

import io.realm.RealmObject;
import io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CacheDockingPose extends RealmObject implements com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxyInterface {
    private Float heading;
    private Boolean isValid;
    private CachePoint vertex;

    public CacheDockingPose() {
        // For a proxy instance, the object context is injected before any field is touched. A
        // default-constructed object keeps all three fields null.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The context injection has to come before the realmSet$ calls below, because on a proxy those
     * setters work through that context.
     */
    public CacheDockingPose(LocalDockingPose localDockingPose) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // localDockingPose.getVertex() must not be null, because the CachePoint constructor calls
        // getX and getY on it.
        realmSet$vertex(new CachePoint(localDockingPose.getVertex()));
        realmSet$heading(localDockingPose.getHeading());
        // Stored as a Boolean, so null is allowed here and can come back from getValid.
        realmSet$isValid(localDockingPose.isValid());
    }

    public Float getHeading() {
        return realmGet$heading();
    }

    /**
     * The getter is called getValid, but it reads the isValid field.
     */
    public Boolean getValid() {
        return realmGet$isValid();
    }

    public CachePoint getVertex() {
        return realmGet$vertex();
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxyInterface
    public Float realmGet$heading() {
        return this.heading;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxyInterface
    public Boolean realmGet$isValid() {
        return this.isValid;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxyInterface
    public CachePoint realmGet$vertex() {
        return this.vertex;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxyInterface
    public void realmSet$heading(Float heading) {
        this.heading = heading;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxyInterface
    public void realmSet$isValid(Boolean isValid) {
        this.isValid = isValid;
    }

    @Override // io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxyInterface
    public void realmSet$vertex(CachePoint vertex) {
        this.vertex = vertex;
    }

    public void setHeading(Float f) {
        realmSet$heading(f);
    }

    public void setValid(Boolean valid) {
        realmSet$isValid(valid);
    }

    public void setVertex(CachePoint cachePoint) {
        realmSet$vertex(cachePoint);
    }
}
