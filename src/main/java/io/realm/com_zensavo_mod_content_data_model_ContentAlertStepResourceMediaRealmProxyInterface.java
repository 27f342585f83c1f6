/*
 * Accessor pair for the media link, through which the proxy's import and copy helpers read and
 * write it.
 */
package io.realm;

import com.zensavo.mod.content.data.model.ContentAlertStepResourceMediaUrls;

public interface com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxyInterface {
    public ContentAlertStepResourceMediaUrls realmGet$media();
    public void realmSet$media(ContentAlertStepResourceMediaUrls value);
}
