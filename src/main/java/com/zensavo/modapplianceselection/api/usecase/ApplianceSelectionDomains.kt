package com.zensavo.modapplianceselection.api.usecase

/**
 * The domain ids an appliance can still be selected in, as `AvailableDomainsFilter` gives them.
 */
typealias ApplianceSelectionDomains = List<String>
