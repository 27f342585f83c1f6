/*
 * Holds the use case for the last known permanent maps; the fragment calls it directly.
 */
package com.zensavo.dralalor.map.permanent.mulitmap.mapslist.mappicker

import androidx.lifecycle.ViewModel
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase

class MultiMapPickerViewModel(val getLastKnownPermanentMaps: GetLastKnownPermanentMapsUseCase) :
    ViewModel()
