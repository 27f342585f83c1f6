/*
 * Control request types; each constant carries a request name returned by toString and a priority,
 * and reports the CONTROL strategy.
 */
package cc.branerex.robartsdk2.retrofit.request;

public enum  SDKControlRequestType implements SDKRequestType {
    IOT_STATUS("iot_status"),

    SET_IOT_REGION("set_iot_region");

    private int priority;

    private final String requestName;

    private SDKControlRequestType(int priority, final String name) {
        this.priority = priority;
        this.requestName = name;
    }

    /**
     * Constants given only a name get priority 10, so both constants here have priority 10.
     */
    private SDKControlRequestType(final String requestName) {
        this(10, requestName);
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public SDKRequestStrategy getRequestStrategy() {
        return SDKRequestStrategy.CONTROL;
    }

    @Override
    public String toString() {
        return requestName;
    }

}
