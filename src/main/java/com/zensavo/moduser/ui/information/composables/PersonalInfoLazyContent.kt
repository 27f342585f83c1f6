/*
 * Fills a lazy list with the personal-information form. The order is a top spacer, then six form
 * items split by spacer calls, then a bottom spacer, a links row and a final spacer. The calls run
 * in display order, so reordering them reorders the screen. Every form item shares the same
 * profile state, editable flag and actions. Each item gets its own focus requester, and some items
 * also get the next item's requester or the focus manager.
 */
package com.zensavo.moduser.ui.information.composables

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import com.zensavo.moduser.ui.information.FormActionLambda
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract

class PersonalInfoLazyContent(
    val firstRequester: FocusRequester,
    val profileState: RcuPersonalInformationContract.RcuPersonInfoState.ProfileState,
    val editable: Boolean,
    val actions: FormActionLambda?,
    val secondRequester: FocusRequester,
    val thirdRequester: FocusRequester,
    val fourthRequester: FocusRequester,
    val fifthRequester: FocusRequester,
    val focusManager: FocusManager,
    val sixthRequester: FocusRequester,
    val firstText: String,
    val secondText: String,
    val thirdText: String
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        listScope.item { spacer24Top() }
        listScope.item {
            personalInfoItem1(
                firstRequester,
                profileState,
                editable,
                actions
            )
        }
        // This takes the list scope itself rather than running inside an item block like the other
        // calls.
        spacerBetweenTextField(listScope)
        listScope.item {
            personalInfoItem2(
                secondRequester,
                profileState,
                editable,
                actions
            )
        }
        spacerBetweenTextField(listScope)
        listScope.item {
            // Item 3 gets its own requester and also fourthRequester, the same instance that item
            // 4 uses as its own.
            personalInfoItem3(
                thirdRequester,
                fourthRequester,
                profileState,
                editable,
                actions
            )
        }
        spacerBetweenTextField(listScope)
        listScope.item {
            // In the same way, item 4 gets fifthRequester, which is item 5's own requester, plus
            // the focus manager that item 5 also receives.
            personalInfoItem4(
                fourthRequester,
                fifthRequester,
                profileState,
                editable,
                actions,
                focusManager
            )
        }
        spacerBetweenTextField(listScope)
        listScope.item {
            personalInfoItem5(
                fifthRequester,
                profileState,
                editable,
                actions,
                focusManager
            )
        }
        spacerBetweenTextField(listScope)
        listScope.item {
            personalInfoItem6(
                sixthRequester,
                profileState,
                editable,
                actions
            )
        }
        listScope.item { spacer24Bottom() }
        listScope.item {
            // The three constructor strings fill the legal, privacy and data-rights URL slots in
            // that order, and the links follow the same editable flag as the form.
            personalInfoLinks(
                enabled = editable,
                formAction = actions,
                legalUrl = firstText,
                privacyUrl = secondText,
                dataRightsUrl = thirdText
            )
        }
        listScope.item { spacer32() }
    }
}
