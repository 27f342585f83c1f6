/*
 * Realm model for a captioned media entry. It is keyed by a string primary key and holds a title,
 * caption text, a cover flag and a nested DcpUserMedia. Instances can be created empty for Realm
 * or filled in one step through the five-argument constructor.
 */
package com.zensavo.moduser.api.product.repository.model.dcpmodel;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class DcpResourceMedia implements RealmModel {
    /**
     * Realm primary key, so each stored DcpResourceMedia needs a distinct value.
     */
    @PrimaryKey
    private String identifier;
    private String captionTitle;
    private String captionText;
    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean isCover;
    private DcpUserMedia media;

    public DcpResourceMedia() {
    }

    /**
     * The argument order differs from the field order: media comes before isCover.
     */
    public DcpResourceMedia(String identifier, String captionTitle, String captionText, DcpUserMedia media, boolean isCover) {
        this.identifier = identifier;
        this.captionTitle = captionTitle;
        this.captionText = captionText;
        this.media = media;
        this.isCover = isCover;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getCaptionTitle() {
        return captionTitle;
    }

    public void setCaptionTitle(String captionTitle) {
        this.captionTitle = captionTitle;
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public boolean isCover() {
        return isCover;
    }

    public void setIsCover(boolean isCover) {
        this.isCover = isCover;
    }

    public DcpUserMedia getMedia() {
        return media;
    }

    public void setMedia(DcpUserMedia media) {
        this.media = media;
    }
}
