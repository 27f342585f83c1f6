/*
 * Stores events built by EventProvider in EventLocalDataSource and passes stored events to
 * EventDispatcherImpl for sending. The dispatcher and the local source are built once in init from
 * the module configuration. checkEventToSend starts a fetch only when tracking is allowed, a
 * connected network exists and no check is running. Fetch and send results come back through task
 * objects that hold this repository.
 */
package com.zensavo.moddatatracking.api.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.FenlaVelModuleConfig
import com.zensavo.moddatatracking.api.ModuleConfigServiceImpl
import com.zensavo.moddatatracking.api.data.beans.Event
import com.zensavo.moddatatracking.api.data.local.EventLocalDataSource
import com.zensavo.moddatatracking.api.data.sender.EventDispatcherImpl
import com.zensavo.moddatatracking.api.data.sender.SenderProviderImpl
import com.zensavo.moddatatracking.api.events.ClientEvent
import com.zensavo.moddatatracking.api.usecase.IsUserTrackingAllowedUseCase
import com.orhanobut.hawk.Hawk
import okhttp3.Interceptor

internal class EventRepositoryImpl(
	private val context: Context,
	val fenlaVelApi: FenlaVelApi,
	private val eventProvider: EventProvider,
	private val isUserTrackingAllowed: IsUserTrackingAllowedUseCase
) : EventRepository {

	private val eventDispatcher: EventDispatcherImpl
	val eventLocalDataSource: EventLocalDataSource

	/**
	 * Set to true when a fetch starts and never cleared in this class, so
	 * setCheckInProgress(false) must be called once the check ends, or every later
	 * checkEventToSend returns early.
	 */
	private var checkInProgress = false

	init {
		val moduleConfig: FenlaVelModuleConfig = fenlaVelApi.moduleConfig

		// The cast throws if the config service is any other implementation.
		val moduleConfigServiceImpl = fenlaVelApi.getConfigService() as ModuleConfigServiceImpl
		val chuck_enable: Boolean = Hawk.get("chuck_enable", false)

		// The config's interceptor reaches the senders only when the Hawk value chuck_enable is
		// true.
		val interceptor: Interceptor? = if (chuck_enable) {
			moduleConfigServiceImpl.moduleConfig.interceptor
		} else null

		val senderProvider = SenderProviderImpl(context, moduleConfig, interceptor)

		eventDispatcher = EventDispatcherImpl(
			senderProvider = senderProvider,
			fenlaVelApi = fenlaVelApi
		)

		eventLocalDataSource = EventLocalDataSource(context)
	}

	/**
	 * Builds the stored form of the client's event and queues it; storing it starts a send check.
	 */
	fun addEvent(event: ClientEvent) {
		eventLocalDataSource.addEvent(eventProvider.createEvent(event), OnEventAddedTask(this))
	}

	fun setCheckInProgress(checkInProgress: Boolean) {
		this.checkInProgress = checkInProgress
	}

	fun checkEventToSend() {
		if (isUserTrackingAllowed()) {
			if (!this.checkInProgress) {
				val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
				val networkInfo: NetworkInfo? = (connectivityManager as? ConnectivityManager)?.activeNetworkInfo

				// With no active network, or one that is not connected, the check is skipped and
				// checkInProgress stays as it was.
				if (networkInfo != null && networkInfo.isConnected) {
					this.checkInProgress = true
					eventLocalDataSource.fetch(CheckEventToSendTask(this))
				}
			}
		}
	}

	/**
	 * The user's consent flags changed: the queued events are sent now if tracking is allowed.
	 */
	fun updateUserFlags() = checkEventToSend()

	fun sendEvent(events: List<Event>) {
		// The list is copied into a new ArrayList before it is dispatched.
		eventDispatcher.send(ArrayList(events), SendEventCallback(this))
	}
}
