/*
 * Declares an empty class with no members, constructor or behavior.
 */
package com.zensavo.moduser.api.network.interceptor

class AuthHttpClientBuilder
