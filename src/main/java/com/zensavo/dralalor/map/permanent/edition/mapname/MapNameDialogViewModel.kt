/*
 * Keeps the rename dialog's state as LiveData, each exposed read-only beside a mutable backing
 * field, and runs the rename off the main thread. validateMapName sets processing on the caller's
 * thread, calls updateMapName on the IO dispatcher, posts one result, then posts processing false.
 * The fragment writes mutableNameValid and mutableMapName directly.
 */
package com.zensavo.dralalor.map.permanent.edition.mapname

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensavo.dralalor.helpers.analytics.AnalyticsHelper
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.usecase.UpdateMapNameUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.launch
import timber.log.Timber

class MapNameDialogViewModel(
    val getLastKnownPermanentMaps: GetLastKnownPermanentMapsUseCase,
    val updateMapName: UpdateMapNameUseCase,
    val dispatcherProvider: DispatcherProvider
) : ViewModel() {
    private val mutableProcessing = MutableLiveData<Boolean>()
    val processing: LiveData<Boolean> = mutableProcessing

    val mutableNameValid = MutableLiveData<Boolean>()
    val nameValid: LiveData<Boolean> = mutableNameValid

    private val mutableUpdateResult = MutableLiveData<MapNameUpdateResult>()
    val updateResult: LiveData<MapNameUpdateResult> = mutableUpdateResult

    val mutableMapName = MutableLiveData<String>()
    val mapName: LiveData<String> = mutableMapName

    /**
     * Must run on the main thread, because setting value on MutableLiveData from another thread
     * throws. The analytics event is sent on every attempt, including retries.
     */
    fun validateMapName(mapId: Long, newMapName: String) {
        AnalyticsHelper.sendButtonTouchInside("map_rename")

        mutableProcessing.value = true

        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            // An exception thrown by the update becomes a failure result instead of escaping the
            // coroutine.
            val result = kotlin.runCatching {
                updateMapName(mapId, newMapName)
            }

            // Exactly one of this post and the success post below happens, since a result is
            // either a failure or a success.
            result.exceptionOrNull()?.also {
                Timber.e("MapNameDialog # Error while saving map name: $it")
                mutableUpdateResult.postValue(MapNameUpdateResult.UPDATE_FAILURE)
            }

            if (result.isSuccess) {
                mutableUpdateResult.postValue(MapNameUpdateResult.UPDATE_SUCCESS)
            }

            // Cleared after either outcome so the dialog unlocks; posted, as this runs off the main
            // thread.
            mutableProcessing.postValue(false)
        }
    }
}
