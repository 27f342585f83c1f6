package cc.branerex.robartsdk2.retrofit.client;

/**
 * Generic constants for the HttpClient
 */
public class HttpClientConstants {
}
