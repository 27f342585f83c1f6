/*
 * MVP contract: the view reports whether it is attached and renders items, and the presenter loads
 * them on request.
 */
package com.zensavo.mod_android_sav.view.sav

import com.zensavo.mod_android_sav.view.sav.adapter.data.SavItem

interface GSSavContract {

    interface View {

        fun isAttached(): Boolean

        fun showSavItems(savItems: ArrayList<SavItem>)

    }

    interface Presenter {

        fun loadSavObjects()

    }

}
