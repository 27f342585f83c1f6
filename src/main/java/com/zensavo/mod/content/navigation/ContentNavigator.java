/*
 * Contract for opening the contents screen for a content type, with a list of appliance ids and a
 * title.
 */
package com.zensavo.mod.content.navigation;

import android.app.Activity;

import com.zensavo.mod.content.data.model.ContentType;

import java.util.List;

public interface ContentNavigator {

    void openContents(Activity activityFrom, ContentType type, List<String> applianceIds, String title);
}
