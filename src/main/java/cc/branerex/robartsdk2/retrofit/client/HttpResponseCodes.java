package cc.branerex.robartsdk2.retrofit.client;

/**
 * Generic response codes for HTTP requests
 */

public class HttpResponseCodes {

    //## HTTP RESPONSE CODES ##
    public static final int HTTP_RESPONSE_CODE_424 = 424;
    /**
     * These match the first three status cases in IotManagerImpl.mapRetrofitError.
     */
    public static final int HTTP_RESPONSE_CODE_400 = 400;
    public static final int HTTP_RESPONSE_CODE_401 = 401;
}
