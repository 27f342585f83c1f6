// Stand-in for com.calverex.smart.camera.middleware.CloudStatusRequest, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls: the status request of a cloud query chain, whose parent holds the chain's context.
package com.calverex.smart.camera.middleware;

public class CloudStatusRequest {
    public Parent parent;

    /** The request's owner: the context (cache manager and callback) of the chain it belongs to. */
    public static class Parent {
        public CloudRequestContext context;
    }
}
