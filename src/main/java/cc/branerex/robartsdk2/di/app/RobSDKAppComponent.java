/*
 * Declares the singleton Dagger component that injects DataFactory, assembled from the app module
 * and the firmware and IoT binding modules.
 */
package cc.branerex.robartsdk2.di.app;

import cc.branerex.robartsdk2.di.binding.FirmwareBinding;
import cc.branerex.robartsdk2.di.binding.IotBinding;
import cc.branerex.robartsdk2.di.factory.DataFactory;
import cc.branerex.robartsdk2.di.interfaces.InjectInterface;

import dagger.Component;

import javax.inject.Singleton;

/**
 * inject(DataFactory) comes from InjectInterface, and this interface adds no methods of its own.
 */
@Singleton
@Component(modules = {RobSDKAppModule.class, FirmwareBinding.class, IotBinding.class})
public interface RobSDKAppComponent extends InjectInterface<DataFactory> {

}
