/*
 * Declares the getter and setter pairs for name and environments that DomainRealmRealmProxy
 * implements and that its static copy, insert and JSON methods call through casts.
 */
package io.realm;

import com.zensavo.dralalor.appconfig.local.model.realm.domain.EnvironmentRealm;

public interface com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public RealmList<EnvironmentRealm> realmGet$environments();
    public void realmSet$environments(RealmList<EnvironmentRealm> value);
}
