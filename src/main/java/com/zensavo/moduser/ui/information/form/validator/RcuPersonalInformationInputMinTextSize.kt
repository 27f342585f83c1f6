/*
 * The text constructor parameter is not kept as a property, and the body is empty.
 */
package com.zensavo.moduser.ui.information.form.validator

class RcuPersonalInformationInputMinTextSize(text: String) : FormValidator
