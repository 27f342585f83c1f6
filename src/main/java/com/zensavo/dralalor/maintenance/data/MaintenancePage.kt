/*
 * Describes one step of a maintenance workflow as resource ids plus two flags, cleaning step and
 * replacement step. Parcelable is implemented by hand so a page can travel in a Parcel. The
 * companion invoke folds many alternative parameter names into the five fields. CREATOR must read
 * the values back in exactly the order writeToParcel writes them.
 */
package com.zensavo.dralalor.maintenance.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MaintenancePage (
    @StringRes val title: Int?,
    @DrawableRes val image: Int,
    @StringRes val text: Int,
    val isCleaningStep: Boolean,
    val isReplacementStep: Boolean
): Parcelable {
    /**
     * This returns zero because the page holds no file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null title is written as 0, and createFromParcel turns 0 back into null, so a title id
        // of 0 and a missing title look the same after the round trip.
        dest.writeInt(title ?: 0)
        dest.writeInt(image)
        dest.writeInt(text)
        // Booleans travel as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (isCleaningStep) 1 else 0)
        dest.writeInt(if (isReplacementStep) 1 else 0)
    }

    /**
     * invoke takes the first non-null id in its listed order, so stringTitle = 5 with itemTitle =
     * 7 gives title 5. If every image or text argument is null, that field falls back to 0, while
     * title stays null. Each flag is the OR of its group, so any single true argument sets it.
     */
    companion object {
        /**
         * The models are written against other versions of this class, which name the same five
         * fields differently (title, image, text, then the cleaning-step and replacement-step flags,
         * in that order); each call uses one version's names, the flags it leaves out are false.
         */
        operator fun invoke(
            title: Int? = null, image: Int? = null, text: Int? = null,
            stringTitle: Int? = null, labelTitleRes: Int? = null, itemTitle: Int? = null, itemLabel: Int? = null,
            stepImage: Int? = null, illustrationRes: Int? = null, pageIcon: Int? = null, imageRes: Int? = null,
            stepText: Int? = null, legendRes: Int? = null, pageInstruction: Int? = null, stepDescription: Int? = null,
            promptNavigation: Boolean = false, confirmUnlockValue: Boolean = false,
            isDoneStep: Boolean = false, isFirstStep: Boolean = false,
            isTimerValidationVisible: Boolean = false, isPageNumberVisible: Boolean = false,
            isTransitionShown: Boolean = false, hasToolIllus: Boolean = false,
            needInformation: Boolean = false, menuVisible: Boolean = false,
            requestUpdateDeviceState: Boolean = false, isResetStep: Boolean = false,
            isVisibleFromIndex: Boolean = false, isDryingStep: Boolean = false,
            isVisibleDescription: Boolean = false, isVisibleInteractions: Boolean = false,
            isWithActionIcon: Boolean = false, isAlertMessage: Boolean = false
        ) = MaintenancePage(
            title ?: stringTitle ?: labelTitleRes ?: itemTitle ?: itemLabel,
            image ?: stepImage ?: illustrationRes ?: pageIcon ?: imageRes ?: 0,
            text ?: stepText ?: legendRes ?: pageInstruction ?: stepDescription ?: 0,
            promptNavigation || isDoneStep || isTimerValidationVisible || isTransitionShown || needInformation ||
                requestUpdateDeviceState || isVisibleFromIndex || isVisibleDescription || isWithActionIcon,
            confirmUnlockValue || isFirstStep || isPageNumberVisible || hasToolIllus || menuVisible ||
                isResetStep || isDryingStep || isVisibleInteractions || isAlertMessage
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<MaintenancePage> {
            // The reads follow the write order of title, image, text, cleaning flag and
            // replacement flag; reordering either side shifts every later value.
            override fun createFromParcel(parcel: Parcel): MaintenancePage {
                return MaintenancePage(
                    parcel.readInt().takeIf { it != 0 },
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MaintenancePage?> {
                return arrayOfNulls(size)
            }

        }
    }
}
