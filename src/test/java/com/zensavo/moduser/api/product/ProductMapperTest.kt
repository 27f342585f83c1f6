package com.zensavo.moduser.api.product

import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpIot
import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpProduct
import com.zensavo.moduser.api.product.repository.model.mapper.toDcpProduct
import com.zensavo.moduser.api.product.repository.model.mapper.toProduct
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Capacity
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Iot
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import com.zensavo.moduser.api.product.repository.model.sharedmodel.ResourceMedia
import com.zensavo.moduser.api.product.repository.model.sharedmodel.UserMedia
import com.zensavo.moduser.api.user.repository.model.sharedmodel.CoupleId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ProductMapperTest {

    @Test
    fun userProductSurvivesTheTripThroughItsStoredForm() {
        val product = Product().apply {
            name = "Living room"
            appliance = "RG7975"
            domains = listOf("VACUUM")
            identifier = CoupleId("IOTTUYA", "f-42")
            capacity = Capacity(0.5f, "LITER")
            iot = Iot("thing-1", Iot.Source.TUYA).apply { thingType = "robot" }
            resourceMedias = listOf(ResourceMedia().apply {
                identifier = "m1"
                cover = true
                media = UserMedia().apply { key = "k"; original = "https://127.0.0.1/o.png" }
            })
        }

        val stored = product.toDcpProduct()
        assertEquals("IOTTUYA", stored.iot!!.source)
        assertTrue(stored.resourceMedias!![0].isCover)

        val back = stored.toProduct()
        assertEquals("Living room", back.name)
        assertEquals(listOf("VACUUM"), back.domains)
        assertEquals(CoupleId("IOTTUYA", "f-42"), back.identifier)
        assertEquals(Capacity(0.5f, "LITER"), back.capacity)
        assertEquals(product.iot, back.iot)
        assertEquals("https://127.0.0.1/o.png", back.resourceMedias!![0].media!!.original)
        assertTrue(back.resourceMedias!![0].cover)
    }

    @Test
    fun unknownIotSourceAndMissingCapacityUnitFallBack() {
        val stored = DcpProduct().apply {
            iot = DcpIot().apply { source = "SOMETHING_ELSE" }
        }
        val back = stored.toProduct()
        assertEquals(Iot.Source.UNKNOWN, back.iot!!.source)
        assertNull(back.capacity)
    }
}
