// Stand-in for com.calverex.smart.components.annotation.ThingComponentsService, the cloud IoT SDK's (not published)
// annotation that names the service interface a component class implements.
package com.calverex.smart.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ThingComponentsService {
    Class<?> value();
}
