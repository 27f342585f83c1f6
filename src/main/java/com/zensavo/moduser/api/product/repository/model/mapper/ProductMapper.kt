/*
 * Converts products in both directions between the shared Product model and the Realm-backed
 * DcpProduct model, copying field by field. Nested capacity, identifier, IoT and resource media
 * values are rebuilt as new objects of the target type. Lists become RealmList on the Realm side
 * and plain List on the shared side. The IoT source is held as text on the Realm side:
 * sourceToString produces that text, and toProduct turns it back into an enum by searching for the
 * value that produces it.
 */
package com.zensavo.moduser.api.product.repository.model.mapper

import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity
import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpIot
import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpProduct
import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia
import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpUserMedia
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Capacity
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Iot
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpCoupleId
import com.zensavo.moduser.api.user.repository.model.mapper.toCoupleId
import com.zensavo.moduser.api.user.repository.model.mapper.toResourceMedia

import io.realm.RealmList

/**
 * Builds a new DcpProduct; every null nested value or list on the Product side stays null rather
 * than becoming empty.
 */
fun Product.toDcpProduct(): DcpProduct {
    return DcpProduct().also {
        it.acquisitionDate = acquisitionDate
        it.appliance = appliance
        it.bleFirmwareVersion = bleFirmwareVersion
        // A new DcpCapacity is created so the Realm object does not share the shared-model
        // Capacity instance.
        it.capacity = capacity?.let { capacityParent ->
            DcpCapacity().also { capacityChild ->
                capacityChild.quantity = capacityParent.quantity
                capacityChild.unit = capacityParent.unit
            }
        }
        // Spreading the array into the RealmList constructor gives a RealmList with the same
        // elements in the same order.
        it.domains = domains?.let { RealmList(*(it.toTypedArray())) }
        it.externalId = externalId
        it.firmwareVersion = firmwareVersion
        it.identifier = identifier?.let { identifier -> DcpCoupleId(identifier.sourceSystem, identifier.functionalId) }
        it.iot = iot?.let { iotParent ->
            DcpIot().also { iotChild ->
                iotChild.functionalId = iotParent.functionalId
                // The enum is stored as its mapped string, not its name, so toProduct must reverse
                // it through sourceToString.
                iotChild.source = iotParent.source?.sourceToString()
                iotChild.thingType = iotParent.thingType
            }
        }
        it.kitchenwares = kitchenwares?.let { list -> RealmList(*list.toTypedArray()) }
        it.name = name
        // If resourceMedias is null, the setter receives null; otherwise each entry and its nested
        // media is copied into new Realm objects.
        it.setResourceMedias(resourceMedias?.map { resourceMediaParent ->
            DcpResourceMedia().also { resourceMediaChild ->
                resourceMediaChild.captionText = resourceMediaParent.captionText
                resourceMediaChild.captionTitle = resourceMediaParent.captionTitle
                resourceMediaChild.identifier = resourceMediaParent.identifier
                resourceMediaChild.setIsCover(resourceMediaParent.cover)
                resourceMediaChild.media = resourceMediaParent.media?.let { mediaParent ->
                    DcpUserMedia().also { mediaChild ->
                        mediaChild.key = mediaParent.key
                        mediaChild.original = mediaParent.original
                        mediaChild.thumbnail = mediaParent.thumbnail
                        mediaChild.type = mediaParent.type
                    }
                }
            }
        }?.let { list -> RealmList(*list.toTypedArray()) })
        it.serialNumber = serialNumber
        it.creationDate = creationDate
        it.modificationDate = modificationDate
    }
}

/**
 * The when is exhaustive, so a new Source value cannot compile without a branch; the strings must
 * stay distinct or the reverse lookup in toProduct picks the first match.
 */
fun Iot.Source.sourceToString(): String{
    return when(this){
        Iot.Source.BRANEREX -> "IOTROBART"
        Iot.Source.SEB -> "IOTHUB"
        Iot.Source.TUYA -> "IOTTUYA"
        Iot.Source.UNKNOWN -> "UNKNOWN"
    }
}

fun DcpProduct.toProduct(): Product {
    return Product().also {
        it.acquisitionDate = acquisitionDate
        it.appliance = appliance
        it.bleFirmwareVersion = bleFirmwareVersion
        it.capacity = capacity?.let { capacityParent ->
            Capacity(capacityParent.quantity, capacityParent.unit ?: "UNIT_32")
        }
        // toList copies the Realm list into a plain Kotlin list.
        it.domains = domains?.toList()
        it.externalId = externalId
        it.firmwareVersion = firmwareVersion
        it.identifier = identifier?.toCoupleId()
        it.iot = iot?.let { iotParent ->
            Iot().also { iotChild ->
                iotChild.functionalId = iotParent.functionalId
                // A stored string is matched against each enum's sourceToString text; for example
                // "IOTHUB" gives SEB, while an unmatched string gives UNKNOWN and null stays null.
                iotChild.source = iotParent.source?.let { Iot.Source.values().firstOrNull { source -> source.sourceToString() == iotParent.source } ?: Iot.Source.UNKNOWN
                }
                iotChild.thingType = iotParent.thingType
            }
        }
        it.kitchenwares = kitchenwares?.toList()
        it.name = name
        // Resource media conversion is delegated to the user module's toResourceMedia mapper.
        it.resourceMedias = resourceMedias?.map { resourceMedia ->
            resourceMedia.toResourceMedia()
        }
        it.serialNumber = serialNumber
        it.creationDate = creationDate
        it.modificationDate = modificationDate
    }
}
