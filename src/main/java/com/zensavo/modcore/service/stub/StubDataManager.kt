/*
 * Empty class whose only member is an empty companion object.
 */
package com.zensavo.modcore.service.stub

class StubDataManager {
	companion object
}
