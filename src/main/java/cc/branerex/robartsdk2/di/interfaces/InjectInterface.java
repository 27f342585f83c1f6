/*
 * Contract for a component that injects dependencies into an object of type T.
 */
package cc.branerex.robartsdk2.di.interfaces;

public interface InjectInterface<T> {
    void inject(T object);
}
