/*
 * Declares an empty class with no members, constructor or behavior.
 */
package com.zensavo.modchartev2

class OrientationIssueWorkaround
