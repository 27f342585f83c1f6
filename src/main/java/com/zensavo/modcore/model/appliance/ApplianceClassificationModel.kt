/*
 * Contract exposing an identifier and a type identifier as read-only strings.
 */
package com.zensavo.modcore.model.appliance

interface ApplianceClassificationModel {

    val id: String

    val typeId: String
}
