/*
 * Groups the permission, SDK configuration and update details of a bootstrap reply and gives them
 * value equality.
 */
package com.norvavo.android.protocol.model;

/**
 * All the fields that can occur in a Bootstrap response
 */
public class Bootstrap {

    public Permission permission;

    public final BootstrapConfiguration configuration;

    public final Update update;

    public Bootstrap(Permission permission, BootstrapConfiguration configuration, Update update) {
        this.permission = permission;
        this.configuration = configuration;
        this.update = update;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Bootstrap)) return false;

        Bootstrap that = (Bootstrap) o;

        // configuration and update are dereferenced directly, so equals needs both to be non-null.
        if (!configuration.equals(that.configuration)) return false;
        // permission is compared with !=, so it matches only when both hold the same Permission
        // object.
        if (permission != that.permission) return false;
        return update.equals(that.update);
    }

    @Override
    public final int hashCode() {
        int result = update.hashCode();
        // The hash works out to 961*update + 31*permission + configuration; for example, with
        // hashes 1, 2 and 3 it is 961+62+3=1026. permission must be non-null here.
        result = 31 * (permission.hashCode() + 31 * result);
        return configuration.hashCode() + result;
    }

}
