package com.zensavo.dralalor.maintenance.data

/** Marks a class that tests may subclass (MaintenanceS580). */
annotation class OpenForTesting
