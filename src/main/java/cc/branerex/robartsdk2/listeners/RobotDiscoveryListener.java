/*
 * Empty interface that, unlike the data listeners, extends nothing.
 */
package cc.branerex.robartsdk2.listeners;

public interface RobotDiscoveryListener {
}
