/*
 * Dagger module that offers the DataFactory passed to its constructor as a singleton binding.
 */
package cc.branerex.robartsdk2.di.app;

import cc.branerex.robartsdk2.di.factory.DataFactory;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class RobSDKAppModule {

    private DataFactory dataFactory;

    public RobSDKAppModule(DataFactory dataFactory) {
        this.dataFactory = dataFactory;
    }

    /**
     * This method returns the stored constructor argument rather than creating a new instance.
     */
    @Singleton
    @Provides
    public DataFactory providesApplication() {
        return dataFactory;
    }

}
