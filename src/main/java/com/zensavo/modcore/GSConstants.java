/*
 * Empty public class; it declares no constants or other members.
 */
package com.zensavo.modcore;

public class GSConstants {
}
