/*
 * Shows one of two static advice screens, chosen by the WhatInformation value passed in the launch
 * extras. The title also comes from the extras. Both the layout and the analytics section and
 * element labels follow the chosen value.
 */
package com.zensavo.dralalor.activities.configuration

import android.os.Bundle
import com.zensavo.dralalor.activities.AbsCustomActionBarActivity
import com.zensavo.aspitefal.R

open class MoreInformationActivity : AbsCustomActionBarActivity() {
    lateinit var informationType: WhatInformation

    override val isNavigationEnabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        if (bundle != null) {
            val title = bundle.getString("argument_title")

            setActionBarTitle(title!!)

            // Both extras are required. Without a title the !! above throws, and a missing or
            // wrongly typed value here makes the cast throw.
            informationType = bundle.get("argument_what_information") as WhatInformation
        } else {
            // Launching with no extras at all fails at once, before any layout is set.
            throw RuntimeException("You must define the title and the content informations of this activity")
        }

        when (informationType) {
            WhatInformation.BASE_EMPLACEMENT -> setContentView(R.layout.activity_more_informations_advices)
            WhatInformation.TURN_ON -> setContentView(R.layout.activity_more_informations_turn_on)
        }

        when (informationType) {
            WhatInformation.BASE_EMPLACEMENT -> {
                this.sectionLabel = "account"
                this.elementType = "account_advice"
            }
            WhatInformation.TURN_ON -> {
                this.sectionLabel = "pairing"
                this.elementType = "pairing_switch_on_know_more"
            }
        }
    }

    enum class WhatInformation {
        BASE_EMPLACEMENT,
        TURN_ON
    }

    companion object {
        const val defaultCode = 0
    }
}
