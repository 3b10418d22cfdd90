// Stand-in for LitePal's model base class (not served here): its rows live in org.litepal.LitePal's store.
package org.litepal.crud

import org.litepal.LitePal

open class LitePalSupport {
    fun save(): Boolean = LitePal.insert(this)

    fun update(id: Long): Int = LitePal.update(this, id)

    /**
     * Needs a field named id on the model; LitePal's own delete uses the id it keeps internally
     * from save.
     */
    fun delete(): Int = LitePal.delete(this)
}
