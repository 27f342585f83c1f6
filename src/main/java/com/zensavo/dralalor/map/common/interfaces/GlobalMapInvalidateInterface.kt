/*
 * Marker interface with no members, so implementing it requires nothing.
 */
package com.zensavo.dralalor.map.common.interfaces

interface GlobalMapInvalidateInterface
