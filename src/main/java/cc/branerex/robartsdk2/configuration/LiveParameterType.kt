/*
 * Four live parameter kinds, whose ordinals follow declaration order from RE_EXPLORE to VOLUME.
 */
package cc.branerex.robartsdk2.configuration

enum class LiveParameterType {
    RE_EXPLORE, WET, SILENT, VOLUME
}
