// Stand-in for com.calverex.sdk.home.HomeBeanParser, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.home;

public class HomeBeanParser {
    public static com.calverex.smart.home.sdk.bean.HomeBean parse(Object p0) { return null; }
}
