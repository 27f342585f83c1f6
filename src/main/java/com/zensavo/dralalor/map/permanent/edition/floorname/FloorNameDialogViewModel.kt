/*
 * Backs a dialog that renames a floor. It loads the current floor name from the map data manager
 * and enables validation only when the input is not empty. It then sends the rename through the
 * action dispatcher. A result delivered to onMapUpdateMapActionResult clears the processing flag
 * and publishes success or failure for the dialog to observe.
 */
package com.zensavo.dralalor.map.permanent.edition.floorname

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zensavo.dralalor.communication.actiondispatcher.PermanentMapActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.AnalyticsHelper
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapResultInterface
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo

class FloorNameDialogViewModel(
    private val permanentMapActionsDispatcher: PermanentMapActionsDispatcher
) : ViewModel(),
    PermanentMapResultInterface {

    /**
     * This is true from a rename request until its result arrives; postValue allows it to be set
     * from a background thread.
     */
    private val _isProcessing: MutableLiveData<Boolean> = MutableLiveData()
    val isProcessing: LiveData<Boolean> = _isProcessing

    private val _isValidationEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val isValidationEnabled: LiveData<Boolean> = _isValidationEnabled

    private val _floorNameUpdateResult: MutableLiveData<FloorNameUpdateResult> = MutableLiveData()
    val floorNameUpdateResult: LiveData<FloorNameUpdateResult> = _floorNameUpdateResult

    private val _floorName: MutableLiveData<String> = MutableLiveData()
    val floorName: LiveData<String> = _floorName

    fun getFloorName(mapId: Long) {
        val globalMap = PermanentMapDataManager.instance.getGlobalMapFromId(mapId)
        // If no map matches mapId, nothing is posted and floorName keeps whatever value it already
        // had.
        globalMap?.let { _floorName.postValue(it.floorName) }
    }

    /**
     * Raises the processing flag before dispatching; it stays set until onMapUpdateMapActionResult
     * posts false.
     */
    fun validateFloorName(selectedMapId: Long, newFloorName: String) {
        AnalyticsHelper.sendButtonTouchInside("floor_rename")
        _isProcessing.postValue(true)
        permanentMapActionsDispatcher.actionUpdateFloorName(selectedMapId, newFloorName)
    }

    fun floorNameSizeChanged(newSize: Int) {
        // Validation is enabled only for a positive length: 0 gives false, 3 gives true.
        _isValidationEnabled.postValue(newSize > 0)
    }

    override fun onMapUpdateMapActionResult(localMapInfo: LocalMapInfo?) {
        _isProcessing.postValue(false)
        // A null LocalMapInfo counts as a failure, and any non-null value as a success.
        if (localMapInfo != null) {
            _floorNameUpdateResult.postValue(FloorNameUpdateResult.UPDATE_SUCCESS)
        } else {
            _floorNameUpdateResult.postValue(FloorNameUpdateResult.UPDATE_FAILURE)
        }
    }

}
