package cc.branerex.robartsdk2.retrofit.request;

public enum SDKRequestStrategy {

    /**
     * Strategy for GET requests
     */
    GET,

    /**
     * Strategy for SET requests
     */
    SET,

    /**
     * Strategy for POST requests
     */
    POST,

    /**
     * Strategy for DEBUG requests
     */
    DEBUG,

    /**
     * Strategy for CONTROL requests
     */
    CONTROL
}
