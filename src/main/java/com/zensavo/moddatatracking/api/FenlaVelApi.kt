package com.zensavo.moddatatracking.api

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.zensavo.moddatatracking.api.data.EventProvider
import com.zensavo.moddatatracking.api.data.EventRepositoryImpl
import com.zensavo.moddatatracking.api.events.ClientEvent
import com.zensavo.moddatatracking.api.legal.gateway.FenlaVelGateway
import com.zensavo.moddatatracking.api.usecase.IsUserTrackingAllowedUseCase
import com.zensavo.moddatatracking.api.utils.FenlaVelLogger
import com.zensavo.moddatatracking.api.utils.FenlaVelPrefHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext
import retrofit2.Response

/**
 * Main class of the module.
 *
 * @param [context]                     an application context
 * @param [fenlaVelPrefHelper]      a helper used to easily retrieve/store some preferences
 * @param [fenlaVelGateway]         the fenlavel gateway
 */
class FenlaVelApi(val context: Context, private val fenlaVelPrefHelper: FenlaVelPrefHelper, private val fenlaVelGateway: FenlaVelGateway) : KoinComponent {


    /**
     * Lateinit var used to access the [ModuleConfigService]
     */
    internal lateinit var configService: ModuleConfigServiceImpl

    /**
     * Lateinit var used to access the [EventRepositoryImpl]
     */
    internal lateinit var eventRepository: EventRepositoryImpl

    init {
        // The consent the legal screen stores (its TrackerPacket, which the gateway joins as the
        // consented purposes) sets the flags events are sent under and carry; nothing else sets them
        fenlaVelGateway.observeCookiePurposes().subscribe { purposes ->
            val consented = purposes.split(",")
            fenlaVelPrefHelper.setAdvertisingFlag("advertising" in consented)
            fenlaVelPrefHelper.setCustomFlag("custom" in consented)
            fenlaVelPrefHelper.setAudienceFlag("audience" in consented)
        }
    }

    /**
     * The helper holding the stored consent flags.
     */
    internal val prefHelper: FenlaVelPrefHelper get() = fenlaVelPrefHelper

    /**
     * Callback that will be triggered when a Throwable occurs.
     */
    interface ErrorCallBack


    /**
     * Track an event from the client
     *
     * @param event         the event to track
     */
    fun trackEvent(event: ClientEvent) {
        // Events are silently dropped until both configService and eventRepository are assigned;
        // nothing queues them for later.
        if (isInitialized()) {
            eventRepository.addEvent(event)
        }
    }


    /**
     * Stores the appliance ids of the user's appliances (joined with commas); each event tracked
     * from then on lists them in its context.
     */
    fun setUserAppliances(applianceIds: List<String>) {
        Hawk.put("user_appliances", applianceIds.joinToString(","))
    }

    /**
     * Accessor to module config service
     *
     * @return the [ModuleConfigService]
     */
    fun getConfigService(): ModuleConfigService {
        // Throws UninitializedPropertyAccessException if configService has not been assigned yet,
        // so check isInitialized first.
        return configService as ModuleConfigService
    }


    /**
     * Accessor to the module configuration
     *
     * @return the [FenlaVelModuleConfig] configuration
     */
    val moduleConfig: FenlaVelModuleConfig get() {
        // Same precondition as getConfigService; casting back to the implementation is what
        // exposes moduleConfig.
        return (getConfigService() as ModuleConfigServiceImpl).moduleConfig
    }


    /**
     * Initialize the module with its configuration, then its event repository.
     *
     * @param config The module configuration
     */
    fun init(config: FenlaVelModuleConfig) {
        configService = ModuleConfigServiceImpl(config, fenlaVelPrefHelper)
        initRepository(context)
    }

    /**
     * A sender got an answer other than a success.
     */
    internal fun onSenderResponse(response: Response<*>, sender: String) {
        FenlaVelLogger.d("$sender answered ${response.code()}")
    }

    /**
     * A sender could not send its events.
     */
    internal fun onSenderError(throwable: Throwable, sender: String) {
        FenlaVelLogger.e("$sender failed: ${throwable.message}")
    }

    /**
     * Initialize the event repository
     *
     * @param context The [Context]
     */
    fun initRepository(context: Context) {
        // get instances by injection
        val eventProvider: EventProvider = get()
        // Resolved from the global Koin context (see getKoin), so Koin must be started with these
        // definitions before this call.
        val isUserTrackingAllowedUseCase: IsUserTrackingAllowedUseCase = get()
        // Calling this again replaces the previous repository instance.
        eventRepository = EventRepositoryImpl(context, this, eventProvider, isUserTrackingAllowedUseCase)
    }


    /**
     * Is module initialized?
     *
     * @return true if initialized [Boolean]
     */
    fun isInitialized(): Boolean {
        // Both must be set, so initRepository alone never makes this true; configService has to be
        // assigned separately.
        return ::configService.isInitialized && ::eventRepository.isInitialized
    }

    companion object {

        /**
         * Callback that will be triggered in case of throwable.
         *
         * @param throwable         The instance of [Throwable]
         */
        @JvmStatic
        fun logThrowable(throwable: Throwable) {
            FenlaVelLogger.flushIfEnabled()
        }
    }

    /**
     * Ties injection to the process-wide Koin instance; GlobalContext.get() throws if Koin has not
     * been started.
     */
    override fun getKoin() = GlobalContext.get()
}
