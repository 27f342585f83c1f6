/*
 * Exposes the items a component lets the user select, typed as Any.
 */
package com.zensavo.dralalor.map.permanent.interfaces

interface PermanentMapSelectableComponent {
	val selectableItems: List<Any>
}
