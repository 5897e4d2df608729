/*
 * Holds SQL with count argument slots numbered 1 to count. Slot 0 is allocated but never bound.
 */
package unnamed

import android.database.sqlite.SQLiteProgram

// A query with arguments bound by position (1-based).
class RoomSQLiteQuery private constructor(@JvmField val sql: String, count: Int) {
    /**
     * For example, acquire(sql, 2) gives three slots, of which 1 and 2 are bound.
     */
    private val args = arrayOfNulls<Any>(count + 1)

    fun bindNull(index: Int) {
        args[index] = null
    }

    fun bindString(value: String, index: Int) {
        args[index] = value
    }

    fun bindTo(program: SQLiteProgram) {
        // Every slot is bound, with an unset slot bound as null. An index above count throws when
        // a value is stored.
        for (i in 1 until args.size) {
            val value = args[i]
            if (value == null) program.bindNull(i) else program.bindString(i, value as String)
        }
    }

    // Releases the statement.
    fun release() {
        // Clearing the values makes every slot bind as null. Each acquire makes a new instance.
        args.fill(null)
    }

    companion object {
        @JvmStatic
        fun acquire(sql: String, count: Int): RoomSQLiteQuery = RoomSQLiteQuery(sql, count)
    }
}
