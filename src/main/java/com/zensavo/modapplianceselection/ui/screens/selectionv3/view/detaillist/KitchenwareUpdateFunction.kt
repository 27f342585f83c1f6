/*
 * Builds the RxJava chains that turn an appliance into kitchenware data. From an Appliance it
 * loads the group's kitchenware list, keeps the selectable entries and hands them to a second
 * instance of itself. That instance gets the user's kitchenware keys, or the preselected keys when
 * there is no appliance id. It then runs them through two ApplianceBatchFunction steps over that
 * list. Which step an instance performs is fixed by its constructor.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist

import app.lambdas.ApplianceBatchFunction
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Function used to retrieve kitchenwares
 */
// mode 1 maps an appliance to its kitchenware counts, mode 0 maps the selectable kitchenware list
class KitchenwareUpdateFunction : Function1<Any?, Any> {

    /**
     * Set by constructor argument order alone: applianceId first gives 0, presenter first gives 1.
     */
    private val mode: Int
    private val presenter: ApplianceSelectionV3ApplianceDetailListPresenter
    private val applianceId: String?
    private val preselectedKeys: List<String>

    constructor(applianceId: String?, presenter: ApplianceSelectionV3ApplianceDetailListPresenter, preselectedKeys: List<String>) : super() {
        this.mode = 0
        this.presenter = presenter
        this.applianceId = applianceId
        this.preselectedKeys = preselectedKeys
    }

    constructor(presenter: ApplianceSelectionV3ApplianceDetailListPresenter, applianceId: String?, preselectedKeys: List<String>) : super() {
        this.mode = 1
        this.presenter = presenter
        this.applianceId = applianceId
        this.preselectedKeys = preselectedKeys
    }

    override fun invoke(input: Any?): Any = when (mode) {
        0 -> {
            // Mode 0 requires a List input, and any other type throws a ClassCastException here.
            val list = input as List<*>
            val single = if (applianceId != null) {
                presenter.api.getUserKitchenwares(applianceId, null)
                    .map { userKitchenwares -> userKitchenwares.map { it.kitchenwareKey } }
            } else {
                // With no appliance id, no request is made and the caller's preselected keys are
                // used instead.
                Single.just(preselectedKeys)
            }
            // Both steps are built on the same list, and each receives the previous value in turn.
            single
                .map { ApplianceBatchFunction(list, 11).invoke(it) }
                .map { ApplianceBatchFunction(list, 12).invoke(it) }
        }
        else -> {
            // The non-zero mode requires an Appliance input.
            val appliance = input as Appliance
            val applianceGroupId = appliance.applianceGroup?.id
            if (applianceGroupId != null) {
                // The selectable kitchenware only (the step SummaryResultMapperFunction 3 holds, out)
                presenter.api.getKitchenwareList(applianceGroupId, null)
                    .map { kitchenwareList -> kitchenwareList.filter { it.isSelectable == true } }
                    .flatMap { KitchenwareUpdateFunction(applianceId, presenter, preselectedKeys).invoke(it) as Single<*> }
                    .toMaybe()
            } else {
                // Without a group id the Maybe completes with no value, so nothing is emitted
                // downstream.
                Maybe.empty<Any>()
            }
        }
    }

}
