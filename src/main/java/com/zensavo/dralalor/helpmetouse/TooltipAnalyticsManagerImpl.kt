/*
 * Turns each tooltip event into a concrete analytics event and hands it to
 * AnalyticsDelegate.sendEvent, keeping no state besides that delegate. showTooltip builds a custom
 * event that carries values, while the three track methods pick ready-made DralalorBtiEvent
 * entries. Each when is used as an expression without an else, so it compiles only while the four
 * branches cover every TooltipConfiguration subtype. Adding a subtype therefore needs a new branch
 * in all four methods.
 */
package com.zensavo.dralalor.helpmetouse

import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration

/**
 * The delegate is the only dependency and is used by every method, so this class does no sending
 * of its own.
 */
class TooltipAnalyticsManagerImpl(
    private val analyticsDelegate: AnalyticsDelegate,
) : TooltipAnalyticsManager {

    /**
     * Unlike the other methods, this builds a parameterised custom event carrying the index and
     * the tooltip's tracking key as its description.
     */
    override fun showTooltip(index: Int, tooltipConfiguration: TooltipConfiguration) {
        // For example, index 2 on a Home configuration sends
        // DralalorCustomEvent.ShowTooltip.Home(2, trackingKey), while MapEdition reports under the
        // MapPersonalization name.
        analyticsDelegate.sendEvent(
            event = when (tooltipConfiguration) {
                is TooltipConfiguration.Home -> DralalorCustomEvent.ShowTooltip.Home(index,
                    tooltipConfiguration.trackingKey)
                is TooltipConfiguration.MapEdition -> DralalorCustomEvent.ShowTooltip.MapPersonalization(
                    index,
                    tooltipConfiguration.trackingKey)
                is TooltipConfiguration.MapLaunchCleaning -> DralalorCustomEvent.ShowTooltip.MapLaunchCleaning(
                    index,
                    tooltipConfiguration.trackingKey)
                is TooltipConfiguration.Remote -> DralalorCustomEvent.ShowTooltip.Remote(index,
                    tooltipConfiguration.trackingKey)
            },
        )
    }

    /**
     * The event is chosen only by subtype and carries no index, so every Next press for one
     * configuration sends the same event.
     */
    override fun trackNext(tooltipConfiguration: TooltipConfiguration) {
        analyticsDelegate.sendEvent(
            event = when (tooltipConfiguration) {
                is TooltipConfiguration.Home -> DralalorBtiEvent.HelpMeToUse.Home.Next
                is TooltipConfiguration.MapEdition -> DralalorBtiEvent.HelpMeToUse.MapPersonalization.Next
                is TooltipConfiguration.MapLaunchCleaning -> DralalorBtiEvent.HelpMeToUse.MapPersonalization.Next
                is TooltipConfiguration.Remote -> DralalorBtiEvent.HelpMeToUse.Remote.Next
            },
        )
    }

    /**
     * Like trackNext, this ignores which step is showing; MapEdition is reported under the
     * MapPersonalization event family.
     */
    override fun trackSkip(tooltipConfiguration: TooltipConfiguration) {
        analyticsDelegate.sendEvent(
            event = when (tooltipConfiguration) {
                is TooltipConfiguration.Home -> DralalorBtiEvent.HelpMeToUse.Home.Skip
                is TooltipConfiguration.MapEdition -> DralalorBtiEvent.HelpMeToUse.MapPersonalization.Skip
                is TooltipConfiguration.MapLaunchCleaning -> DralalorBtiEvent.HelpMeToUse.MapLaunchCleaning.Skip
                is TooltipConfiguration.Remote -> DralalorBtiEvent.HelpMeToUse.Remote.Skip
            },
        )
    }

    /**
     * Sent once the last step is completed, with the event chosen per subtype exactly as in
     * trackSkip.
     */
    override fun trackFinish(tooltipConfiguration: TooltipConfiguration) {
        analyticsDelegate.sendEvent(
            event = when (tooltipConfiguration) {
                is TooltipConfiguration.Home -> DralalorBtiEvent.HelpMeToUse.Home.Finish
                is TooltipConfiguration.MapEdition -> DralalorBtiEvent.HelpMeToUse.MapPersonalization.Finish
                is TooltipConfiguration.MapLaunchCleaning -> DralalorBtiEvent.HelpMeToUse.MapLaunchCleaning.Finish
                is TooltipConfiguration.Remote -> DralalorBtiEvent.HelpMeToUse.Remote.Finish
            },
        )
    }
}
