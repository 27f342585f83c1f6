// Stand-in for com.calverex.sdk.aistream.ApiParamsFactory, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.aistream;

public class ApiParamsFactory {
    public static ThingApiParams createApiParams(String p0, String p1, String p2, String p3) { return null; }
}
