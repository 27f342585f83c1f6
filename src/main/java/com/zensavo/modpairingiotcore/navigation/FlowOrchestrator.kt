/*
 * Holds the navigation state of one pairing flow and parcels it so it can be restored later. It is
 * built from a start page key and a page map. It tracks a step index per page key, the current
 * page key and configuration, and a consecutive error count per key. writeToParcel and CREATOR
 * must write and read these values in the same order. Apart from the two constructor values, every
 * field is a public var; at creation only the start page's index and currentPageKey are set.
 */
package com.zensavo.modpairingiotcore.navigation

import android.os.Parcel
import android.os.Parcelable
import com.zensavo.modpairingiotcore.navigation.bean.PageConfiguration
import kotlin.jvm.JvmField

class FlowOrchestrator(val startPageKey: String, val pages: Map<String, PageConfiguration>) : Parcelable {

    /**
     * Step index per page key; the init block seeds only the start page.
     */
    var pageIndices: MutableMap<String, Int> = mutableMapOf()
    var currentPageKey: String? = startPageKey
    var currentPageConfiguration: PageConfiguration? = null
    /**
     * Consecutive error count per error key; getErrorCount reads a missing key as 0.
     */
    var errorsCountPageInARow: MutableMap<String, Int> = mutableMapOf()

    init {
        val startPage = pages[startPageKey]
        // Initialise the main step counter if the first page is a main step page.
        if (startPage?.isMainStep == true) {
            pageIndices[startPageKey] = 0
        } else {
            pageIndices[startPageKey] = -1
        }
    }

    fun getErrorCount(errorKey: String): Int =
        errorsCountPageInARow[errorKey] ?: 0

    override fun describeContents(): Int = 0

    /**
     * Order is start key, page count and pairs, index count and pairs, current key, current
     * configuration, then error count and pairs; createFromParcel reads in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startPageKey)
        parcel.writeInt(pages.size)
        for ((key, value) in pages) {
            parcel.writeString(key)
            parcel.writeParcelable(value, flags)
        }
        parcel.writeInt(pageIndices.size)
        for ((key, value) in pageIndices) {
            parcel.writeString(key)
            parcel.writeInt(value)
        }
        parcel.writeString(currentPageKey)
        parcel.writeParcelable(currentPageConfiguration, flags)
        parcel.writeInt(errorsCountPageInARow.size)
        for ((key, value) in errorsCountPageInARow) {
            parcel.writeString(key)
            parcel.writeInt(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlowOrchestrator> = object : Parcelable.Creator<FlowOrchestrator> {
            override fun createFromParcel(`in`: Parcel): FlowOrchestrator {
                // The non-null assertion throws if a null start key was parcelled; every map key
                // read below is asserted the same way.
                val startPageKey = `in`.readString()!!
                var readPages: MutableMap<String, PageConfiguration> = LinkedHashMap()
                var count = `in`.readInt()
                for (i in 0..count - 1) {
                    val key = `in`.readString()!!
                    val value = `in`.readParcelable<PageConfiguration>(PageConfiguration::class.java.classLoader)!!
                    readPages[key] = value
                }

                var readPageIndices: MutableMap<String, Int> = LinkedHashMap()
                count = `in`.readInt()
                for (i in 0..count - 1) {
                    val key = `in`.readString()!!
                    val value = `in`.readInt()
                    readPageIndices[key] = value
                }
                val currentPageKey = `in`.readString()
                val currentPageConfiguration = `in`.readParcelable<PageConfiguration>(PageConfiguration::class.java.getClassLoader())
                var readErrorsCount: MutableMap<String, Int> = LinkedHashMap()
                count = `in`.readInt()
                for (i in 0..count - 1) {
                    val key = `in`.readString()!!
                    val value = `in`.readInt()
                    readErrorsCount[key] = value
                }
                // The constructor reruns init and seeds the start index, but the next line
                // replaces pageIndices with the parcelled map, so the restored indices win.
                val orchestrator = FlowOrchestrator(startPageKey, readPages)
                orchestrator.pageIndices = readPageIndices
                orchestrator.currentPageKey = currentPageKey
                orchestrator.currentPageConfiguration = currentPageConfiguration
                orchestrator.errorsCountPageInARow = readErrorsCount
                return orchestrator
            }

            override fun newArray(size: Int): Array<FlowOrchestrator?> = arrayOfNulls(size)
        }
    }

    /**
     * Counts pages flagged isMainStep; map keys are unique, so pages A (main), B and C (main) give
     * 2.
     */
    fun countMainSteps(): Int {
        val mainSteps: MutableMap<String, PageConfiguration> = mutableMapOf()
        pages.forEach { (key, pageConfiguration) ->
            if (pageConfiguration.isMainStep) {
                mainSteps[key] = pageConfiguration
            }
        }

        return mainSteps.size
    }

}
