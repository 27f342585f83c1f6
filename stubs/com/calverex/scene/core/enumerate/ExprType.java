// Stand-in for the cloud IoT SDK's scene condition expression kinds (the SDK is not published):
// the constants the project's rules use.
package com.calverex.scene.core.enumerate;

public enum ExprType {
    DEVICE,
    WEATHER
}
