/*
 * Turns a failure from the linking flow into one follow-up action, as a one-argument Kotlin
 * function whose argument is cast to Throwable. Kind 1 shows the linking error dialog. Kind 0, and
 * any value other than 0 or 1, send a VoiceAssistantEvent through the view model's
 * analyticsDelegate. Every branch returns Unit.INSTANCE.
 */
package Z0;

import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent;
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.linking.AlexaLinkingContract;
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.linking.AlexaLinkingViewModel;
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.analyticsdictionary.ActivateSkillException;
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.analyticsdictionary.AlexaAnalyticsErrorElement;
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.analyticsdictionary.GetSalesforceCodeException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlexaLinkingErrorHandler implements Function1
{
    public final AlexaLinkingViewModel model;
    public final int kind;

    public AlexaLinkingErrorHandler(AlexaLinkingViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(final Object value) {
        final Throwable t = (Throwable)value;
        switch (kind) {
            // If the throwable is the expected exception type, the error element it carries is
            // sent unchanged. Any other throwable is reported as an Unknown element that holds its
            // message.
            case 0:
                this.model.analyticsDelegate.sendEvent(new DralalorCustomEvent.VoiceAssistantEvent(t instanceof GetSalesforceCodeException
                        ? ((GetSalesforceCodeException)t).getError()
                        : new AlexaAnalyticsErrorElement.Salesforce.Unknown(t.getMessage())));
                return Unit.INSTANCE;
            case 1:
                // The throwable is not read in this branch; only the dialog event is published.
                this.model.publishEvent(AlexaLinkingContract.AlexaLinkingEvent.ShowLinkingErrorDialog.INSTANCE);
                return Unit.INSTANCE;
            default:
                // This follows the kind 0 pattern for enabling the skill: an
                // ActivateSkillException supplies its own element, and anything else becomes
                // EnableSkillUnknown with the message.
                this.model.analyticsDelegate.sendEvent(new DralalorCustomEvent.VoiceAssistantEvent(t instanceof ActivateSkillException
                        ? ((ActivateSkillException)t).getError()
                        : new AlexaAnalyticsErrorElement.DCP.EnableSkillUnknown(t.getMessage())));
                return Unit.INSTANCE;
        }
    }
}
