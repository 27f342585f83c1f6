/*
 * Holds one choice's id and name; equality and hashing use only the id, so items with equal ids
 * match whatever their names.
 */
package com.zensavo.modscheduling.ui.configuration.core.view.choicelist.model

data class SchedulingChoiceAdapterData(val id: String?, val name: String?) {

    override fun equals(other: Any?): Boolean {
        if (other is SchedulingChoiceAdapterData) {
            return id.equals(other.id)
        }
        return false
    }

    override fun hashCode(): Int = id.hashCode()

}
