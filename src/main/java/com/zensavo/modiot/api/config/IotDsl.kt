/*
 * Marks DSL builders so nested lambdas cannot call outer receivers implicitly.
 */
package com.zensavo.modiot.api.config

@DslMarker
annotation class IotDsl
