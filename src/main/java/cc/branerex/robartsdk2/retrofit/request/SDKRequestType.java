package cc.branerex.robartsdk2.retrofit.request;

public interface SDKRequestType {

    /**
     * Gets the priority level of the request.
     *
     * @return The priority level
     */
    int getPriority();

    /**
     * Returns the Request Strategy of the request type.
     *
     * @return The request strategy
     */
    SDKRequestStrategy getRequestStrategy();

}
