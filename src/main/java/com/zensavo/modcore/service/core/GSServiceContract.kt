package com.zensavo.modcore.service.core

/**
 * Common type of the core services (startup, locale, brand, domain).
 */
interface GSServiceContract
