package io.realm;

import java.util.Date;

/**
 * Accessors of SfdcAccount's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$nickname();
    public void realmSet$nickname(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    public Date realmGet$birthDate();
    public void realmSet$birthDate(Date value);
    public int realmGet$householdMembers();
    public void realmSet$householdMembers(int value);
    public String realmGet$rcuUserId();
    public void realmSet$rcuUserId(String value);
    public String realmGet$createdDate();
    public void realmSet$createdDate(String value);
    public String realmGet$personContactId();
    public void realmSet$personContactId(String value);
}
