/*
 * Handles three kinds of callback, chosen by callbackId, in a single function object bound to a
 * TeldaViaViewModel. Ids 0 and 1 cast param to the type they expect and publish an unlink dialog
 * event on the view model, with id 1 first sending an analytics event. Any other id returns
 * whatever the view model's fallbackSource.load() yields.
 */
package teldavia

import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.analyticsdictionary.AlexaAnalyticsErrorElement
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.analyticsdictionary.UnlinkSkillException
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.unlink.TeldaViaContract
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.unlink.TeldaViaViewModel

import io.reactivex.disposables.Disposable

class TeldaViaCallback(
    val viewModel: TeldaViaViewModel,
    val callbackId: Int
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        when (callbackId) {
            // on subscribe: show the 'unlink in progress' dialog
            0 -> {
                // A param of any other type fails this cast with ClassCastException before the
                // event is published.
                val disposable = param as Disposable
                viewModel.publishEvent(TeldaViaContract.TeldaViaEvent.ShowUnlinkInProgressDialog(viewModel.robotName))
            }
            // on error: send error analytics, then show the 'unlink failed' dialog
            1 -> {
                val throwable = param as Throwable
                val analyticsDelegate: AnalyticsDelegate = viewModel.analyticsDelegate
                // An UnlinkSkillException supplies its own error element, while any other
                // throwable, for example IOException("timeout"), becomes
                // DisableSkillUnknown("timeout"). If sendEvent throws, the failure dialog is never
                // published.
                analyticsDelegate.sendEvent(
                    DralalorCustomEvent.VoiceAssistantEvent(
                        when (throwable) {
                            is UnlinkSkillException -> throwable.error
                            else -> AlexaAnalyticsErrorElement.DCP.DisableSkillUnknown(throwable.message)
                        }
                    )
                )
                viewModel.publishEvent(TeldaViaContract.TeldaViaEvent.ShowUnlinkFailedDialog)
            }
            // any other id: resume with the view model's fallback
            else -> return viewModel.fallbackSource.load()
        }
        // Ids 0 and 1 return Unit, never null.
        return Unit
    }
}
