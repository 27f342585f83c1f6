package cc.branerex.robartsdk2.retrofit.request

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.PriorityBlockingQueue

class BaseCommandRequestTest {
    private fun request(type: SDKRequestType, order: Int) =
        CommandRequest.builder().updateSdkRequestType(type).setOrder(order).build()

    @Test
    fun requestsSortByPriorityThenOrder() {
        // gets (priority 10) go before sets (priority 0); equal priorities keep their order
        val set = request(SDKSetRequestType.STOP, 0)
        val firstGet = request(SDKGetRequestType.STATUS, 1)
        val secondGet = request(SDKGetRequestType.ROBOT_ID, 2)
        assertEquals(1, set.compareTo(firstGet))
        assertEquals(-1, firstGet.compareTo(set))
        assertEquals(-1, firstGet.compareTo(secondGet))
        assertEquals(1, secondGet.compareTo(firstGet))
        assertEquals(0, firstGet.compareTo(request(SDKGetRequestType.STATUS, 1)))

        val queue = PriorityBlockingQueue<BaseCommandRequest<*>>(listOf(set, secondGet, firstGet))
        assertEquals(listOf(firstGet, secondGet, set), List(3) { queue.poll() })
    }
}
