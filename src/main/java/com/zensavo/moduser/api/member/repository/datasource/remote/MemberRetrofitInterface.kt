/*
 * Declares a Retrofit service interface with no endpoint methods.
 */
package com.zensavo.moduser.api.member.repository.datasource.remote

interface MemberRetrofitInterface {
}
