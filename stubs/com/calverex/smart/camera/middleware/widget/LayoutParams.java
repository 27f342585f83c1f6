// Stand-in for com.calverex.smart.camera.middleware.widget.LayoutParams, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware.widget;

public class LayoutParams {
    public static Object MATCH_PARENT;
    public static Object WRAP_CONTENT;
}
