/*
 * Contract for supplying the ordered list of debug menu pages.
 */
package com.zensavo.dralalor.checkcheckmenu.data

import com.zensavo.dralalor.checkcheckmenu.data.bean.CheckCheckMenuPage

interface GetCheckCheckMenuPagesUseCase {
    operator fun invoke(): ArrayList<CheckCheckMenuPage>
}
