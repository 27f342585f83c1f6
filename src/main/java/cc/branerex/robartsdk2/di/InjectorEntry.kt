package cc.branerex.robartsdk2.di

import cc.branerex.robartsdk2.retrofit.client.IotRestClient
import javax.inject.Inject

/**
 * Holds the members injected by the application component
 */
class InjectorEntry {
    /**
     * Set only by the component's inject call; reading it earlier throws.
     */
    @Inject
    lateinit var iotRestClientFactory: IotRestClient.IotRestClientFactory
}
