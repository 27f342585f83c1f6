// Stand-in for com.calverex.sdk.home.HomePermissionHandler of the cloud IoT SDK (not published): what the SDK does when
// the cloud refuses a home's details for lack of permission: the home leaves the local home list.
package com.calverex.sdk.home;

public class HomePermissionHandler {
    public static void handlePermissionDenied(long homeId) {
        HomeDataLocalCache.getInstance().removeHome(homeId);
    }
}
