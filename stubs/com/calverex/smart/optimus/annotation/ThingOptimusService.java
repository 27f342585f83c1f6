// Stand-in for com.calverex.smart.optimus.annotation.ThingOptimusService, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.optimus.annotation;

public @interface ThingOptimusService {
    Class<?> value();
}
