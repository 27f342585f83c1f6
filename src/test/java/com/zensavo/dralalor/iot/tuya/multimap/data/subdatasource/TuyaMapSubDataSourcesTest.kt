package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapCommandId
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentRestrictedAreasSubDataSource.CurrentRestrictedAreasDataValidityState
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class TuyaMapSubDataSourcesTest {

    /** The robot's answers to either restricted-area command become the source's state, tagged with the command that gave them. */
    @Test
    fun restrictedAreasFollowTheRobotsLatestAnswer() {
        val answers = mapOf("1B" to PublishSubject.create<String>(), "39" to PublishSubject.create<String>())
        val sender = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TuyaCommandsSender::class.java)) { _, method, args ->
            when (method.name) {
                "observeRawResponse" -> answers.getValue(args[2] as String) as Observable<String>
                else -> error("not asked here")
            }
        } as TuyaCommandsSender
        val source = TuyaCurrentRestrictedAreasSubDataSource(sender)
        assertEquals(CurrentRestrictedAreasDataValidityState.Invalid, source.stateRelay.getValue())

        source.observeTuyaCommandsForRestrictedAreas("robot-1")
        answers.getValue("1B").onNext("aa0102")
        assertEquals(CurrentRestrictedAreasDataValidityState.Valid(TuyaMapCommandId.RESTRICTED_AREAS, "aa0102"), source.stateRelay.getValue())
        answers.getValue("39").onNext("aa0304")
        assertEquals(CurrentRestrictedAreasDataValidityState.Valid(TuyaMapCommandId.RESTRICTED_AREAS_WITH_POLYGON, "aa0304"), source.stateRelay.getValue())
    }

    /** An empty restricted-areas answer leaves nothing to parse: the state becomes Invalid. */
    @Test
    fun anEmptyRestrictedAreasAnswerIsInvalid() {
        val answer = PublishSubject.create<String>()
        val sender = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TuyaCommandsSender::class.java)) { _, _, _ -> answer } as TuyaCommandsSender
        val source = TuyaCurrentRestrictedAreasSubDataSource(sender)
        source.observeTuyaCommandsForRestrictedAreas("robot-1")
        answer.onNext("aa0102")
        answer.onNext("")
        assertEquals(CurrentRestrictedAreasDataValidityState.Invalid, source.stateRelay.getValue())
    }
}
