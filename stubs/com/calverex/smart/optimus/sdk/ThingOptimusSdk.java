// Stand-in for com.calverex.smart.optimus.sdk.ThingOptimusSdk, a class of the cloud IoT SDK (not published): hands out the SDK's
// service managers by their interface. The services it knows are the SDK classes annotated @ThingOptimusService that the
// build holds (the sweeper kit's ThingSmartSweeperKitSdk); each is created once.
package com.calverex.smart.optimus.sdk;

import com.calverex.smart.optimus.annotation.ThingOptimusService;

import java.util.HashMap;
import java.util.Map;

public class ThingOptimusSdk {
    private static final String[] SERVICES = { "com.calverex.smart.optimus.sweeper.ThingSmartSweeperKitSdk" };
    private static final Map<Class<?>, Object> MANAGERS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getManager(Class<T> type) {
        Object manager = MANAGERS.get(type);
        if (manager == null) {
            for (String name : SERVICES) {
                try {
                    Class<?> service = Class.forName(name);
                    ThingOptimusService annotation = service.getAnnotation(ThingOptimusService.class);
                    if (annotation != null && annotation.value() == type) {
                        manager = service.getDeclaredConstructor().newInstance();
                        MANAGERS.put(type, manager);
                    }
                } catch (ReflectiveOperationException ignored) {
                    // not in this build
                }
            }
        }
        return (T) manager;
    }
}
