/*
 * Marker interface with no members, implemented by the form validator classes.
 */
package com.zensavo.moduser.ui.information.form.validator

interface FormValidator
