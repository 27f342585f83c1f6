/*
 * Plain Throwable subclass whose only state is the message passed in.
 */
package com.zensavo.modiot.api.rx.exception

class AttachPoliciesException(message:String) : Throwable(message)
