/*
 * Capability universal ids are plain strings, interchangeable with any String.
 */
package com.zensavo.modiottuya.appliancecapabilities.model.shared

typealias ApplianceCapabilityUniversalId = String
