package cc.branerex.robartsdk2.log;

/**
 * The log class
 */
public class RobLog {
}
