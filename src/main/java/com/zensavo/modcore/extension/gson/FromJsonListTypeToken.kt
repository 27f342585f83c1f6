/*
 * TypeToken subclass that carries the generic type List<Any> for Gson.
 */
package com.zensavo.modcore.extension.gson

import com.google.gson.reflect.TypeToken

class FromJsonListTypeToken : TypeToken<List<Any>>()
