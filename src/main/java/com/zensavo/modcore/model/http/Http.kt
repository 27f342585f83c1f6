/*
 * Declares an empty Http class with an empty nested Header class.
 */
package com.zensavo.modcore.model.http

class Http {
    class Header
}
