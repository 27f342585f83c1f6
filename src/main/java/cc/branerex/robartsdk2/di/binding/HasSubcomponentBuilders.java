/*
 * Lookup contract that returns a firmware subcomponent builder for a string key.
 */
package cc.branerex.robartsdk2.di.binding;

public interface HasSubcomponentBuilders<T> {

    T getFirmwareComponentBuilder(String keyClass);

}
