package com.zensavo.modapplianceselection.ui.screens.appliancedetail.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The firmware update block of the appliance detail's information view: its binding holds it, and
 * no caller asks it for more than its place in the layout.
 */
class FirmwareUpdateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs)
