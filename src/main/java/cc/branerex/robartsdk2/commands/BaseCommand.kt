package cc.branerex.robartsdk2.commands

import android.content.Context
import android.text.TextUtils
import cc.branerex.robartsdk2.application.BranerexSDKApplication
import cc.branerex.robartsdk2.configuration.Configuration
import cc.branerex.robartsdk2.configuration.RobotInfrastructureConfiguration
import cc.branerex.robartsdk2.configuration.RobotIotConfiguration
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase
import cc.branerex.robartsdk2.exceptions.RequestException
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.internal.RequestParam
import cc.branerex.robartsdk2.internal.ResponseListener
import cc.branerex.robartsdk2.internal.RobotConnection
import cc.branerex.robartsdk2.internal.RobotConnectionHandlerImpl
import cc.branerex.robartsdk2.internal.http.HttpRobotConnectionImpl
import cc.branerex.robartsdk2.internal.iot.IoTConnection
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest
import cc.branerex.robartsdk2.retrofit.request.CommandRequest
import cc.branerex.robartsdk2.retrofit.request.SDKRequestType
import cc.branerex.robartsdk2.retrofit.response.RobResponse
import java.util.Objects

/**
 * Base command that stores parameters and assembles a CommandRequest to be executed by the connector
 * @param T Requested response object. This type is used only to forward the exact response to the
 * [ResponseListener]
 */
abstract class BaseCommand<T : RobResponse?> @JvmOverloads constructor(
    @JvmField val callback: RequestCallbackBase?,
    @JvmField val connectionHandler: RobotConnectionHandlerImpl = BranerexSDKFactory.getInstance().connector.connectionHandler
) : ResponseListener<T> {
    /**
     * The parameters attached to the underlying [CommandRequest]
     */
    @JvmField
    val requestParams: LinkedHashSet<RequestParam> = LinkedHashSet<RequestParam>()

    /**
     * Creates the request in the subclass
     */
    abstract fun createRequest(): BaseCommandRequest<*>

    /**
     * Assembles a CommandRequest.
     * @param type Determines the subtype of command and how the response will be interpreted
     * @param params Parameters to be attached to the CommandRequest
     * @param baseUrl robot name for the request
     * @return request to be executed by the connector
     */
    fun buildRequest(
        type: SDKRequestType?, params: LinkedHashSet<RequestParam>?,
        baseUrl: String?, responseClass: Class<*>?
    ): CommandRequest {
        val commandRequest: CommandRequest.Builder
        commandRequest = CommandRequest.builder()
        commandRequest.updateSdkRequestType(type)
        commandRequest.updateParams(params)
        commandRequest.setHttpRequestType(baseUrl)
        commandRequest.setExpectedResponseClass(responseClass)
        commandRequest.updateCommand(this)
        return commandRequest.build()
    }

    abstract fun onSuccess(response: T)

    /**
     * The connection hands the parsed response on untyped; it goes to the typed onSuccess.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(value: Any?) {
        onSuccess(value as T)
    }

    override fun onError(e: Exception) {
        callback?.onError(e)
    }

    /**
     * Applies the configuration and sends the request over the connection matching the configuration.
     * @param configuration the connection configuration of the remote robot
     */
    open fun applyConfiguration(configuration: Configuration<*>) {
        val appContext: Context? = BranerexSDKApplication.context
        configuration.toString()
        // One lock is held from applying the configuration to sending the request, so another
        // command cannot swap the connection in between.
        synchronized(connectionHandler.lock!!) {
            // The connection is only rebuilt when the configuration differs, so repeated commands
            // with an equal configuration reuse the open connection.
            if (configuration != connectionHandler.configuration) {
                connectionHandler.configuration = configuration
                Objects.toString(configuration)
                configuration.toString()
                val connection: RobotConnection<*>? = connectionHandler.connection
                // The old connection is disposed before being replaced so it is not left open.
                connection?.dispose()
                if (configuration is RobotInfrastructureConfiguration) {
                    connectionHandler.connection = HttpRobotConnectionImpl(configuration)
                } else if (configuration is RobotIotConfiguration) {
                    connectionHandler.connection = IoTConnection(configuration)
                }
            }
            // create the request
            var commandRequest: BaseCommandRequest<*> = createRequest()
            // Only plain CommandRequests get the endpoint; other request types are sent unchanged.
            if (commandRequest is CommandRequest && configuration is RobotInfrastructureConfiguration) {
                // copy the request and attach the endpoint of the infrastructure configuration
                val builder = CommandRequest.Builder(
                    commandRequest.certificateInfos,
                    commandRequest.sdkRequestType,
                    commandRequest.params,
                    commandRequest.responseListener,
                    commandRequest.order,
                    commandRequest.expectedResponseClass,
                    commandRequest.httpRequestType,
                    commandRequest.timeout,
                    commandRequest.collectionType
                )
                builder.certificateInfos = configuration.certificates
                commandRequest = builder.build()
            }
            // The stored configuration is read under the lock held since it was applied, so it is
            // this command's configuration that decides how this request is sent.
            commandRequest.sdkRequestType.toString()
            var exception: RequestException? = null

            // add parameters and execute to the connection
            when (connectionHandler.configuration) {
                is RobotIotConfiguration -> {
                    val iotConfig = connectionHandler.configuration as RobotIotConfiguration?
                    if (TextUtils.isEmpty(iotConfig!!.robotId)) {
                        exception = RequestException("no robot id specified")
                    } else {
                        // IoT requests carry the robot id as a parameter, added to the request's
                        // own parameter set just before sending.
                        (commandRequest.params as LinkedHashSet<Any?>).add(
                            RequestParam("robot_id", connectionHandler.configuration!!.robotId)
                        )
                        connectionHandler.connection!!.sendRequest(commandRequest)
                    }
                }

                is RobotInfrastructureConfiguration -> {
                    commandRequest.toString()

                    // pass the current command to the connection handler
                    connectionHandler.connection!!.sendRequest(commandRequest)
                }

                else -> {
                    exception = RequestException("wrong configuration")
                }
            }
            // Errors are reported through the request's listener, normally this command, and with
            // it the callback; nothing is thrown to the caller.
            exception?.let {
                commandRequest.responseListener!!.onError(it)
            }
        }
    }

    /**
     * @return the name of the strategy of the current configuration
     */
    val robotName: String
        get() = connectionHandler.configuration!!.strategy.name
}
