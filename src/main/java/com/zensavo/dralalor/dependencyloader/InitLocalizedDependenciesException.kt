package com.zensavo.dralalor.dependencyloader

/**
 * Thrown when the localized dependencies can't be initialized
 */
class InitLocalizedDependenciesException: RuntimeException()
