/*
 * Dagger-annotated final implementation of IotRestClient.IotRestClientFactory, the assisted
 * factory that takes a RobotIotConfiguration.
 */
package cc.branerex.robartsdk2.retrofit.client;

import cc.branerex.robartsdk2.configuration.RobotIotConfiguration;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class IotRestClient_IotRestClientFactory_Impl implements
    IotRestClient.IotRestClientFactory {

  @Override
  public final IotRestClient create(RobotIotConfiguration configuration) {
    throw null;
  }
}
