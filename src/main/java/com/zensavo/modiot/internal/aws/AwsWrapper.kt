/*
 * Signs in to a Cognito identity pool with the token from the authentication store and keeps the
 * resulting AWS credentials in a shared credentials provider. connect is the entry point. It does
 * nothing while connected is true or the token is null or empty. Otherwise it reports
 * onDisconnected to the debugger and calls refreshCredentials, which resets the provider and
 * identity cache, sets the login map and fetches credentials. Each step has its own single-permit
 * semaphore, taken as connectLock then refreshLock. The Cognito client, identity provider and
 * credentials provider are built lazily on first use.
 */
package com.zensavo.modiot.internal.aws

import androidx.annotation.WorkerThread

import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.auth.CognitoCredentialsProvider
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient
import com.zensavo.modiot.api.config.IotPlatformConfig
import com.zensavo.modiot.api.config.IotSalesForceConfig
import com.zensavo.modiot.api.debug.Debugger
import com.zensavo.modiot.internal.di.IotSdkScope
import com.zensavo.modiot.internal.services.AuthenticationStore

import java.util.concurrent.Semaphore

import javax.inject.Inject

import timber.log.Timber

@IotSdkScope
@WorkerThread
internal class AwsWrapper
@Inject
constructor(iotPlatform: IotPlatformConfig,
            iotSalesForce: IotSalesForceConfig,
            authenticationStore: AuthenticationStore,
            debugger: Debugger) {

    val platformConfig = iotPlatform

    val salesForceConfig = iotSalesForce

    val authenticationStore = authenticationStore

    val debugger = debugger

    // First access also builds identityProvider and cognitoClient, since this lazy value reads
    // both.
    val credentialsProvider: CognitoCredentialsProvider by lazy {
        CognitoCredentialsProvider(identityProvider, platformConfig.region)
    }

    // Becomes true only after credentials were fetched, and while true both connect and
    // refreshCredentials skip all work. Within this class only a failed refresh sets it back to
    // false.
    var connected = false

    private val cognitoClient: AmazonCognitoIdentityClient by lazy {
        AmazonCognitoIdentityClient(AnonymousAWSCredentials(), ClientConfiguration()).apply {
            setRegion(Region.getRegion(platformConfig.region))
        }
    }

    val identityProvider: SebCognitoIdentityProvider by lazy { SebCognitoIdentityProvider(platformConfig.cognitoPoolId, cognitoClient) }

    // connectLock serializes connect, while refreshLock also serializes direct calls to
    // refreshCredentials; connect takes refreshLock while already holding connectLock.
    private val connectLock: Semaphore = Semaphore(1)
    private val refreshLock: Semaphore = Semaphore(1)

    fun connect() {
        if (!connected) {
            var acquired = false
            try {
                // The permit is released in the finally block only when acquire returned.
                connectLock.acquire()
                acquired = true
                // Checked again once the lock is held, another thread may have connected meanwhile
                if (!connected && !authenticationStore.token.isNullOrEmpty()) {
                    Timber.d("IoT SEB # Connecting to AWS in progress...")
                    debugger.onDisconnected()
                    refreshCredentials()
                    Timber.d("IoT SEB # Connected to AWS with success")
                }
            } catch (e: InterruptedException) {
                Timber.w(e, "IoT SEB # Connection to AWS was interrupted")
            } finally {
                if (acquired) {
                    connectLock.release()
                }
            }
        }
    }

    @Throws(InterruptedException::class)
    fun refreshCredentials() {
        if (!connected && !authenticationStore.token.isNullOrEmpty()) {
            // Acquired outside the try so an interrupted wait leaves without releasing a permit it
            // never got; the InterruptedException goes to the caller.
            refreshLock.acquire()
            try {
                if (!connected && !authenticationStore.token.isNullOrEmpty()) {
                    credentialsProvider.clear()
                    // Drop the identity provider's cached state before logging in with the new token
                    identityProvider.clearCache()
                    val token = authenticationStore.token!!
                    Timber.d("IoT SEB # refreshCredentials # In progress...")
                    // Single login entry keyed by salesForceConfig.baseUrl with the current token
                    // as its value.
                    val logins = mutableMapOf(salesForceConfig.baseUrl to token)
                    credentialsProvider.setLogins(logins)
                    credentialsProvider.refresh()
                    // Read for its effect: the getter makes the provider fetch session credentials
                    // now, so a failure lands in the catch below before connected is set.
                    credentialsProvider.credentials
                    connected = true
                    Timber.d("IoT SEB # refreshCredentials # Success")
                }
            } catch (e: Exception) {
                // Any failure leaves the wrapper disconnected and is rethrown. connect catches
                // only InterruptedException, so other errors reach its caller after both permits
                // are released.
                connected = false
                Timber.e("IoT SEB # refreshCredentials # Error: $e")
                throw e;
            } finally {
                refreshLock.release()
            }
        }
    }
}
