/*
 * Declares no members, so it holds no state and adds no behaviour.
 */
package com.norvavo.android.dialog;

public class LoginDialogWrapper{
}
