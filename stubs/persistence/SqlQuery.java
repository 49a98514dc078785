// Stand-in for Room's RoomSQLiteQuery: an SQL string with its bound values (no pooling).
package persistence;

import java.util.Arrays;

public final class SqlQuery {
    public final String sql;
    public final String[] args;

    private SqlQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static SqlQuery acquire(int argCount, String sql) {
        return new SqlQuery(sql, argCount);
    }

    // 1-based, like SQLite's bind indexes.
    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    // Room returns the query to a pool; with no pool, only the bound values are dropped.
    public void release() {
        Arrays.fill(args, null);
    }
}
