/*
 * Abstract base type whose subclasses each supply a label string.
 */
package com.zensavo.modtooltips.model

abstract class HelpMeToUseType {
    abstract val label: String
}
