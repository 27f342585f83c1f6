// Stand-in for com.calverex.smart.android.base.ThingSmartSdk, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.base;

public class ThingSmartSdk {
    /** The app ThingHomeSdk was started with. */
    public static android.content.Context getApplication() { return com.calverex.smart.home.sdk.ThingHomeSdk.getApplication(); }

    private static final EventBus EVENT_BUS = new EventBus();

    public static EventBus getEventBus() { return EVENT_BUS; }

    /** The SDK's event bus: it keeps its subscribers. */
    public static class EventBus {
        private final java.util.Set<Object> subscribers = java.util.concurrent.ConcurrentHashMap.newKeySet();

        public void register(Object subscriber) { subscribers.add(subscriber); }
        public void unregister(Object subscriber) { subscribers.remove(subscriber); }
        /** Hands the event to each subscriber's public one-argument onEvent... methods that take its type. */
        public void post(Object event) {
            for (Object subscriber : subscribers) {
                for (java.lang.reflect.Method method : subscriber.getClass().getMethods()) {
                    if (method.getName().startsWith("onEvent") && method.getParameterCount() == 1
                            && method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.invoke(subscriber, event);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
    }
}
