package com.obrevik.client.admission.database;

/**
 * SQL building helpers shared by the table handlers.
 */
public class DbHelper {

    /**
     * The bind placeholders of an IN list, e.g. 3 gives "?,?,?"; 0 gives "", which matches nothing.
     */
    public static String makePlaceholders(int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            // The first placeholder has no leading comma, so no separator is left over.
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }
}
