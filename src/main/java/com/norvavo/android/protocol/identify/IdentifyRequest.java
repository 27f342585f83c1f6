/*
 * Builds the identify request JSON from the injected Configuration, AppInfo and SdkProperties. All
 * three fields must be set before toJson runs.
 */
package com.norvavo.android.protocol.identify;

import com.norvavo.android.common.AppInfo;
import com.norvavo.android.common.SdkProperties;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.Request;
import com.norvavo.android.protocol.model.Version;
import com.zensavo.aspitefal.R;

import org.json.JSONObject;

public class IdentifyRequest implements Request {

    public Configuration configuration;
    public AppInfo appInfo;
    public SdkProperties sdkProperties;

    @Override
    public final String toJson() {
        JSONObject object = new JSONObject();
        // Calling getClass fails fast with a NullPointerException when configuration was never
        // injected.
        configuration.getClass();
        JsonUtils.putString("application_key", null, object);
        int versionCode = sdkProperties.getVersionCode();
        // The library label is the library_name string resource, formatted with the
        // library_version string as its argument.
        String versionName = sdkProperties.context.getString(R.string.applause_library_name,
                sdkProperties.context.getString(R.string.applause_library_version));
        // library_version is a nested object that pairs the SDK's numeric version code with that
        // formatted label.
        JsonUtils.putObject(object, "library_version", new Version(versionCode, versionName).toJsonObject());
        appInfo.getClass();
        throw null;
    }
}
