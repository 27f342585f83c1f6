/*
 * Builds a remote-control block for a requested Type and holds the shared dependencies, so each
 * block receives only the ones it uses. The cleaning method, power and actions blocks get the
 * robot config and the status stream. The favorites block gets the favorite repository and the
 * current map id stream.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.block

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.favorite.repository.FavoriteRepository
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.ActionsBlock
import com.zensavo.dralalor.widget.remotecontrol.component.block.cleaningmethod.CleaningMethodBlock
import com.zensavo.dralalor.widget.remotecontrol.component.block.favorites.FavoritesBlock
import com.zensavo.dralalor.widget.remotecontrol.component.block.power.PowerBlock

import io.reactivex.Observable

class RemoteControlBlockFactory(
    private val robotConfig: RobotConfig,
    private val favoriteRepository: FavoriteRepository,
    private val robotStatusObservable: Observable<LocalRobotStatus>,
    private val currentMapIdObservable: Observable<Long>
) {

    fun create(type: Type): RemoteControlBlock {
        // The when is used as an expression over the enum, so it must stay exhaustive; a new Type
        // constant will not compile until it gets a branch here.
        return when (type) {
            Type.CLEANING_METHOD -> CleaningMethodBlock(
                robotConfig,
                robotStatusObservable
            )
            Type.POWER -> PowerBlock(
                robotConfig,
                robotStatusObservable
            )
            Type.ACTIONS -> ActionsBlock(
                robotConfig,
                robotStatusObservable
            )
            Type.FAVORITES -> FavoritesBlock(
                favoriteRepository,
                currentMapIdObservable
            )
        }
    }

    enum class Type {
        CLEANING_METHOD,
        POWER,
        ACTIONS,
        FAVORITES
    }

}
