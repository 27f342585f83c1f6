// Stand-in for the cloud IoT SDK's scene action bean (the SDK is not published): the fields the
// project's action builders fill in.
package com.calverex.scene.core.bean;

import java.util.Map;

public class ActionBase {
    public String entityId;
    public String actionExecutor;
    public Map<String, Object> executorProperty;
    public Map<String, Object> extraProperty;
}
