package branerex.factory

import android.os.Parcel
import cc.branerex.robartsdk2.configuration.BaseHostConfiguration
import cc.branerex.robartsdk2.configuration.BaseRobotConfiguration
import cc.branerex.robartsdk2.configuration.Strategy
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.internal.data.RobotInfo
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RobotConfigurationRebuilderTest {

    /** A configuration of neither the infrastructure nor the IoT type. */
    private class OtherConfiguration : BaseRobotConfiguration<BaseHostConfiguration, OtherConfiguration.Builder>() {
        class Builder : BaseConfigBuilder<OtherConfiguration, Builder>()
        override val hostConfiguration: BaseHostConfiguration? = null
        override val strategy: Strategy = Strategy.values().first()
        override val port: Int? = 8080
        override val robotId: String? = "robot-1"
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    @Test
    fun aConfigurationOfAnotherTypeIsEmittedAsItWasGiven() {
        val configuration = OtherConfiguration()
        val robotInfo = RobotInfo("robot", "robot-2", null, null, null, null, null)

        RobotConfigurationRebuilder(BranerexSDKFactory(), configuration).apply(robotInfo)
            .test()
            .assertValue(configuration)
    }
}
