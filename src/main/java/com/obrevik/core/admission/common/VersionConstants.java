/*
 * Reads three version parts from a properties file once, when the class initializes, and exposes
 * them together with a dotted core version and a format string for appending one more part.
 */
package com.obrevik.core.admission.common;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

public class VersionConstants {

  static final Logger LOG = Logger.getLogger(Constants.class);

  public static final String MAJOR_VERSION;
  public static final String MINOR_VERSION;
  public static final String DB_VERSION;
  public static final String CORE_VERSION;
  public static final String VERSION_FORMAT;

  static {
    // Load version string from properties file
    String majorVersion;
    String minorVersion;
    String dbVersion;
    Properties versionProps = new Properties();
    InputStream versionPropsIS;
    try {
      // The relative name is resolved against the package of the Constants class, so the file must
      // sit beside it on the classpath.
      versionPropsIS = Constants.class.getResourceAsStream("coreVersion.properties");
      versionProps.load(versionPropsIS);
      majorVersion = versionProps.getProperty("majorVersion");
      minorVersion = versionProps.getProperty("minorVersion");
      dbVersion = versionProps.getProperty("dbVersion");
      versionPropsIS.close();
    } catch(Exception e) {
      LOG.error(e);
      // Failing here leaves the class unusable, and later uses of it throw NoClassDefFoundError.
      throw new ExceptionInInitializerError("Required properties file 'coreVersion.properties' not found!");
    }

    // For parts 2, 5 and 17 this yields 2.5.17; a missing key puts the text null in its place.
    String coreVersion = String.format("%1$s.%2$s.%3$s", majorVersion, minorVersion, dbVersion);

    MAJOR_VERSION = majorVersion;
    MINOR_VERSION = minorVersion;
    DB_VERSION = dbVersion;
    CORE_VERSION = coreVersion;
    // Formatting this with 3 yields 2.5.17.3.
    VERSION_FORMAT = CORE_VERSION + ".%1$s";
  }

}
