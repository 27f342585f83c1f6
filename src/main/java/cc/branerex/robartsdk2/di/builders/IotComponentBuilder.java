/*
 * Builder contract for IoT subcomponents: the module interceptor of type M goes in through
 * iotModule, and build returns a component of type C.
 */
package cc.branerex.robartsdk2.di.builders;

import cc.branerex.robartsdk2.di.BaseModuleInterceptor;
import cc.branerex.robartsdk2.di.interfaces.BaseSDKAppComponent;

public interface IotComponentBuilder<M extends BaseModuleInterceptor, C extends BaseSDKAppComponent> {

    IotComponentBuilder<M, C> iotModule(M iotModuleInterceptor);

    C build();

}
