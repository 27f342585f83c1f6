/*
 * Builds the no-product screen's output from its input. Button clicks pass through
 * throttleFirstPerSecond and an empty doOnNext, and are paired with the product name read from the
 * injected environment data.
 */
package com.zensavo.modscheduling.ui.error.noproduct

import com.zensavo.modcore.ui.TextResource
import com.zensavo.modscheduling.environment.EnvironmentData
import com.zensavo.modscheduling.event.service.SchedulingEventCollectorInterface
import com.zensavo.modscheduling.extension.throttleFirstPerSecond
import com.zensavo.modscheduling.ui.core.SchedulingEventCollectorViewModel
import io.reactivex.Observable

internal class SchedulingErrorNoProductViewModel(
    schedulingEventCollectorInterface: SchedulingEventCollectorInterface,
    environmentDataSource: EnvironmentData
) : SchedulingEventCollectorViewModel(schedulingEventCollectorInterface) {

    internal val environmentData = environmentDataSource

    /**
     * Each call builds a fresh chain over the given clicks. Rx operators run only once something
     * subscribes, so the throttle acts only on the caller's subscription.
     */
    fun transform(input: Input): Output {
        val associateProductCompletion = input.associateProductClicks
            .throttleFirstPerSecond()
            .doOnNext { }
        return Output(associateProductCompletion, environmentData.productName)
    }

    data class Input(val associateProductClicks: Observable<Unit>)

    data class Output(
        val associateProductCompletion: Observable<Unit>,
        val productName: TextResource,
        val noProductGateway: Any? = null
    )
}
