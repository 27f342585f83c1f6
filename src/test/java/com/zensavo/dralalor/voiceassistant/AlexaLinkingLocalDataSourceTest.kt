package com.zensavo.dralalor.voiceassistant

import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.local.AlexaLinkingLocalDataSourceImpl
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlexaLinkingLocalDataSourceTest {

    @Test
    fun linkingIsStoredOnSaveAndGoneAfterClear() {
        Hawk.init(ApplicationProvider.getApplicationContext()).build()
        val dataSource = AlexaLinkingLocalDataSourceImpl()
        dataSource.getEndpoint().test().assertNoValues().assertComplete()

        dataSource.saveEndpoint("http://127.0.0.1/alexa")
            .andThen(dataSource.saveRefreshToken("refresh-1")).test().assertComplete()
        dataSource.getEndpoint().test().assertValue("http://127.0.0.1/alexa")
        dataSource.getRefreshToken().test().assertValue("refresh-1")

        dataSource.clear().test().assertComplete()
        dataSource.getEndpoint().test().assertNoValues().assertComplete()
        dataSource.getRefreshToken().test().assertNoValues().assertComplete()
    }
}
