/*
 * Declares no members; LegalLocalDataSourceImpl does all the Realm access itself.
 */
package com.zensavo.moddatatracking.api.legal.local

interface LegalLocalDataSource
