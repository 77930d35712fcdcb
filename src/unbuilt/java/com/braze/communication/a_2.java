/*
 * Opens an HTTP connection and returns a stream over its response body. A non-2xx status throws
 * com.braze.exceptions.a_2 with the code and URL. Otherwise the body is wrapped for gzip or
 * buffering depending on Content-Encoding.
 */
package com.braze.communication;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

import kotlin.text.StringsKt;

public final class a_2 {
   public static final FilterInputStream a(HttpURLConnection connection) throws com.braze.exceptions.a_2, IOException {
      int ignored = b.b;
      connection.connect();
      int responseCode = connection.getResponseCode();
      // Integer division gives the status class: 204/100 = 2 passes, while 304/100 = 3 and 404/100
      // = 4 throw.
      if (responseCode / 100 != 2) {
         throw new com.braze.exceptions.a_2("Bad HTTP response code from Braze: [" + responseCode + "] to url: " + connection.getURL());
      } else {
         // The case-insensitive compare also accepts "GZIP", and a null header compares false,
         // which selects the buffered stream.
         return StringsKt.equals("gzip", connection.getContentEncoding(), true) ? new GZIPInputStream(connection.getInputStream()) : new BufferedInputStream(connection.getInputStream());
      }
   }
}
