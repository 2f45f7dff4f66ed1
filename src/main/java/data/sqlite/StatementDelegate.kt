package data.sqlite

import android.database.sqlite.SQLiteStatement

/**
 * Helper class to make it easy to delegate statement execution to a
 * [SQLiteStatement].
 */
class StatementDelegate(
    @JvmField val statement : SQLiteStatement ,
) : I1.e_2(statement), H1.f_2 {

    /**
     * Both calls run on the wrapped statement and return its result unchanged.
     */
    override fun executeInsert() = statement.executeInsert()

    override fun executeUpdateDelete() = statement.executeUpdateDelete()

}
