/*
 * Declares getter and setter pairs for an int primaryKey and a RealmList of DomainRealm links, in
 * the same realmGet$ and realmSet$ form as the DomainRealm accessors.
 */
package io.realm;

import com.zensavo.dralalor.appconfig.local.model.realm.domain.DomainRealm;

public interface com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface {
    public int realmGet$primaryKey();
    public void realmSet$primaryKey(int value);
    public RealmList<DomainRealm> realmGet$domains();
    public void realmSet$domains(RealmList<DomainRealm> value);
}
