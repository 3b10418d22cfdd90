/*
 * A stored LitePal row; save fills in id, and delete finds the row by it.
 */
package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

/** A check-in goal of one CoupleType; isDaka once it is checked in. */
class CheckInModel : LitePalSupport() {
    var id: Long = 0
    var titele = ""
    var mark = ""
    var type = ""
    var isDaka = false
}
