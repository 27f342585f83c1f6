/*
 * Defines the state, user intent and event types that the modules-version screen's MVI view model
 * and its view pass between them. The state holds a list of items, each with a module name, a
 * version and an optional commit-difference text. Both the item and the state define equality by
 * hand, so two states built from equal data compare equal. The intent and the event carry no data.
 */
package com.zensavo.dralalor.checkcheckmenu.page.modulesversion

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

interface ModulesVersionCheckCheckMenuContract {

    class ModulesVersionCheckCheckMenuState(val items: List<ModulesVersionCheckCheckMenuItem>) :
        MviState {
        class ModulesVersionCheckCheckMenuItem(
            val moduleName: String,
            val version: String,
            val commitsDifferenceDescription: String?
        ) {
            /**
             * Equal only to another item whose three fields all match; two null descriptions count
             * as equal, but a null and a non-null one do not.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is ModulesVersionCheckCheckMenuItem) {
                    return false
                }
                val item = other as ModulesVersionCheckCheckMenuItem?
                if (moduleName != item!!.moduleName) {
                    return false
                }
                if (version != item!!.version) {
                    return false
                }
                return if (commitsDifferenceDescription != item.commitsDifferenceDescription) {
                    false
                } else true
            }

            override fun hashCode(): Int {
                var result = moduleName.hashCode()
                result = 31 * result + version.hashCode()
                // A null description adds 0, which keeps the hash consistent with equals treating
                // two nulls as equal.
                result = 31 * result + if (commitsDifferenceDescription != null) commitsDifferenceDescription.hashCode() else 0
                return result
            }

            override fun toString(): String {
                return (
                    "ModulesVersionCheckCheckMenuItem(moduleName=" +
                        moduleName +
                        ", version=" +
                        version +
                        ", commitsDifferenceDescription=" +
                        commitsDifferenceDescription +
                        ")"
                    )
            }
        }

        /**
         * Compares the item lists element by element in order, so it depends on the item equals
         * above; the same items in a different order make a different state.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ModulesVersionCheckCheckMenuState) {
                return false
            }
            val state = other as ModulesVersionCheckCheckMenuState?
            return if (items != state!!.items) {
                false
            } else {
                true
            }
        }

        override fun hashCode(): Int {
            return items.hashCode()
        }

        override fun toString(): String {
            return "ModulesVersionCheckCheckMenuState(items=$items)"
        }
    }

    /**
     * It has no fields, so it cannot say which tile was clicked.
     */
    class ModulesVersionCheckCheckMenuUserIntent : MviUserIntent

    class ModulesVersionCheckCheckMenuEvent : MviEvent
}
