/*
 * Declares an empty interface that places no obligations on implementers.
 */
package com.zensavo.moduser.api.member.repository

interface MemberRepository {
}
