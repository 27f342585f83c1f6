/*
 * Declares an interface with no members, so implementers define nothing.
 */
package com.zensavo.dralalor.maintenance.detail

interface MaintenanceDetailStringResProducer
