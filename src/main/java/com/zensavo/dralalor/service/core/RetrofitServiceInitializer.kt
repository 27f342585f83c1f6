/*
 * Declares an empty class with no members or behavior.
 */
package com.zensavo.dralalor.service.core

class RetrofitServiceInitializer
