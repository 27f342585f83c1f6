/*
 * Accessor pairs for the three string fields, through which the proxy's insert and JSON code reads
 * and writes an instance whatever its concrete type.
 */
package io.realm;

public interface com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxyInterface {
    public String realmGet$original();
    public void realmSet$original(String value);
    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);
    public String realmGet$originalFilename();
    public void realmSet$originalFilename(String value);
}
