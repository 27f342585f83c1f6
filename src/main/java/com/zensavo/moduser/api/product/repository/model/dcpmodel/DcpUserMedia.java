/*
 * Realm model for a media reference: a string primary key, a type string, and two strings for the
 * original and the thumbnail.
 */
package com.zensavo.moduser.api.product.repository.model.dcpmodel;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class DcpUserMedia implements RealmModel {
    /**
     * Realm primary key, so each stored DcpUserMedia needs a distinct key.
     */
    @PrimaryKey
    private String key;
    private String type;
    private String original;
    private String thumbnail;

    public DcpUserMedia() {
    }

    /**
     * The id argument is stored in the key field, which is the primary key.
     */
    public DcpUserMedia(String id, String type, String original, String thumbnail) {
        this.key = id;
        this.type = type;
        this.original = original;
        this.thumbnail = thumbnail;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
