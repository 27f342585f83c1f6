/*
 * Builds the LOGIN request JSON for the running app from the injected AppInfo, SdkProperties and
 * Context. All of them must be set before toJson runs.
 */
package com.norvavo.android.protocol.login;

import android.content.Context;

import com.norvavo.android.common.AppInfo;
import com.norvavo.android.common.SdkProperties;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.model.Version;
import com.zensavo.aspitefal.R;

import org.json.JSONObject;

/**
 * {@link LoginRequest} implementation to define LOGIN action.
 */
public class CurrentLoginRequest extends LoginRequest {

    public AppInfo appInfo;
    public SdkProperties sdkProperties;
    public Context context;

    public String sessionKey;

    @Override
    public final String toJson() {
        JSONObject object = new JSONObject();
        int versionCode = sdkProperties.getVersionCode();
        // The library label is the library_name resource formatted with the library_version
        // string.
        String versionName = sdkProperties.context.getString(R.string.applause_library_name,
                sdkProperties.context.getString(R.string.applause_library_version));
        JsonUtils.putObject(object, "library_version", new Version(versionCode, versionName).toJsonObject());
        // mode is always the literal QA_MODE in this request.
        JsonUtils.putString("mode", "QA_MODE", object);
        // Calling getClass fails fast with a NullPointerException if appInfo was not injected.
        appInfo.getClass();
        JsonUtils.putString("application_key", null, object);
        // app_platform_id is the package name of the injected context field, not of
        // sdkProperties.context.
        JsonUtils.putString("app_platform_id", context.getPackageName(), object);
        appInfo.getClass();
        throw null;
    }

}
