package com.zensavo.modcore.service.core.brand;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.zensavo.modcore.service.core.GSServiceContract;

/**
 * The current brand and the theme its screens take.
 */
public interface GSBrandService extends GSServiceContract {

    void updateBrandConfiguration(GSBrandConfigurationV2 configuration);

    /** The current brand, or null before a configuration is given. */
    @Nullable
    GSBrand getBrand();

    default GSBrand getCurrentBrand() {
        return getBrand();
    }

    @Nullable
    default String getBrandName() {
        GSBrand brand = getBrand();
        return brand == null ? null : brand.getLabel();
    }

    /** How many times the modules retry a request. */
    int getRetryCount();

    /** True when the brand gives a theme of its own. */
    default boolean hasCustomTheme() {
        GSBrand brand = getBrand();
        return brand != null && brand.getThemeId() != 0;
    }

    default boolean isCustomThemeEnabled() {
        return hasCustomTheme();
    }

    default boolean isThemeEnabled() {
        return hasCustomTheme();
    }

    /** The brand's theme, 0 when it has none. */
    @StyleRes
    default int getThemeResId() {
        GSBrand brand = getBrand();
        return brand == null ? 0 : brand.getThemeId();
    }

    default int getThemeId() {
        return getThemeResId();
    }

    default int getThemeRes() {
        return getThemeResId();
    }

    default int getCustomTheme() {
        return getThemeResId();
    }

    default int getPhoneTheme() {
        return getThemeResId();
    }

    default int getTabletTheme() {
        return getThemeResId();
    }

    default int getPhoneThemeResId() {
        return getThemeResId();
    }

    default int getTabletThemeResId() {
        return getThemeResId();
    }
}
