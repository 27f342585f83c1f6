package com.calverex.sdk.home

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.ThingApiParams
import com.calverex.smart.home.sdk.bean.MemberWrapperBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GroupMemberBusinessTest {

    private val sent = mutableListOf<ThingApiParams>()
    private val business = object : GroupMemberBusiness() {
        override fun asyncRequest(params: ThingApiParams?, type: Class<*>?, listener: Business.ResultListener<*>?): Any? {
            sent += params!!
            return null
        }
    }

    @Test
    fun memberUpdateSendsOnlyTheGivenFields() {
        business.updateMember(MemberWrapperBean().apply {
            memberId = 11
            nickName = ""
            headPic = "p.png"
            customRoleId = 0L
        }, null)
        business.updateMember(MemberWrapperBean().apply { memberId = 12; role = 2; nickName = "Ann" }, null)

        val (first, second) = sent
        assertEquals(GroupMemberBusiness.legacyMemberUpdateApi, first.apiName)
        assertEquals("4.0", first.apiVersion)
        assertEquals(mapOf("memberId" to 11L, "headPic" to "p.png", "customRoleId" to 0L), first.postData)
        assertEquals(mapOf("memberId" to 12L, "role" to 2, "name" to "Ann"), second.postData)
    }
}
