package com.obrevik.client.common.external.jupar;

import com.obrevik.client.common.external.jupar.objects.Modes;
import com.obrevik.client.common.external.jupar.parsers.DownloaderXMLParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.List;

import org.xml.sax.SAXException;

public class Downloader {

   /*
    * Constructor of the class
    */

    public Downloader() {
    }

    /*
    * Download the files defined in the file with string downloadfilesxml to the directory destinationdir
    * The string downloadfilesxml depends on the mode definied by the argument mode. For example in mode = Mode.FILE
    * the string downloadfilesxml is a filename. It is also possible to use resources i.e. Mode.RESOURCE.
    * URLs are also supported.
    */

    public void download(String downloadfilesxml, String destinationdir, Modes mode)
            throws SAXException, FileNotFoundException, IOException, InterruptedException {
        DownloaderXMLParser dxmlparser = new DownloaderXMLParser();
        List<String> downloadfiles = dxmlparser.parse(downloadfilesxml, mode);
        download(downloadfiles, destinationdir, mode);
    }

    /**
     * Each entry must be a full URL. A malformed entry throws MalformedURLException, and the files
     * before it stay downloaded.
     */
    public void download(List<String> downloadfiles, String destinationdir, Modes mode)
            throws SAXException, FileNotFoundException, IOException, InterruptedException {
      // iterate over all files
      Iterator<String> iter = downloadfiles.iterator();

      // create directory destinationdir if it does not exist
      File dir = new File(destinationdir);
      // mkdir() creates only the last directory level, so the parent of destinationdir must
      // already exist.
      if (!dir.exists()) {
         dir.mkdir();
      }

      // download the files one-by-one to the directory
      while (iter.hasNext()) {
         URL url = new URL(iter.next());
         // The file is saved under the last segment of the URL path, e.g. a path ending in
         // /lib/app.jar becomes destinationdir/app.jar. An existing file of that name is
         // overwritten.
         wget(url, destinationdir + File.separator + new File(url.getFile()).getName());
      }
   }

   private void wget(URL url, String destination) throws MalformedURLException, IOException {
	   
      URLConnection connection = url.openConnection();
      try (InputStream in = connection.getInputStream();
           OutputStream out = new FileOutputStream(new File(destination))) {
         byte buffer[] = new byte[512];
         while (true) {
            int byteCount = in.read(buffer);
            // read() returns -1 at the end of the stream, and a 512 byte buffer never yields 0.
            if (byteCount <= 0) {
               break;
            }
            out.write(buffer, 0, byteCount);
         }
      }
   }

}
