/*
 * Empty SalesForce config builder type, scoped by the @IotDsl marker.
 */
package com.zensavo.modiot.api.config

@IotDsl
class SalesForceConfigBuilder
