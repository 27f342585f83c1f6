// Stand-in for com.calverex.smart.interior.api.IThingUserPlugin, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.interior.api;

import com.calverex.smart.home.sdk.ThingHomeSdk;

public interface IThingUserPlugin {
    ThingHomeSdk.User getUserInstance();
}
