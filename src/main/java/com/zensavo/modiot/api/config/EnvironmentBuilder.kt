/*
 * Empty environment builder type, marked with @IotDsl to scope DSL receivers.
 */
package com.zensavo.modiot.api.config

@IotDsl
class EnvironmentBuilder
