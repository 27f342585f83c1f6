/*
 * Applies one of several small stream mappings for the appliance detail screen, chosen by kind.
 * The input must have the type that kind casts it to, or invoke throws ClassCastException.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail

import android.app.Activity

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.ui.screens.selectionv3.ApplianceSelectionV3ActivityForResultHelper
import com.zensavo.modnavigation.bean.GoToActivityResult

import com.zensavo.aspitefal.R

import io.reactivex.Maybe
import io.reactivex.rxkotlin.toObservable

import timber.log.Timber

// Shared function object; kind selects which mapping is applied to the input.
internal class DetailActionFunction(private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(input: Any?): Any =
        when(kind) {
            // True for any edition type other than NONE.
            0 -> input as ApplianceSelectionV3ApplianceDetailPresenter.EditionType != ApplianceSelectionV3ApplianceDetailPresenter.EditionType.NONE
            1 -> (input as GoToActivityResult).resultCode == Activity.RESULT_OK
            2 -> ApplianceSelectionV3ActivityForResultHelper.parseResult((input as GoToActivityResult).data)
            3 -> (input as List<Any>).toObservable()
            // Logs the throwable; the result is Unit, since Timber.e returns nothing.
            4 -> Timber.e(input as Throwable)
            // Makes the same choice as DeleteProductCallable: true selects the IoT warning.
            5 -> if (input as Boolean) R.string.applianceselection_detail_delete_product_warning_iot else R.string.applianceselection_detail_delete_product_warning
            else -> (input as Appliance).firstDomainId?.let { Maybe.just(it) } ?: Maybe.empty<String>()
        }
}
