/*
 * Builder contract for firmware subcomponents: the module interceptor of type M goes in through
 * firmwareModule, and build returns a component of type C.
 */
package cc.branerex.robartsdk2.di.builders;

import cc.branerex.robartsdk2.di.BaseModuleInterceptor;
import cc.branerex.robartsdk2.di.interfaces.BaseSDKAppComponent;

public interface FirmwareComponentBuilder<M extends BaseModuleInterceptor, C extends BaseSDKAppComponent> {

    FirmwareComponentBuilder<M, C> firmwareModule(M firmwareModuleInterceptor);

    C build();

}
