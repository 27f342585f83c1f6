/*
 * Two-value choice of protocol, plain HTTP or HTTPS.
 */
package cc.branerex.robartsdk2.retrofit.request;

public enum HttpRequestType {
    HTTP,
    HTTPS,
}
