package com.zensavo.dralalor.iot.tuya

/**
 * Each entry becomes at most one command, and entries that match no subclass are dropped; the
 * result follows map iteration order.
 */
fun Map<String, Any>.toTuyaCommands(): List<TuyaCommand> {
  return this.mapNotNull { (key, value) ->
    TuyaCommand::class.sealedSubclasses.find { kClass ->
      if (kClass.isData) {
        try {
          // Builds the data class from the raw value; a type mismatch throws and is swallowed, so
          // only a matching key accepts it.
          val instance = kClass.constructors.first().call(value)
          if (instance.dpIdentifierName == key) return@mapNotNull instance
        } catch (e: Exception) {
        }
        // A data class that did not match by key rejects the entry here.
        false
      } else {
        // Non data classes are matched through the identifier of their first object subclass
        kClass.sealedSubclasses.firstOrNull()?.objectInstance?.dpIdentifierName == key
      }
    }?.sealedSubclasses?.find {
      (it.objectInstance?.value == value)
    }?.objectInstance
  }
}

inline fun <reified T : TuyaCommand> List<TuyaCommand>.getValue(): T? {
  // Returns the first command of type T, or null when the list holds none.
  return mapNotNull { it as? T }.firstOrNull()
}
