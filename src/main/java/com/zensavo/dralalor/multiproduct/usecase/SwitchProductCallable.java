/*
 * Switches the app to another appliance. Variant 0, set by the first constructor, saves the
 * appliance's id and nickname, selects it, clears maps and robot state, destroys the permanent
 * global map, and returns a Completable that disconnects and then connects. Variant 1, set by the
 * second constructor, only returns the connect Completable. The order of the constructor arguments
 * is all that picks the variant.
 */
package com.zensavo.dralalor.multiproduct.usecase;

import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper;
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance;
import com.zensavo.dralalor.singleton.RobotStateManager;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableDefer;

import java.util.concurrent.Callable;

public final class SwitchProductCallable implements Callable {
    public final int variant;
    public final AspiIotAppliance appliance;
    public final SwitchProductUseCaseImpl useCase;

    public SwitchProductCallable(AspiIotAppliance aspiIotAppliance, SwitchProductUseCaseImpl switchProductUseCaseImpl) {
        this.variant = 0;
        this.appliance = aspiIotAppliance;
        this.useCase = switchProductUseCaseImpl;
    }

    public SwitchProductCallable(SwitchProductUseCaseImpl switchProductUseCaseImpl, AspiIotAppliance aspiIotAppliance) {
        this.variant = 1;
        this.useCase = switchProductUseCaseImpl;
        this.appliance = aspiIotAppliance;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // All of variant 0's local changes run synchronously inside call(), before the returned
        // Completable is subscribed, and nothing reverts them if the disconnect or connect later
        // fails.
        switch (this.variant) {
            case 0:
                GSApplicationPrefHelper.setRobotId(this.appliance.assetId);
                GSApplicationPrefHelper.setRobotName(this.appliance.nickName);
                this.useCase.iotAppliancesManager.selectAppliance(this.appliance.assetId);
                this.useCase.currentMapsDataManager.clearMaps();
                RobotStateManager robotStateManager = this.useCase.robotStateManager;
                // The status, history detail and first-status flag are reset so that data from the
                // previous robot is not shown for the new one.
                robotStateManager.setRobotStatus(null);
                robotStateManager.setCleaningHistoryDetail(null);
                robotStateManager.firstStatusReceived = false;
                this.useCase.permanentGlobalMapRepository.destroy();
                Completable andThen = this.useCase.iotConfigurationRepository.disconnect();
                // Connecting the new appliance is deferred until the disconnection has completed
                SwitchProductCallable switchProductCallable = new SwitchProductCallable(this.useCase, this.appliance);
                return andThen.andThen(new CompletableDefer(switchProductCallable));
            default:
                // CompletableDefer calls this branch on each subscription, so every resubscription
                // builds a fresh connect Completable for the same appliance.
                return this.useCase.iotConfigurationRepository.connectAppliance(this.appliance);
        }
    }
}
