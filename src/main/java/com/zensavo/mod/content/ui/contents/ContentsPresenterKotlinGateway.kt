/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package com.zensavo.mod.content.ui.contents

class ContentsPresenterKotlinGateway
