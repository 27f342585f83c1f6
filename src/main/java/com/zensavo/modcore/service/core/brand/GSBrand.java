package com.zensavo.modcore.service.core.brand;

import android.os.Parcelable;

/**
 * A brand the app is shown under: its label and the themes of its screens.
 */
public interface GSBrand extends Parcelable {

    /** The theme of the brand's screens. */
    int getThemeId();

    String getLabel();

    /** The theme of the whole app. */
    int getAppThemeId();

    default String getName() {
        return getLabel();
    }
}
