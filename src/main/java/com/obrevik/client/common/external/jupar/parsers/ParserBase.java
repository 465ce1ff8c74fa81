package com.obrevik.client.common.external.jupar.parsers;

import com.obrevik.client.common.external.jupar.objects.Modes;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public abstract class ParserBase {
  
    protected static InputStream getInputStream(String filename, Modes mode) throws MalformedURLException, IOException {
        InputStream inputstream = null;
        switch (mode) {
          case FILE:
              inputstream = new FileInputStream(new File(filename));
              break;
          case URL:
              URL u = new URL(filename);
              URLConnection conn = u.openConnection();
              inputstream = conn.getInputStream();
              break;
          case RESOURCE:
              ClassLoader classloader = Thread.currentThread().getContextClassLoader();
              inputstream = classloader.getResourceAsStream(filename); 
        }
        return inputstream;
    }
}
