package com.zensavo.modconfiguration.api.repository.local

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpCapacity
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpConfiguration
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpDefaultAppliance
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpDomain
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpLocalization
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpMarket
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpSpecificField
import io.realm.annotations.RealmModule

/**
 * Schema of the configuration database: the DCP configuration classes.
 */
@RealmModule(
    library = true,
    classes = [
        DcpConfiguration::class,
        DcpMarket::class,
        DcpLocalization::class,
        DcpDefaultAppliance::class,
        DcpCapacity::class,
        DcpDomain::class,
        DcpSpecificField::class
    ]
)
class ConfigurationRealmModule
