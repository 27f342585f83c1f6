/*
 * Declares an empty singleton object, with no state or members.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex

object BranerexIotCommunicationRemoteDataSource
