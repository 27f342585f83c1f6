/*
 * Accessor pairs that a ContentObject realm proxy reads and writes through, one getter and one
 * setter for each persisted field. Most fields are strings; order is an int and timestamp is a
 * long, so neither of those two can ever be null. The four list fields, sonContents,
 * resourceMedias, steps and appliances, are RealmList values. Their getters return the raw type
 * while their setters take a typed list, so code that reads a list gets no element type check from
 * the compiler and must cast each element itself.
 */
package io.realm;

public interface com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$domain();
    public void realmSet$domain(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$contentType();
    public void realmSet$contentType(String value);
    public String realmGet$externalLink();
    public void realmSet$externalLink(String value);
    public String realmGet$body();
    public void realmSet$body(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$brand();
    public void realmSet$brand(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public RealmList realmGet$sonContents();
    public void realmSet$sonContents(RealmList<com.zensavo.mod.content.data.model.ContentObject> value);
    public RealmList realmGet$resourceMedias();
    public void realmSet$resourceMedias(RealmList<com.zensavo.mod.content.data.model.ContentResourceMedia> value);
    public String realmGet$parentId();
    public void realmSet$parentId(String value);
    public long realmGet$timestamp();
    public void realmSet$timestamp(long value);
    public String realmGet$hierarchicalPnnsGroup();
    public void realmSet$hierarchicalPnnsGroup(String value);
    public String realmGet$nutritionalIndicator();
    public void realmSet$nutritionalIndicator(String value);
    public RealmList realmGet$steps();
    public void realmSet$steps(RealmList<com.zensavo.mod.content.data.model.ContentAlertStep> value);
    public RealmList realmGet$appliances();
    public void realmSet$appliances(RealmList<com.zensavo.mod.content.data.model.ContentRealmString> value);
}
