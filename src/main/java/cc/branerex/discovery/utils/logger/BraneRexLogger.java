package cc.branerex.discovery.utils.logger;

/**
 * Logger of the discovery: verbose, warning and error lines under one tag.
 */
public interface BraneRexLogger {
    void error(String message, Throwable throwable);

    void warn(String message);

    void verbose(String message);
}
