package com.zensavo.moddatatracking.api.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.FenlaVelModule
import com.zensavo.moddatatracking.api.FenlaVelModuleConfig
import com.zensavo.moddatatracking.api.ModuleConfigServiceImpl
import com.zensavo.moddatatracking.api.data.beans.Event
import com.zensavo.moddatatracking.api.data.beans.EventSender
import com.zensavo.moddatatracking.api.data.local.EventDataSource
import com.zensavo.moddatatracking.api.data.local.EventLocalDataSource
import com.zensavo.moddatatracking.api.data.sender.EventDispatcher
import com.zensavo.moddatatracking.api.data.sender.EventDispatcherImpl
import com.zensavo.moddatatracking.api.data.sender.SenderProviderImpl
import com.zensavo.moddatatracking.api.data.sender.SentEventResult
import com.zensavo.moddatatracking.api.usecase.IsUserTrackingAllowedUseCase
import com.orhanobut.hawk.Hawk
import okhttp3.Interceptor

internal class EventRepositoryImpl(
	private val context: Context,
	private val fenlaVelApi: FenlaVelApi,
	private val eventProvider: EventProvider,
	private val isUserTrackingAllowed: IsUserTrackingAllowedUseCase
) : EventRepository {

	private val eventDispatcher: EventDispatcherImpl
	private val localDataSource: EventLocalDataSource

	/**
	 * Guards against overlapping sends. It is set true before fetching and cleared only on an
	 * empty fetch or after removeAll reports back.
	 */
	private var checkInProgress = false

	init {
		val moduleConfig: FenlaVelModuleConfig = fenlaVelApi.getModuleConfig()

		val moduleConfigServiceImpl = fenlaVelApi.getConfigService() as ModuleConfigServiceImpl
		// The chuck_enable flag is read once, here, so changing it has no effect on a repository
		// already built.
		val chuck_enable: Boolean = Hawk.get("chuck_enable", false)

		// The config interceptor reaches the sender only when chuck_enable is true; otherwise
		// senders get null.
		val interceptor: Interceptor? = if (chuck_enable) {
			moduleConfigServiceImpl.moduleConfig.interceptor
		} else null

		val senderProvider = SenderProviderImpl(context, moduleConfig, interceptor)

		eventDispatcher = EventDispatcherImpl(
			senderProvider = senderProvider,
			fenlaVelApi = fenlaVelApi
		)

		localDataSource = EventLocalDataSource(context)
	}

	fun checkEventToSend() {
		if (isUserTrackingAllowed()) {
			// A call made while a check is running is dropped, not queued.
			if (!this.checkInProgress) {
				val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
				val networkInfo: NetworkInfo? = (connectivityManager as? ConnectivityManager)?.activeNetworkInfo

				// With no active connected network nothing is fetched and checkInProgress stays
				// false, so a later call can retry.
				if (networkInfo != null && networkInfo.isConnected) {
					this.checkInProgress = true
					localDataSource.fetch(object : EventDataSource.EventListCallback<Event> {
						override fun onEvent(t: Event) {
							sendEvent(t)
						}

						override fun onEvents(events: ArrayList<Event>) {
							// An empty store must clear the flag here, because no send callback
							// will ever clear it.
							if (events.isEmpty()) {
								checkInProgress = false
								return
							}
							events.forEach { event: Event ->
								sendEvent(event)
							}
						}
					})
				}
			}
		}
	}

	private fun sendEvent(eventToSend: Event) {
		eventDispatcher.send(eventToSend, object : EventDispatcher.DispatcherCallback {
			override fun onEventSent(context: Context, event: Event, sentEventResult: SentEventResult) {
				val eventSender: EventSender? = sentEventResult.succeed.find {
					it.senderType == sentEventResult.senderType
				}
				// Reports failure only when every sender of the event is already flagged sent and
				// this attempt had no success.
				if (event.senders.all { it.sent } && sentEventResult.succeed.isEmpty()) {
					fenlaVelApi.getSendEventCallback().onCompletion(false)
				}
				// Only the sender whose type matches this result is persisted; then the event is
				// reloaded to see if it can be dropped.
				if (eventSender != null) {
					localDataSource.updateSenderState(context, event, eventSender)
					onEventAdded(event.eventId)
				}
			}

			override fun onAllEventSent(context: Context, events: List<Event>) {
				// Completion is reported as true, then again as null.
				fenlaVelApi.getSendEventCallback().onCompletion(true)
				fenlaVelApi.getSendEventCallback().onCompletion(null)
				// clean already sent events
				removeEvents(ArrayList(events))
			}
		}, false)
	}

	private fun onEventAdded(eventId: String) {
		localDataSource.fetch(object : EventDataSource.EventCallback {
			override fun onEvent(t: Event) {
				// An event is deleted only once every one of its senders is marked sent; partly
				// sent events stay stored for a later retry.
				if (t.senders.all { it.sent }) {
					if (FenlaVelModule.LOG_ENABLED) {
						Log.d("EventRepositoryImpl", "all event are sent, and removed --> id=${t.eventId}")
					}
					localDataSource.remove(t.eventId)
				}
			}
		}, eventId)
	}

	private fun removeEvents(events: ArrayList<Event>) {
		val ids = ArrayList<String>()
		events.forEach {
			ids.add(it.eventId)
		}
		// checkInProgress is cleared inside the removal callback, so a new check cannot start
		// before the removal is reported.
		localDataSource.removeAll(ids, object : EventDataSource.EventCallback {
			override fun onEvent(t: Event) {
				events.forEach {
					if (FenlaVelModule.LOG_ENABLED) {
						Log.d("EventRepositoryImpl", "remove events with date=${it.eventDate}")
					}
				}
				checkInProgress = false
			}
		})
	}
}
