/*
 * Empty final class that declares no fields or methods.
 */
package cc.branerex.robartsdk2.application;

public final class BranerexSDK {
}
