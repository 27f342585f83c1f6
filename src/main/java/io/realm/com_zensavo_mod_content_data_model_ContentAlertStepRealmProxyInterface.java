/*
 * Declares getter and setter pairs for four string fields and one list of
 * ContentAlertStepResourceMedia. Generated Realm proxy code reads and writes those fields through
 * these methods instead of through the model's own fields.
 */
package io.realm;

public interface com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface {

    public String realmGet$description();
    public void realmSet$description(String value);
    public RealmList realmGet$resourceMedias();
    public void realmSet$resourceMedias(RealmList<com.zensavo.mod.content.data.model.ContentAlertStepResourceMedia> value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
    public String realmGet$redirectUrl();
    public void realmSet$redirectUrl(String value);
    public String realmGet$redirectUrlLabel();
    public void realmSet$redirectUrlLabel(String value);
}
