/*
 * Callback contract for kitchenware list changes, selection changes and additions, using
 * star-projected lists.
 */
package com.zensavo.modapplianceselection.api.listener

interface UserKitchenwareChangeListener {

    fun onKitchenwareChanged(kitchenwares: List<*>)

    fun onKitchenwareSelectionChanged(kitchenwares: ArrayList<*>)

    fun onKitchenwareAdded(kitchenwares: ArrayList<*>)
}
