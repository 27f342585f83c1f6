/*
 * Empty class with no members; nothing in this code creates loggers through it.
 */
package cc.branerex.discovery.utils.logger;

public class BraneRexLoggerFactory {
}
