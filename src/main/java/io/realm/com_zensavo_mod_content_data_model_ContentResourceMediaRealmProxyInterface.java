/*
 * Declares the accessors a ContentResourceMedia proxy must implement: string id, resourceUri,
 * thumbs and value, a boolean isCoverMedia, and tags as a RealmList of ContentRealmString, each
 * with a realmGet$/realmSet$ pair.
 */
package io.realm;

public interface com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxyInterface {

    public String realmGet$id();
    public String realmGet$resourceUri();
    public RealmList<com.zensavo.mod.content.data.model.ContentRealmString> realmGet$tags();
    public boolean realmGet$isCoverMedia();
    public String realmGet$thumbs();
    public String realmGet$value();
    public void realmSet$id(String value);
    public void realmSet$resourceUri(String value);
    public void realmSet$tags(RealmList<com.zensavo.mod.content.data.model.ContentRealmString> value);
    public void realmSet$isCoverMedia(boolean value);
    public void realmSet$thumbs(String value);
    public void realmSet$value(String value);
}
