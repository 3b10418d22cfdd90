// Stand-in for the magicshow camera library's filter types (the library is not served here).
package com.zero.magicshow.core.filter.utils

enum class MagicFilterType { NONE, ROMANCE, SWEETS, WARM }
