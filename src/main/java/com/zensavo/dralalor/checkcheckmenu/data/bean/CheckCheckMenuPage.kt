/*
 * Holds a page title together with the class used for its content.
 */
package com.zensavo.dralalor.checkcheckmenu.data.bean

class CheckCheckMenuPage(val title: String, val contentFragment: Class<*>) {
}
