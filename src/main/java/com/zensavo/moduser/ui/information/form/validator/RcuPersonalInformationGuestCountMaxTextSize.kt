/*
 * FormValidator implementation with an empty body and no state.
 */
package com.zensavo.moduser.ui.information.form.validator

class RcuPersonalInformationGuestCountMaxTextSize : FormValidator
