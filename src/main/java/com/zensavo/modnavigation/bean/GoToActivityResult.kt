/*
 * Carries an activity result's request code, result code and optional returned intent.
 */
package com.zensavo.modnavigation.bean

import android.content.Intent

data class GoToActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?)
