/*
 * A BiFunction for RxJava combining operators such as zip that passes the detail data and
 * kitchenware data on as one Pair, first and second in order, unchanged.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail

import com.zensavo.modapplianceselection.ui.screens.appliancedetail.bean.ApplianceDetailData
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.view.KitchenwareView

import io.reactivex.functions.BiFunction

private class ApplianceDetailZipFunction : BiFunction<ApplianceDetailData, KitchenwareView.KitchenwareViewData, Pair<ApplianceDetailData, KitchenwareView.KitchenwareViewData>> {
    override fun apply(t1: ApplianceDetailData, t2: KitchenwareView.KitchenwareViewData): Pair<ApplianceDetailData, KitchenwareView.KitchenwareViewData> {
        return Pair(t1, t2)
    }
}
