// Stand-in for the B4A runtime's SQL library, on the xerial sqlite-jdbc driver: queries return the
// driver's ResultSet, which a CursorWrapper reads whole so that it can move to any row.
package anywheresoftware.b4a.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import anywheresoftware.b4a.objects.collections.List;

public class SQL {
    private Connection connection;

    public void Initialize(String dir, String fileName, boolean createIfNecessary) throws Exception {
        java.io.File f = new java.io.File(dir, fileName);
        if (!createIfNecessary && !f.exists()) {
            throw new SQLException("Database not found: " + f);
        }
        if (connection != null) {
            connection.close();
        }
        // A second Robolectric sandbox class loader needs the driver registered again.
        Class.forName("org.sqlite.JDBC");
        connection = DriverManager.getConnection("jdbc:sqlite:" + f);
    }

    public void Close() throws SQLException {
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }

    public void ExecNonQuery(String statement) throws SQLException {
        try (java.sql.Statement s = connection.createStatement()) {
            s.executeUpdate(statement);
        }
    }

    public void ExecNonQuery2(String statement, List args) throws SQLException {
        try (PreparedStatement s = connection.prepareStatement(statement)) {
            for (int i = 0; i < args.getSize(); i++) {
                s.setObject(i + 1, args.Get(i));
            }
            s.executeUpdate();
        }
    }

    /**
     * Returns the driver's ResultSet, unlike B4A, whose ExecQuery returns a Cursor; callers must
     * hand it to CursorWrapper.setObject, which reads every row and then closes the statement.
     */
    public ResultSet ExecQuery(String query) throws SQLException {
        return connection.createStatement().executeQuery(query);
    }

    public static class CursorWrapper {
        private final ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
        private int position = -1;

        /** Reads every row of the result set and closes it. */
        public void setObject(ResultSet rs) throws SQLException {
            rows.clear();
            position = -1;
            ResultSetMetaData md = rs.getMetaData();
            while (rs.next()) {
                HashMap<String, Object> row = new HashMap<>();
                for (int c = 1; c <= md.getColumnCount(); c++) {
                    row.put(md.getColumnLabel(c).toLowerCase(), rs.getObject(c));
                }
                rows.add(row);
            }
            rs.getStatement().close();
        }

        public int getRowCount() {
            return rows.size();
        }

        public int getPosition() {
            return position;
        }

        /** Moves to row index; a row outside the result leaves no current row. */
        public void setPosition(int index) {
            position = index;
        }

        private Object value(String column) {
            if (position < 0 || position >= rows.size()) {
                throw new IllegalStateException("Cursor has no row " + position);
            }
            return rows.get(position).get(column.toLowerCase());
        }

        public int GetInt(String column) {
            Object v = value(column);
            // Text that does not parse as a number throws NumberFormatException in this stub,
            // unlike Android's SQLite cursor, which reads such text as 0.
            return v instanceof Number ? ((Number) v).intValue() : v == null ? 0 : (int) Double.parseDouble(v.toString());
        }

        public String GetString(String column) {
            Object v = value(column);
            return v == null ? null : v.toString();
        }
    }
}
