/*
 * Provides a base view model for pairing-step screens: subclasses supply a page key and inherit
 * observable UI state, navigation forwarding and resource lookup. User actions such as the action
 * button, back, help and error are forwarded to an optional OnFragmentActionsListener. Tap events
 * are recorded through the delegated event collector unless they are the Unknown placeholder.
 * Images, animations, instructions and error pages are looked up first in the pairing resources'
 * overrides and then in caller defaults. Text is built by getString, which fills {key}
 * placeholders through getSubstitutionForKey, and RxJava subscriptions registered with
 * addToDisposables are cleared when the view model is cleared.
 */
package com.zensavo.modpairingiotcore.ui.viewmodel

import android.app.Application
import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieAnimationView
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.error.ErrorPageKeys
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modimageloader.bean.Fit
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotCustomEvent
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.extension.setupAnimation
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResource
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResources
import com.zensavo.modpairingiotcore.ui.listener.OnFragmentActionsListener
import com.zensavo.modpairingiotcore.ui.stylablevalue.StylableValue
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.regex.Pattern
import timber.log.Timber

/**
 * Event collection is delegated to eventCollectorInterface, so every collectEvent call here goes
 * to that object. The constructor flags only seed the matching observable fields; later changes go
 * through those fields.
 */
abstract class PairingIotFragmentViewModel(
    application: Application,
    val applianceInterface: ApplianceInterface,
    val pairingResourcesInterface: PairingResourcesInterface,
    private val environmentInterface: EnvironmentInterface,
    private val pairingApplianceInterface: PairingApplianceInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    actionButtonTextResourceId: Int,
    actionButtonVisible: Boolean = IS_ACTION_BUTTON_VISIBLE_INIT_VALUE,
    progressionVisible: Boolean = IS_PROGRESSION_VISIBLE_INIT_VALUE
) : AndroidViewModel(application), LifecycleObserver, PairingIotEventCollectorInterface by eventCollectorInterface {

    /**
     * Set by the hosting screen; while it is null, the listener calls below are skipped and
     * getErrorsCountInARow returns 0.
     */
    var actionsListener: OnFragmentActionsListener? = null
    /**
     * Holds subscriptions registered through addToDisposables until clearDisposable or onCleared
     * empties it.
     */
    private val compositeDisposable: CompositeDisposable =
        CompositeDisposable()

    /**
     * Key that areInstructionsOverridden uses to look up overridden instructions for this page.
     */
    abstract val pageKey: String
    open val fromError: Boolean = false

    /**
     * Left as Unknown, no help-link event is collected on tap; subclasses override it to record
     * one.
     */
    open val helpLinkButtonTouchInside: PairingIotCustomEvent.ButtonTouchedInside.HelpLink =
        PairingIotCustomEvent.ButtonTouchedInside.HelpLink.Unknown

    open val actionButtonTouchInside: PairingIotCustomEvent.ButtonTouchedInside.ActionButton =
        PairingIotCustomEvent.ButtonTouchedInside.ActionButton.Unknown

    /**
     * These observable fields back data binding; the constructor arguments and companion constants
     * give their starting values.
     */
    val isActionButtonEnabled = ObservableField(IS_ACTION_BUTTON_ENABLED_INIT_VALUE)

    /**
     * Starts with no value until a subclass posts one.
     */
    val instructionsTextResourceId = MutableLiveData<Int>()

    val actionButtonTextResourceId = MutableLiveData(actionButtonTextResourceId)

    val titleText = ObservableField(TITLE_TEXT_INIT_VALUE)

    val isActionButtonVisible = ObservableField(actionButtonVisible)

    val isProgressionVisible = ObservableField(progressionVisible)

    val isTitleVisible = ObservableField(IS_TITLE_VISIBLE_INIT_VALUE)

    val isCloseButtonVisible = ObservableField(true)

    val isInstructionVisible = ObservableField(IS_INSTRUCTION_VISIBLE_INIT_VALUE)

    fun onErrorFinish() {
        actionsListener?.onRetry()
    }

    fun onHelpLinkClick() {
        // The help comes from the error page only when this step was reached from an error.
        actionsListener?.onHelp(fromError)
        // Unknown works as a marker for no event, so the collector only sees concrete help-link
        // values.
        helpLinkButtonTouchInside.takeIf { it != PairingIotCustomEvent.ButtonTouchedInside.HelpLink.Unknown }
            ?.let { collectEvent(it) }
    }

    open fun actionButton() {
        onPairingStepFinish()
        // The step is finished before the tap event is collected. The default finish moves on
        // through the listener.
        actionButtonTouchInside.takeIf { it != PairingIotCustomEvent.ButtonTouchedInside.ActionButton.Unknown }
            ?.let { collectEvent(it) }
    }

    /**
     * Overrides must call super so the listener still receives errorKey.
     */
    @CallSuper
    open fun onError(errorKey: String){
        actionsListener?.onError(errorKey)
    }

    open fun onPairingStepFinish() {
        actionsListener?.onNext()
    }

    open fun backButton() {
        actionsListener?.onBack()
    }

    /**
     * Clearing disposes the held subscriptions but leaves the container able to accept new ones.
     */
    public override fun onCleared() {
        clearDisposable()
    }

    /**
     * Declared as a member extension, so it can only be called in the scope of this class or its
     * subclasses.
     */
    fun Disposable.addToDisposables(): Boolean {
        return compositeDisposable.add(this)
    }

    fun clearDisposable() {
        compositeDisposable.clear()
    }

    /**
     * Returns null for unknown keys so that getString leaves that placeholder untouched; every
     * known key yields a non-bold value.
     */
    @CallSuper
    open fun getSubstitutionForKey(substitutionKey: String): StylableValue? {
        return when (substitutionKey) {
            STRING_SUBSTITUTION_APPLIANCE_NAME -> StylableValue(applianceInterface.deviceId, false)
            STRING_SUBSTITUTION_BRAND -> StylableValue(environmentInterface.iotServerUrl, false)
            STRING_SUBSTITUTION_APPLICATION_NAME -> StylableValue(environmentInterface.language, false)
            // A missing nickname is shown as ??? rather than leaving the placeholder in the text.
            STRING_SUBSTITUTION_APPLIANCE_NICKNAME ->
                StylableValue(pairingApplianceInterface.applianceNickname ?: APPLIANCE_NICKNAME_DEFAULT_VALUE, false)
            else -> null
        }
    }

    // region Overridden resources
    // Resources

    fun getImageResIdFromKey(key: String, defaultValue: Int? = null): Int? =
        (pairingResourcesInterface.overriddenResources.getResource(OverriddenResources.OverriddenResourceType.IMAGE, key)
            ?.let {
                // An override of any type other than ResourceId is logged and becomes null, so the
                // elvis below still falls back to defaultValue; for example, an image URL override
                // yields defaultValue, not the URL.
                when (it) {
                    is OverriddenResource.ResourceId -> it.resourceId
                    else -> Timber.Forest.d(
                        "Pairing # getImageResIdFromKey: Overridden resource type not supported. Expected : OverriddenResource.ResourceId, got $it."
                    ).let { null }
                }
            } ?: defaultValue)

    /**
     * Default image can be [OverriddenResource.ResourceId] or [OverriddenResource.ResourceImageUrl]
     */
    fun getImageFromKey(key: String, defaultValue: OverriddenResource? = null): OverriddenResource? =
        pairingResourcesInterface.overriddenResources.getResource(OverriddenResources.OverriddenResourceType.IMAGE, key)
            ?: defaultValue

    /**
     * Same fallback rule as getImageResIdFromKey, applied to the ANIMATION overrides.
     */
    fun getAnimationFromKey(key: String, defaultValue: Int? = null): Int? =
        (pairingResourcesInterface.overriddenResources.getResource(OverriddenResources.OverriddenResourceType.ANIMATION, key)
            ?.let {
                when(it) {
                    is OverriddenResource.ResourceId -> it.resourceId
                    else -> Timber.Forest.d("Pairing # getAnimationFromKey: Overridden resource type not supported. Expected : OverriddenResource.ResourceId, got $it.").let { null }
                }
            } ?: defaultValue)

    // A missing resource is logged as well
    fun getStringInstructionsFromKey(key: String): Int? =
        when (val resource = pairingResourcesInterface.overriddenResources.getResource(OverriddenResources.OverriddenResourceType.INSTRUCTIONS, key)) {
            is OverriddenResource.ResourceId -> resource.resourceId
            else -> Timber.Forest.d("Pairing # getStringInstructionsFromKey: Overridden resource type not supported. Expected : OverriddenResource.ResourceId, got $resource.").let { null }
        }

    /**
     * Unlike the Int lookups, this one expects ResourceErrorPageKey; any other type is logged and
     * replaced by defaultValue.
     */
    fun getErrorPageKeyFromKey(key: String, defaultValue: ErrorPageKeys? = null): ErrorPageKeys? =
        (pairingResourcesInterface.overriddenResources.getResource(OverriddenResources.OverriddenResourceType.ERROR_PAGE, key)
            ?.let {
                when (it) {
                    is OverriddenResource.ResourceErrorPageKey -> it.errorPageKey
                    else -> Timber.Forest.d(
                        "Pairing # getErrorPageKeyFromKey: Overridden resource type not supported. Expected : OverriddenResource.ResourceErrorPageKey, got $it."
                    ).let { null }
                }
            } ?: defaultValue)

    /**
     * Counting is left to the listener; without one the count is 0.
     */
    fun getErrorsCountInARow(errorKey: String): Int =
        actionsListener?.getErrorsCountInARow(errorKey) ?: 0

    /**
     * Loads [imageView] with resource from [resourceIdKey].
     * If key does not have an overridden resource, loads [defaultImageResourceId] or [defaultAnimationResourceId] instead.
     * If resource (default or overridden) is an animation, play it with the given [repeatLottieAnimation]
     *
     * */
    fun updateImageOrAnimation(imageView: ImageView, @DrawableRes defaultImageResourceId: Int? = null, @RawRes defaultAnimationResourceId: Int? = null, resourceIdKey: String, repeatLottieAnimation: Int = -1) {
        // The default image is wrapped as a ResourceId so that it takes the same branch as an
        // overridden id.
        getImageFromKey(resourceIdKey, defaultImageResourceId?.let { OverriddenResource.ResourceId(it) })?.also {
            when (it) {
                is OverriddenResource.ResourceId -> imageView.setImageResource(it.resourceId)
                is OverriddenResource.ResourceImageUrl ->
                    GSImageLoaderManager.getInstance()
                        .loadImageWithFit(
                            imageView.context, imageView, it.imageUrl, Fit.CROP,
                            imageView.layoutParams.width, imageView.layoutParams.height
                        )
                else -> Timber.Forest.d("Pairing # updateImageOrAnimation: Overridden resource type not supported. Expected : OverriddenResource.ResourceId or OverriddenResource.ResourceImageUrl, got $it.")
            }
            // Any non-null image result ends here, even an unsupported type that was only logged.
            // The animation lookup therefore runs only when there is neither an image override nor
            // a default image.
            return
        }

        // The animation is applied only when the view is a LottieAnimationView; for a plain
        // ImageView nothing is shown. The default repeat count of -1 is passed straight to
        // setupAnimation.
        getAnimationFromKey(resourceIdKey, defaultAnimationResourceId)?.also {
            (imageView as? LottieAnimationView)?.setupAnimation(it, repeatLottieAnimation)
        }
    }

    /**
     * Returns true only when the page has an instructions override of ResourceId type; in that
     * case the view has already been filled and made visible.
     */
    fun areInstructionsOverridden(instructionsView: TextView): Boolean =
        getStringInstructionsFromKey(pageKey)?.also {
            instructionsView.apply {
                // Newlines become <br /> because HTML rendering collapses raw line breaks.
                // Placeholders, including the <b> wrapping for bold values, are filled by
                // getString first.
                text = Html.fromHtml(getString(context, it).replace("\n", "<br />"), Html.FROM_HTML_MODE_COMPACT)
                visibility = View.VISIBLE
            }
        } != null

    // endregion

    // region getString
    fun getString(context: Context?, resourceId: Int): String {
        // A null context falls back to the application context.
        var source: String = (context ?: getApplication<Application>()).getString(resourceId)
        // Matches tokens such as {brand}: braces around one or more word characters.
        val matcher = Pattern.compile("\\{\\w+\\}").matcher(source)
        // The matcher scans the original text, so replacements made inside the loop never shift or
        // hide later matches. For "Pair {appliance_nickname} now" with no nickname, the result is
        // "Pair ??? now", while an unknown token such as {foo} stays as it is.
        while (matcher.find()) {
            val substitutionKey = matcher.group()
            getSubstitutionForKey(substitutionKey)?.also { substitutionForKey ->
                source = source.replace(
                    substitutionKey,
                    if (substitutionForKey.isBold) "<b>${substitutionForKey.value}</b>" else substitutionForKey.value
                )
            }
        }
        return source
    }
    // endregion

    companion object {
        /**
         * Starting values for the observable fields and the constructor defaults.
         */
        private const val TITLE_TEXT_INIT_VALUE = ""
        private const val IS_ACTION_BUTTON_ENABLED_INIT_VALUE = true
        private const val IS_PROGRESSION_VISIBLE_INIT_VALUE = true
        private const val IS_TITLE_VISIBLE_INIT_VALUE = true
        private const val IS_INSTRUCTION_VISIBLE_INIT_VALUE = true
        private const val IS_ACTION_BUTTON_VISIBLE_INIT_VALUE = true
        private const val APPLIANCE_NICKNAME_DEFAULT_VALUE = "???"

        /**
         * Placeholder tokens recognised by getSubstitutionForKey; each includes its braces because
         * getString passes the full matched text.
         */
        private const val STRING_SUBSTITUTION_APPLIANCE_NAME = "{appliance_name}"
        private const val STRING_SUBSTITUTION_BRAND = "{brand}"
        private const val STRING_SUBSTITUTION_APPLICATION_NAME = "{application_name}"
        private const val STRING_SUBSTITUTION_APPLIANCE_NICKNAME = "{appliance_nickname}"
    }
}
