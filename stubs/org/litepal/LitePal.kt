// Stand-in for LitePal (not served here): a small store over android.database.sqlite,
// a table per model class and a column per field; booleans are stored as 1/0.
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import java.lang.reflect.Field
import java.lang.reflect.Modifier

object LitePal {
    private lateinit var db: SQLiteDatabase
    private val tables = mutableSetOf<String>()

    fun initialize(context: Context) {
        // A fixed file name; LitePal itself takes the database name and version from litepal.xml.
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null)
        tables.clear()
    }

    private fun fields(cls: Class<*>): List<Field> = cls.declaredFields
        .filter { !Modifier.isStatic(it.modifiers) }.onEach { it.isAccessible = true }

    private fun table(cls: Class<*>): String {
        if (tables.add(cls.simpleName)) db.execSQL("CREATE TABLE IF NOT EXISTS ${cls.simpleName} (id INTEGER PRIMARY KEY AUTOINCREMENT" +
            fields(cls).filter { it.name != "id" }.joinToString("") { ", ${it.name} " + if (it.type == String::class.java) "TEXT" else "INTEGER" } + ")")
        return cls.simpleName
    }

    private fun values(model: Any) = ContentValues().apply {
        fields(model.javaClass).filter { it.name != "id" }.forEach {
            // Every Number is stored as a whole long, so float and double fields lose their
            // fraction; LitePal proper keeps them in real columns.
            when (val v = it.get(model)) {
                is Boolean -> put(it.name, v)
                is Number -> put(it.name, v.toLong())
                else -> put(it.name, v?.toString())
            }
        }
    }

    internal fun insert(model: Any): Boolean {
        val id = db.insert(table(model.javaClass), null, values(model))
        fields(model.javaClass).find { it.name == "id" }?.setLong(model, id)
        return id != -1L
    }

    /**
     * Writes every field, defaults included; LitePal's own update(id) skips fields that still hold
     * their default value.
     */
    internal fun update(model: Any, id: Long) = db.update(table(model.javaClass), values(model), "id = ?", arrayOf("$id"))

    internal fun delete(model: Any) = db.delete(table(model.javaClass), "id = ?", arrayOf("${fields(model.javaClass).first { it.name == "id" }.getLong(model)}"))

    private fun <T> query(cls: Class<T>, where: String?, args: Array<out String?>?): MutableList<T> =
        db.query(table(cls), null, where, args, null, null, "id").use { c ->
            MutableList(c.count) {
                c.moveToNext()
                cls.getDeclaredConstructor().newInstance().also { model ->
                    fields(cls).forEach {
                        val i = c.getColumnIndexOrThrow(it.name)
                        it.set(model, when (it.type) {
                            String::class.java -> c.getString(i)
                            Boolean::class.javaPrimitiveType -> c.getInt(i) == 1
                            Int::class.javaPrimitiveType -> c.getInt(i)
                            else -> c.getLong(i)
                        })
                    }
                }
            }
        }

    fun <T> find(cls: Class<T>, id: Long): T? = query(cls, "id = ?", arrayOf("$id")).firstOrNull()

    fun <T> findAll(cls: Class<T>): MutableList<T> = query(cls, null, null)

    fun where(conditions: String, vararg args: String?) = Where(conditions, args)

    class Where(private val conditions: String, private val args: Array<out String?>) {
        fun <T> find(cls: Class<T>): MutableList<T> = query(cls, conditions, args)

        fun count(cls: Class<*>): Int = DatabaseUtils.queryNumEntries(db, table(cls), conditions, args).toInt()
    }
}
