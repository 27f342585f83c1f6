/*
 * Declares an empty class with no properties or behaviour.
 */
package com.zensavo.moduser.api.member.repository.model.sharedmodel

class MemberList {
}
