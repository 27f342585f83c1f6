package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

/**
 * Bloc d'actions de la page de tests TUYA.
 */
interface TuyaRobotTestCheckCheckMenuActions
