/*
 * FormValidator implementation with an empty body and no stored state.
 */
package com.zensavo.moduser.ui.information.form.validator

class RcuPersonalInformationInputGuestCountFormat : FormValidator
