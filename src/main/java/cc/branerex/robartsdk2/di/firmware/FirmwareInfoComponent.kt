/*
 * Empty class with no members, state or behavior.
 */
package cc.branerex.robartsdk2.di.firmware

class FirmwareInfoComponent {
}
