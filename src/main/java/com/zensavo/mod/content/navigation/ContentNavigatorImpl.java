/*
 * Starts the contents and content detail screens through NavigationManager by route tag, passing
 * type, title, id and appliance ids as named parameters, and reads them back from the started
 * activity's intent data URI. The parsers look up the same names the openers send: type and title
 * for both screens, CONTENT_ID and repeated APPLIANCE_ID for contents, and id for detail. Renaming
 * a name on one side therefore breaks the other. Parsing throws IllegalStateException instead of
 * returning partial parameters.
 */
package com.zensavo.mod.content.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.zensavo.mod.content.data.model.ContentType;
import com.zensavo.mod.content.navigation.parameters.ContentDetailParameter;
import com.zensavo.mod.content.navigation.parameters.ContentsParameter;
import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modnavigation.utils.UriQueryParameterHelper;

import java.util.ArrayList;
import java.util.List;

public final class ContentNavigatorImpl implements ContentNavigator {

    @Override
    public void openContents(Activity activityFrom, ContentType type, List<String> applianceIds, String title) {
        List<NavigationParameter> navigationParameters = new ArrayList<>();
        navigationParameters.add(new NavigationParameter("type", type.name()));
        // CONTENT_ID is always sent with a null value when opening the list; the cast fixes the
        // argument's static type to String.
        navigationParameters.add(new NavigationParameter("CONTENT_ID", (String) null));
        navigationParameters.add(new NavigationParameter("title", title));
        if (applianceIds != null) {
            // Each id becomes its own APPLIANCE_ID entry, so ids [a, b] send the name twice,
            // matching how getContentsParameter collects them with getQueryParameters.
            for (String id : applianceIds) {
                navigationParameters.add(new NavigationParameter("APPLIANCE_ID", id));
            }
        }
        NavigationManager.Companion.getInstance().startActivityByTag(
                activityFrom,
                "ContentsPath",
                navigationParameters.toArray(new NavigationParameter[0])
        );
    }

    /**
     * Title defaults to an empty string and id may be null. A missing URI, a missing type, or a
     * type name that asContentType maps to null each throw IllegalStateException.
     */
    public ContentDetailParameter getContentDetailParameter(Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            throw new IllegalStateException("ContentDetailActivity must be started with a valid URI.");
        }
        String title = UriQueryParameterHelper.getStringQueryParameter(data, "title", "");
        String typeName = UriQueryParameterHelper.getStringQueryParameter(data, "type", null);
        String contentId = UriQueryParameterHelper.getStringQueryParameter(data, "id", null);
        if (typeName == null) {
            throw new IllegalStateException("ContentDetailActivity must be started with a ContentType.");
        }
        ContentType type = ContentType.asContentType(typeName);
        if (type == null) {
            throw new IllegalStateException("ContentDetailActivity must be started with a valid ContentType.");
        }
        ContentDetailParameter parameter = new ContentDetailParameter();
        parameter.title = title;
        parameter.type = type;
        parameter.contentId = contentId;
        return parameter;
    }

    public ContentsParameter getContentsParameter(Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            throw new IllegalStateException("ContentsActivity must be started with a valid URI.");
        }
        String title = UriQueryParameterHelper.getStringQueryParameter(data, "title", "");
        String typeName = UriQueryParameterHelper.getStringQueryParameter(data, "type", null);
        // The list screen reads CONTENT_ID here, while the detail screen reads id.
        String contentId = UriQueryParameterHelper.getStringQueryParameter(data, "CONTENT_ID", null);
        List<String> applianceIds = new ArrayList<>();
        // getQueryParameters returns every APPLIANCE_ID value in order; without that name the list
        // stays empty, so applianceIds is never null.
        if (data.getQueryParameterNames().contains("APPLIANCE_ID")) {
            applianceIds = data.getQueryParameters("APPLIANCE_ID");
        }
        if (typeName == null) {
            throw new IllegalStateException("ContentsActivity must be started with a ContentType.");
        }
        ContentType type = ContentType.asContentType(typeName);
        if (type == null) {
            throw new IllegalStateException("ContentsActivity must be started with a valid content type.");
        }
        ContentsParameter parameter = new ContentsParameter();
        parameter.title = title;
        parameter.type = type;
        parameter.contentId = contentId;
        parameter.applianceIds = applianceIds;
        return parameter;
    }

    /**
     * Sends the enum name of type, so type must be non-null; contentId and title go as given.
     */
    public void openContentDetail(FragmentActivity fromActivity, ContentType type ,String contentId, String title) {
        NavigationManager.Companion.getInstance().startActivityByTag(
                fromActivity,
                "ContentDetailPath",
                new NavigationParameter("type", type.name()),
                new NavigationParameter("id", contentId),
                new NavigationParameter("title", title)
        );
    }
}
