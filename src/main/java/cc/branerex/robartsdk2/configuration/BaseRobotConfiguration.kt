/*
 * Abstract robot configuration, typed by its host configuration and by a builder that refers to
 * its own type.
 */
package cc.branerex.robartsdk2.configuration

abstract class BaseRobotConfiguration<U : BaseHostConfiguration, B : BaseRobotConfiguration.BaseConfigBuilder<*, B>> :
    Configuration<U> {
    abstract class BaseConfigBuilder<T : BaseRobotConfiguration<*, B>, B : BaseConfigBuilder<T, B>>
}
