/*
 * FormValidator implementation that declares no checks and holds no state.
 */
package com.zensavo.moduser.ui.information.form.validator

class RcuPersonalInformationInputDateInvalid : FormValidator
