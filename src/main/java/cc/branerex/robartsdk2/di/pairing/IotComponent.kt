/*
 * Builds a Retrofit instance for IoT calls through Dagger assisted injection. Dagger supplies the
 * Retrofit builder and the authorization interceptor, and the robot configuration is passed at
 * runtime through IotComponentFactory.create. If the configuration has a non-empty IoT host, the
 * base URL is assembled from the strategy as scheme, an optional region prefix, the host and an
 * optional path. Otherwise a stored IoT setting is used. The interceptor is only kept in a field
 * and is not added to the builder here.
 */
package cc.branerex.robartsdk2.di.pairing

import android.text.TextUtils
import cc.branerex.robartsdk2.configuration.RobotIotConfiguration
import cc.branerex.robartsdk2.internal.setings.RobConfigurations
import cc.branerex.robartsdk2.retrofit.interceptors.AuthorizationInterceptor
import cc.branerex.robartsdk2.utils.SDKUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.Locale
import retrofit2.Retrofit

/**
 * IOT component class
 */
class IotComponent {
    @JvmField
    val authInterceptor: AuthorizationInterceptor
    @JvmField
    val retrofit: Retrofit

    @AssistedInject
    constructor(builder: Retrofit.Builder,
                              interceptor: AuthorizationInterceptor,
                              @Assisted serverConfiguration: RobotIotConfiguration) {
        this.authInterceptor = interceptor

        // configured IoT host if present, otherwise the IoT setting
        val rootConfiguration =
            if (serverConfiguration.hostConfiguration != null
                && !serverConfiguration.hostConfiguration?.iotHostConfiguration.isNullOrEmpty()
            ) {
                val scheme =
                    serverConfiguration.strategy.toString().lowercase(Locale.ENGLISH) + "://"

                val serverConfigurationPrefix =
                    serverConfiguration.ioTRegionPrefix
                // A null or empty prefix leaves the authority as the bare scheme; otherwise
                // SDKUtils.concatThreeStrings receives the scheme, the prefix and a dot.
                val authority =
                    serverConfigurationPrefix?.takeIf { !TextUtils.isEmpty(it) }
                        ?.let { SDKUtils.concatThreeStrings(scheme, it, ".") }
                        ?: scheme
                // base URL without the optional path part
                val rootConfigurationTemp =
                    SDKUtils.newBuilderWithText(authority).append(serverConfiguration.hostConfiguration?.iotHostConfiguration)
                        .toString()
                // This expression is the branch's value: a non-empty path part is joined after the
                // host with "/" and gets a trailing "/", while a null or empty one leaves the host
                // URL unchanged.
                serverConfiguration.parts?.takeIf { !TextUtils.isEmpty(it) }
                    ?.let { SDKUtils.concatTwoStrings(SDKUtils.concatThreeStrings(rootConfigurationTemp,
                        "/",
                        it),"/") }
                        ?: rootConfigurationTemp
            } else RobConfigurations.RobSettingIot.getSetting().getValue() as String
        // Retrofit rejects a base URL whose path does not end in a slash, and the trailing "/"
        // added to a path part satisfies that.
        builder.baseUrl(rootConfiguration)
        this.retrofit = builder.build()
    }

    // Factory interface that Dagger will implement for you
    @AssistedFactory
    interface IotComponentFactory {
        /**
         * Each call runs the constructor again, so every component gets its own Retrofit instance.
         */
        fun create(serverConfiguration: RobotIotConfiguration): IotComponent
    }
}
