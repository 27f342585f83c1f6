/*
 * Lookup contract that returns an IoT subcomponent builder for a string key.
 */
package cc.branerex.robartsdk2.di.binding;

public interface HasIotSubcomponentBuilders<T> {

    T getIotComponentBuilder(String keyClass);

}
