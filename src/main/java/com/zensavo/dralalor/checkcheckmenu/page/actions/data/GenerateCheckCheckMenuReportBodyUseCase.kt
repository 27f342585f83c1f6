/*
 * Contract for building the report body as one String.
 */
package com.zensavo.dralalor.checkcheckmenu.page.actions.data

import io.reactivex.internal.operators.single.SingleMap

interface GenerateCheckCheckMenuReportBodyUseCase {

    operator fun invoke(): SingleMap<*, String>

}
