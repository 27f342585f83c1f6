/*
 * Tag under which the result fragment is found or added.
 */
package fr.o80.startactivityservice

internal const val TAG = "fr.o80.startactivityservice.startactivityfragment"
