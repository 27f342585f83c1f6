/*
 * Implements IotComponentFactory, whose create method takes a RobotIotConfiguration and returns
 * the IotComponent built for that configuration.
 */
package cc.branerex.robartsdk2.di.pairing;

import cc.branerex.robartsdk2.configuration.RobotIotConfiguration;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class IotComponent_IotComponentFactory_Impl implements IotComponent.IotComponentFactory {
  @Override
  public IotComponent create(RobotIotConfiguration configuration) {
    throw null;
  }
}
