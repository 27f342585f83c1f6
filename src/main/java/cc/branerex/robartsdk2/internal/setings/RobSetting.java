/*
 * A setting that exposes one untyped value; the type parameter T goes unused.
 */
package cc.branerex.robartsdk2.internal.setings;

public interface RobSetting<T> {
    Object getValue();
}
