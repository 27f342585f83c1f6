package com.zensavo.mod_android_sav.navigation;

/**
 * Empty type with no members; it only reserves the name in this package.
 */
public class SavNavigator {
}
