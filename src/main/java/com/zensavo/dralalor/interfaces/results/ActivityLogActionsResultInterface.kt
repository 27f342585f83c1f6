/*
 * Empty marker interface; declares no callbacks for implementers to provide.
 */
package com.zensavo.dralalor.interfaces.results

interface ActivityLogActionsResultInterface
