package com.zensavo.dralalor.communication.receivers.actions.branerex

import cc.branerex.robartsdk2.configuration.RobotIotConfiguration
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import io.reactivex.Completable
import timber.log.Timber

/**
 * One function type whose behaviour is picked by kind; each kind casts the argument to a different type, so
 * a mismatched input throws ClassCastException.
 */
class IotValidityMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val it = argument as BranerexIotActionsReceiver.IotRobotConfigurationValidity
                return when (it) {
                    is BranerexIotActionsReceiver.IotRobotConfigurationValidity.Valid -> {
                        BranerexSDKFactory.getInstance().initSdk(it.iotConfiguration)
                    }
                    is BranerexIotActionsReceiver.IotRobotConfigurationValidity.Invalid -> {
                        // Turns a missing robot into a failed Completable so the chain reports an
                        // error.
                        Completable.error(Exception("Robot not found"))
                    }
                }
            }
            1 -> {
                val response = argument as List<RobotIotConfiguration>
                // Only configurations whose online flag is exactly true count; null or false are
                // dropped.
                val onlineConfigurations = response.filter { it.online == true }
                // With several matching configurations the first in list order wins; an empty list
                // gives Invalid.
                return if (onlineConfigurations.isNotEmpty()) {
                    BranerexIotActionsReceiver.IotRobotConfigurationValidity.Valid(onlineConfigurations.first())
                } else {
                    BranerexIotActionsReceiver.IotRobotConfigurationValidity.Invalid
                }
            }
            else -> {
                val it = argument as Throwable
                Timber.e(it)
            }
        }
        // Branches that only log still return Unit to satisfy the function type.
        return Unit
    }
}
