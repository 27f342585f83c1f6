package com.zensavo.modimageloader.bean

import com.zensavo.modimageloader.bean.RequestedSize.Dimensions
import com.zensavo.modimageloader.bean.RequestedSize.Placeholder
import java.util.EnumMap

/**
 * Class Resolution used to specify specific resolutions for specific resolution types
 */
class Resolution(
    low: Placeholder,
    quarter: Dimensions,
    third: Dimensions,
    half: Dimensions,
    full: Dimensions
) {
    /**
     * An EnumMap iterates in declaration order, from LOW to FULL.
     */
    val sizes = EnumMap<ResolutionType, RequestedSize>(ResolutionType::class.java)

    /**
     * ResolutionType corresponding to the resolution size <br></br>
     * We have LOW, QUARTER, THIRD, HALF and FULL, each with its priority.
     */
    enum class ResolutionType private constructor(val priority: Int) {

        // Priority rises with size, and the declaration order matches the priority order.
        LOW(1),
        QUARTER(2),
        THIRD(3),
        HALF(4),
        FULL(5)

    }


    /**
     * Every type receives a size here, so sizes.get never returns null for any ResolutionType. LOW
     * is always a Placeholder and the others are always Dimensions.
     */
    init {
        this.sizes.put(ResolutionType.LOW, low)
        this.sizes.put(ResolutionType.QUARTER, quarter)
        this.sizes.put(ResolutionType.THIRD, third)
        this.sizes.put(ResolutionType.HALF, half)
        this.sizes.put(ResolutionType.FULL, full)
    }

    /**
     * Lists each type with the size mapped to it, using the data class toString of each entry.
     */
    override fun toString(): String {
        return "Resolution{" +
                "LOW = " + sizes.get(ResolutionType.LOW) +
                ", QUARTER = " + sizes.get(ResolutionType.QUARTER) +
                ", THIRD = " + sizes.get(ResolutionType.THIRD) +
                ", HALF = " + sizes.get(ResolutionType.HALF) +
                ", FULL = " + sizes.get(ResolutionType.FULL) +
                '}'
    }

}
