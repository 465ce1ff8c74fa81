/*
 * Shared constants for the admission database: its name and schema version, plus the type suffixes
 * and separator that table handlers concatenate into SQL column definitions.
 */
package com.obrevik.client.admission.database;

public class DbConstants {

   public static final int    DATABASE_VERSION = 4;
   public static final String DATABASE_NAME    = "admission";

   public static final String TEXT_TYPE        = " TEXT";
   public static final String INTEGER_TYPE     = " INTEGER_TYPE";
   public static final String COMMA_SEP        = ",";
}
