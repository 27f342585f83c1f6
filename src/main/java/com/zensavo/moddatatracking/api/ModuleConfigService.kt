package com.zensavo.moddatatracking.api

/**
 * FenlaVel module configuration interface
 */
interface ModuleConfigService
