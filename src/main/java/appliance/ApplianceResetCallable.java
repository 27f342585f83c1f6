/*
 * Switches the app to a stub appliance in two stages that share one use case and one appliance.
 * The first constructor builds mode 0, which rewrites the stored appliance preferences and clears
 * the current robot, map and configuration state, then passes a deferred mode-1 instance to g on
 * the configuration reset completable. The second constructor builds mode 1, which asks the
 * configuration repository to configure the appliance.
 */
package appliance;

import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper;
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper;
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance;
import com.zensavo.dralalor.iot.config.stub.StubRobotModel;
import com.zensavo.dralalor.multiproduct.usecase.stub.StubSwitchProductUseCaseImpl;
import com.zensavo.dralalor.singleton.RobotStateManager;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableDefer;

import java.util.concurrent.Callable;

public final class ApplianceResetCallable implements Callable
{
    /**
     * Set only by which constructor is used: appliance first gives 0, use case first gives 1.
     */
    public final int mode;
    public final AspiIotAppliance appliance;
    public final StubSwitchProductUseCaseImpl useCase;

    public ApplianceResetCallable(AspiIotAppliance aspiIotAppliance, StubSwitchProductUseCaseImpl stubSwitchProductUseCaseImpl) {
        this.mode = 0;
        this.appliance = aspiIotAppliance;
        this.useCase = stubSwitchProductUseCaseImpl;
    }

    public ApplianceResetCallable(StubSwitchProductUseCaseImpl stubSwitchProductUseCaseImpl, AspiIotAppliance aspiIotAppliance) {
        this.mode = 1;
        this.useCase = stubSwitchProductUseCaseImpl;
        this.appliance = aspiIotAppliance;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                // Stores the stub appliance, clears robot state, then reconfigures with the new appliance.
                AspiIotAppliance aspiIotAppliance = this.appliance;
                GSApplicationPrefHelper.setAssetId(aspiIotAppliance.assetId);
                GSApplicationPrefHelper.setNickName(aspiIotAppliance.nickName);
                StubRobotModel.Companion.getClass();
                // Maps the appliance name to a StubRobotModel constant and saves that constant's
                // name alongside the "robot_stub_forced" string.
                GSGenericPrefHelper.putString(StubRobotModel.Companion.fromName(aspiIotAppliance.applianceName).name(), "robot_stub_forced");
                StubSwitchProductUseCaseImpl stubSwitchProductUseCaseImpl = this.useCase;
                stubSwitchProductUseCaseImpl.iotAppliancesManager.selectByAssetId(aspiIotAppliance.assetId);
                stubSwitchProductUseCaseImpl.currentMapsDataManager.destroy();
                RobotStateManager robotStateManager = stubSwitchProductUseCaseImpl.robotStateManager;
                robotStateManager.setRobotStatus(null);
                robotStateManager.setCleaningHistoryDetail(null);
                robotStateManager.firstStatusReceived = false;
                stubSwitchProductUseCaseImpl.permanentGlobalMapRepository.destroy();
                Completable completable = stubSwitchProductUseCaseImpl.iotConfigurationRepository.reset();
                // Wrapping the mode-1 callable in CompletableDefer postpones configure until the
                // deferred completable is subscribed, whereas every step above has already run by
                // the time call() returns.
                ApplianceResetCallable call = new ApplianceResetCallable(stubSwitchProductUseCaseImpl, aspiIotAppliance);
                return completable.g(new CompletableDefer(call));
            default:
                return this.useCase.iotConfigurationRepository.configure(this.appliance);
        }
    }
}
