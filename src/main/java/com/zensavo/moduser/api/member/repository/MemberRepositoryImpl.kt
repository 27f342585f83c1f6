/*
 * Implements the empty MemberRepository and keeps the given MemberRemoteDataSource in a private
 * property.
 */
package com.zensavo.moduser.api.member.repository

import com.zensavo.moduser.api.member.repository.datasource.remote.MemberRemoteDataSource

class MemberRepositoryImpl(private val remoteDataSource: MemberRemoteDataSource) : MemberRepository {

}
