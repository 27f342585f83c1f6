/*
 * Fills the two builder-map fields of DataFactory. It holds one Provider for each map.
 * injectMembers pulls the firmware map first and then the IoT map, and writes each one straight
 * into the DataFactory fields through the static inject methods. Those static methods can also be
 * called on their own with a map that is already built.
 */
package cc.branerex.robartsdk2.di.factory;

import cc.branerex.robartsdk2.di.builders.FirmwareComponentBuilder;
import cc.branerex.robartsdk2.di.builders.IotComponentBuilder;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class DataFactory_MembersInjector implements MembersInjector<DataFactory> {
  private final Provider<Map<String, Provider<FirmwareComponentBuilder>>>
      firmwareComponentMapBuildersProvider;

  private final Provider<Map<String, Provider<IotComponentBuilder>>>
      iotComponentMapBuildersProvider;

  /**
   * Only stores the providers, so neither map is built until injectMembers runs.
   */
  public DataFactory_MembersInjector(
      Provider<Map<String, Provider<FirmwareComponentBuilder>>> firmwareComponentMapBuildersProvider,
      Provider<Map<String, Provider<IotComponentBuilder>>> iotComponentMapBuildersProvider) {
    this.firmwareComponentMapBuildersProvider = firmwareComponentMapBuildersProvider;
    this.iotComponentMapBuildersProvider = iotComponentMapBuildersProvider;
  }

  public static MembersInjector<DataFactory> create(
      Provider<Map<String, Provider<FirmwareComponentBuilder>>> firmwareComponentMapBuildersProvider,
      Provider<Map<String, Provider<IotComponentBuilder>>> iotComponentMapBuildersProvider) {
    return new DataFactory_MembersInjector(
        firmwareComponentMapBuildersProvider, iotComponentMapBuildersProvider);
  }

  @Override
  public void injectMembers(DataFactory instance) {
    // Calls get() on each provider on every injection; whether the same map instance comes back
    // depends on that provider.
    injectFirmwareComponentMapBuilders(instance, firmwareComponentMapBuildersProvider.get());
    injectIotComponentMapBuilders(instance, iotComponentMapBuildersProvider.get());
  }

  public static void injectFirmwareComponentMapBuilders(
      DataFactory instance,
      Map<String, Provider<FirmwareComponentBuilder>> firmwareComponentMapBuilders) {
    // Assigns the field directly, which works because the DataFactory fields are not private and
    // this class is in the same package.
    instance.firmwareComponentMapBuilders = firmwareComponentMapBuilders;
  }

  public static void injectIotComponentMapBuilders(
      DataFactory instance,
      Map<String, Provider<IotComponentBuilder>> iotComponentMapBuilders) {
    instance.iotComponentMapBuilders = iotComponentMapBuilders;
  }
}
