package com.zensavo.modscheduling.ui.configuration

import com.zensavo.modscheduling.ui.configuration.core.ConfigurationErrorTypes
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.SubViewModel
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.model.Result
import com.zensavo.modscheduling.ui.configuration.name.NameSubViewModel
import io.reactivex.internal.operators.observable.ObservableThrottleFirstTimed
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject
import org.junit.Test
import java.util.concurrent.TimeUnit

class SchedulingConfigurationViewModelTest {

    @Test
    fun aScheduleNameIsValidatedAndItsErrorShownOnceValidateIsClicked() {
        val validateClicks = PublishSubject.create<Any>()
        @Suppress("UNCHECKED_CAST")
        val transform = SchedulingConfigurationViewModel.createTransformData(
            validateClicks.throttleFirst(1, TimeUnit.SECONDS, TestScheduler()) as ObservableThrottleFirstTimed<Any>,
            "",
            NameSubViewModel() as SubViewModel<Any, Any>,
            null
        )
        val validated = transform.dataObservable.test()
        val errorShown = transform.viewConfiguration.flatMap { it.displayError }.test()

        // An empty name is invalid, but the error waits for the validate button
        validated.assertValuesOnly(Result.Error<Any, ConfigurationErrorTypes>(ConfigurationErrorTypes.NAME_FIELD_EMPTY))
        errorShown.assertValuesOnly(false)
        validateClicks.onNext(Unit)
        errorShown.assertValuesOnly(false, true)

        // Typing a name validates it and clears the error
        transform.relay.accept("Morning clean")
        validated.assertValueAt(1, Result.Success<Any, ConfigurationErrorTypes>("Morning clean"))
        errorShown.assertValuesOnly(false, true, false)
    }
}
