/*
 * Holds an empty class that declares no members or behavior.
 */
package com.zensavo.dralalor.components.realmmodule

class RealmUtils
