/*
 * POST request types; both constants have the default priority 1 and the POST strategy, and
 * toString gives the request name.
 */
package cc.branerex.robartsdk2.retrofit.request;

public enum SDKPostRequestType implements SDKRequestType {
    FIRMWARE("firmware"),
    /**
     * This name contains a slash, so toString returns the two-part "get/batch".
     */
    BATCH("get/batch");

    private final int priority;

    private final String requestName;

    SDKPostRequestType(final String requestName) {
        this(1, requestName);
    }

    SDKPostRequestType(final int priority, final String requestName) {
        this.priority = priority;
        this.requestName = requestName;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public SDKRequestStrategy getRequestStrategy() {
        return SDKRequestStrategy.POST;
    }

    @Override
    public String toString() {
        return requestName;
    }
}
