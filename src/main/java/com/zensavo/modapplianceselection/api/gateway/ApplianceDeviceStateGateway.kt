/*
 * Exposes appliance device states through a BehaviorSubject, so each new subscriber receives the
 * latest list first.
 */
package com.zensavo.modapplianceselection.api.gateway

import com.zensavo.modapplianceselection.api.data.ApplianceDeviceState
import io.reactivex.subjects.BehaviorSubject

interface ApplianceDeviceStateGateway {
    val deviceStateSubject: BehaviorSubject<List<ApplianceDeviceState>>
}
