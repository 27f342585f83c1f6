/*
 * Exposes the HomeViewModel that the home action classes use to send user intents.
 */
package com.zensavo.dralalor.home

class HomeScreenActions(val viewModel: HomeViewModel) : HomeActions {

}
