package cc.branerex.robartsdk2.di.interfaces;

import dagger.MembersInjector;

/**
 * The main interface shared by the sub-components.
 *
 * @param <A> the type of objects that can be injected by the component.
 */
public interface BaseSDKAppComponent<A> extends MembersInjector<A> {

}
