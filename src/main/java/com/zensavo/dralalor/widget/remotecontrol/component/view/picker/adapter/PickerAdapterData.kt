/*
 * Holds one picker entry: an id, its text and image resources, streams that later change its
 * selected and enabled state, and the states shown before those streams emit.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.view.picker.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.reactivex.Observable

data class PickerAdapterData(
    val id: String,
    @StringRes val titleResourceId: Int,
    @DrawableRes val imageResourceId: Int,
    val isSelectedObservable: Observable<Boolean>,
    val isEnabledObservable: Observable<Boolean>,
    val isInitiallySelected: Boolean,
    val isInitiallyEnabled: Boolean,
    val isInitiallyVisible: Boolean
)
