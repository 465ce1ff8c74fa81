/*
 * Hands out connections of type T and takes them back; the table handlers pair each getConnection
 * with close in finally.
 */
package com.obrevik.client.admission.database;

public interface IDatabaseManager<T> {

   T getConnection();

   void close(T connection);
}
