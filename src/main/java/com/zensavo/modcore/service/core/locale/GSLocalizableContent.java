package com.zensavo.modcore.service.core.locale;

/**
 * The language and country that content is fetched for.
 */
public interface GSLocalizableContent {

    String getLanguage();

    String getCountry();
}
