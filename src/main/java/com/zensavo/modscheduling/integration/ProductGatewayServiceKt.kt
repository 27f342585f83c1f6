/*
 * An empty class with no members, state or behaviour.
 */
package com.zensavo.modscheduling.integration

class ProductGatewayServiceKt {
}
