package com.zensavo.modapplianceselection.ui.screens.ownedappliance.service

/**
 * Service contract for owned appliances. It declares no members yet.
 */
interface OwnedApplianceService {
}
