/*
 * Empty interface with no members declared.
 */
package com.zensavo.modiottuya.scheduling

interface TuyaScheduleSettingsMapper {
}
