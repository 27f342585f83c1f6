/*
 * Bundles one activity result with the request code that started it.
 */
package fr.o80.startactivityservice

import android.content.Intent

data class Result(val requestCode: Int, val resultCode: Int, val data: Intent?)
