// Stand-in for Room's RoomSQLiteQuery: an SQL string (no bound values, no pooling).
package persistence;

public final class SqlQuery {
    public final String sql;

    private SqlQuery(String sql) {
        this.sql = sql;
    }

    public static SqlQuery acquire(int argCount, String sql) {
        return new SqlQuery(sql);
    }

    // Room returns the query to a pool; there is none here.
    public void release() {
    }
}
