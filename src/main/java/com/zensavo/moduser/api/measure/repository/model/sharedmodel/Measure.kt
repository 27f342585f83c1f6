/*
 * Declares an empty class with no properties or behaviour.
 */
package com.zensavo.moduser.api.measure.repository.model.sharedmodel

class Measure {
}
