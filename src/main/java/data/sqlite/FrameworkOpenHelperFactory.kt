/*
 * Creates a FrameworkSQLiteOpenHelper for each configuration it is given, passing along the
 * configuration's fields a, b, c and d in that order.
 */
package data.sqlite

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

class FrameworkOpenHelperFactory :
    H1.c_2.c_3 {

    override fun create(configuration: H1.c_2.b_2): H1.c_2 {
        return FrameworkSQLiteOpenHelper(
            configuration.a,
            configuration.b,
            configuration.c,
            configuration.d
        )
    }
}
