package com.zensavo.dralalor.utils

/**
 * Declares no members; it carries no behaviour of its own.
 */
class PermissionUtils
