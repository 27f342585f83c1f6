/*
 * Debug request types; each constant pairs a request name, returned by toString, with a priority,
 * and reports the DEBUG strategy.
 */
package cc.branerex.robartsdk2.retrofit.request;

public enum SDKDebugRequestType implements SDKRequestType {
    LOCALIZATION("localization"),

    EXPLORATION("exploration"),

    CARPET_DETECTION("carpet_detection");

    private int priority;

    private final String requestName;

    SDKDebugRequestType(int priority, final String name) {
        this.priority = priority;
        this.requestName = name;
    }

    /**
     * Name-only constants default to priority 10, so all three constants use it.
     */
    SDKDebugRequestType(final String requestName) {
        this(10, requestName);
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public SDKRequestStrategy getRequestStrategy() {
        return SDKRequestStrategy.DEBUG;
    }

    @Override
    public String toString() {
        return requestName;
    }
}
