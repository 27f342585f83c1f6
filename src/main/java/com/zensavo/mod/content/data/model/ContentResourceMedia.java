/*
 * Realm-persisted media entry keyed by a string id, holding thumbs, value and resource URI
 * strings, a cover flag and a list of tag strings. Every public getter and setter delegates to a
 * realmGet$ or realmSet$ method. On an unmanaged instance these read and write the fields
 * directly, while a managed proxy overrides them to read and write the database.
 * deleteDependencies lets a caller remove the owned tag objects along with the entry.
 */
package com.zensavo.mod.content.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ContentResourceMedia extends RealmObject implements DeletableObject,
        com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxyInterface {

    /**
     * Each constant equals the name of the field it refers to, so the strings stay valid only
     * while the field names are unchanged.
     */
    public static final String RESOURCE_URI = "resourceUri";
    public static final String TAGS = "tags";
    public static final String THUMBS = "thumbs";
    public static final String VALUE = "value";
    public static final String ID = "id";
    public static final String IS_COVER_MEDIA = "isCoverMedia";

    /**
     * Primary key: no two stored media entries can share an id.
     */
    @PrimaryKey
    private String id;

    private String thumbs;
    private String value;
    private String resourceUri;

    private boolean isCoverMedia;

    /**
     * Tags are separate ContentRealmString objects that this list links to, not values embedded in
     * this entry.
     */
    private RealmList<ContentRealmString> tags;

    public ContentResourceMedia() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    public String getThumbs() {
        return realmGet$thumbs();
    }

    public void setThumbs(String thumbs) {
        realmSet$thumbs(thumbs);
    }

    public RealmList<ContentRealmString> getTags() {
        return realmGet$tags();
    }

    public void setTags(RealmList<ContentRealmString> tags) {
        realmSet$tags(tags);
    }

    public String getResourceUri() {
        return realmGet$resourceUri();
    }

    public void setResourceUri(String resourceUri) {
        realmSet$resourceUri(resourceUri);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * The getter and setter drop the is prefix but read and write the isCoverMedia field.
     */
    public boolean isCoverMedia() {
        return realmGet$isCoverMedia();
    }

    public void setCoverMedia(boolean coverMedia) {
        realmSet$isCoverMedia(coverMedia);
    }

    /**
     * Deletes every tag object from the realm rather than just unlinking it from the list, so the
     * tags are not left behind when this entry goes. Like any deleteAllFromRealm call, it must run
     * inside a write transaction on a managed list.
     */
    @Override
    public void deleteDependencies() {
        realmGet$tags().deleteAllFromRealm();
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isCoverMedia() {
        return isCoverMedia;
    }

    @Override
    public String realmGet$resourceUri() {
        return resourceUri;
    }

    @Override
    public RealmList<ContentRealmString> realmGet$tags() {
        return tags;
    }

    @Override
    public String realmGet$thumbs() {
        return thumbs;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isCoverMedia(boolean isCoverMedia) {
        this.isCoverMedia = isCoverMedia;
    }

    @Override
    public void realmSet$resourceUri(String resourceUri) {
        this.resourceUri = resourceUri;
    }

    @Override
    public void realmSet$tags(RealmList<ContentRealmString> tags) {
        this.tags = tags;
    }

    @Override
    public void realmSet$thumbs(String thumbs) {
        this.thumbs = thumbs;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
