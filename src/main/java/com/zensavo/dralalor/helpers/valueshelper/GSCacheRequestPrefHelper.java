package com.zensavo.dralalor.helpers.valueshelper;

/**
 * Inherits all static preference helpers; adds nothing.
 */
public class GSCacheRequestPrefHelper extends GSGenericPrefHelper {

}
