/*
 * Fixed check-in types, listed on the home screen in this order.
 */
package com.zenreria.zdzq.entity

class CoupleType(val type: String) {
    companion object {
        val data = listOf("运动", "阅读", "早睡", "约会").map(::CoupleType)
    }
}
