package com.zensavo.modcore.service.core.locale;

import com.zensavo.modcore.service.core.GSServiceContract;

import io.reactivex.Observable;

/**
 * The locale the app runs in: the language, region and market chosen by the user or found automatically.
 */
public interface GSLocaleService extends GSLocalizableContent, GSServiceContract {

    String getRegion();

    String getMarket();

    /** Language and region, as in "fr_FR". */
    String getLocaleCode();

    default String getLang() {
        return getLanguage();
    }

    default String getLocale() {
        return getLanguage();
    }

    /** Saves the configuration the user chose and notifies the observers. */
    void setLocaleConfiguration(GSLocaleConfiguration configuration);

    /** Saves a configuration found automatically and notifies the observers when it changed. */
    void updateLocaleConfiguration(GSLocaleConfiguration configuration);

    /** Emits each configuration saved from now on. */
    Observable<GSLocaleConfiguration> observeLocaleConfiguration();
}
