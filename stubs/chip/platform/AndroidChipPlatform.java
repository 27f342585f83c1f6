// Stand-in for chip.platform.AndroidChipPlatform of the CHIP controller's Android platform layer (unpublished, a
// native device stack): the platform ChipBleConnectionManager is handed; the build's files call none of its members.
package chip.platform;

public class AndroidChipPlatform {
}
