/*
 * Marker interface with no members, implemented by EventRepositoryImpl.
 */
package com.zensavo.moddatatracking.api.data

interface EventRepository
