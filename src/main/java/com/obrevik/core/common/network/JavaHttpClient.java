package com.obrevik.core.common.network;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class JavaHttpClient {

    private static final String TAG = "JavaHttpClient";
    private static final String ENCODING_UTF8 = StandardCharsets.UTF_8.name();

    /**
     * <p>Overload of the executeHttpRequest method without header parameters.</p>
     *
     * @param uri The target resource to call.
     * @param urlParams The list of required request parameters.
     * @param socketTimeout The socket timeout to use during the operation.
     * @param connectionTimeout The connection timeout to use during the operation.
     * @param usePost Specifies whether this should be a POST request or not. If false then a GET request will know be made.
     * @return The response HTTP content.
     */
    public static String executeHttpRequest(URI uri, Map<String, String> urlParams, int socketTimeout, int connectionTimeout, boolean usePost) throws IOException {
        String params = getQuery(urlParams);

        // The query string is appended only for GET with at least one parameter. For POST the same
        // encoded string is sent as the body instead. An empty map adds no "?".
        URL url = new URL(uri.toURL() + (usePost || params.length() <= 0 ? "" : "?" + params));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        return executeHttpRequestProcess(connection, params, socketTimeout, connectionTimeout, usePost);
    }

    /**
     * <p>Executes an HTTP request using a native Java URL connection.</p>
     *
     * @param uri The target resource to call.
     * @param urlParams The list of required request parameters.
     * @param headerParams The list of requrired header parameters.
     * @param socketTimeout The socket timeout to use during the operation.
     * @param connectionTimeout The connection timeout to use during the operation.
     * @param usePost Specifies whether this should be a POST request or not. If false then a GET request will know be made.
     * @return The response HTTP content.
     */
    public static String executeHttpRequest(URI uri, Map<String, String> urlParams, Map<String, String> headerParams, int socketTimeout, int connectionTimeout, boolean usePost) throws IOException {
        String params = getQuery(urlParams);

        URL url = new URL(uri.toURL() + (usePost || params.length() <= 0 ? "" : "?" + params));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        // A null or empty header map is simply skipped. Headers must be set here, before the
        // connection is opened by the request process.
        if (headerParams != null && !headerParams.isEmpty()) {
            for (Map.Entry<String, String> entry : headerParams.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }

        return executeHttpRequestProcess(connection, params, socketTimeout, connectionTimeout, usePost);
    }

    /**
     * <p>Internal helper method with pre-defined url and headerParams for the executeHttpRequest method.</p>
     *
     * @param connection The HttpURLConnection to use during the network operation.
     * @param params The encoded parameters to include within the request as an HTTP body for POST requests.
     * @param socketTimeout The socket timeout to use during the operation.
     * @param connectionTimeout The connection timeout to use during the operation.
     * @param usePost Specifies whether this should be a POST request or not. If false then a GET request will know be made.
     * @return The response HTTP content.
     */
    private static String executeHttpRequestProcess(HttpURLConnection connection, String params, int socketTimeout, int connectionTimeout, boolean usePost) throws IOException {
        String result = "";

        // Both timeouts are in milliseconds. HttpURLConnection treats 0 as wait forever.
        connection.setUseCaches(false);
        connection.setAllowUserInteraction(false);
        connection.setConnectTimeout(connectionTimeout);
        connection.setReadTimeout(socketTimeout);

        try {
            // The body is written before getResponseCode is called. getOutputStream already opens the
            // connection, so the later connect() has no further effect for POST.
            if (usePost) {
                connection.setRequestMethod("POST");

                connection.setDoInput(true);
                connection.setDoOutput(true);

                // Send the request
                try (OutputStream os = connection.getOutputStream();
                     BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, ENCODING_UTF8));) {
                    writer.write(params);
                    writer.flush();
                }
            }

            connection.connect();
            int status = connection.getResponseCode();
            // Only 200 and 201 have their body read. Every other status returns "", which callers
            // cannot tell apart from an empty successful body.
            if (status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_CREATED) {
                StringBuilder sb = new StringBuilder();
                // Read the response in chunks into the buffer
                try (BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream(), getResponseEncoding(connection)));) {
                    char[] buffer = new char[1000];
                    int numRead;
                    // read returns -1 at the end of the stream, and each pass appends only the numRead
                    // characters actually filled.
                    while ((numRead = br.read(buffer, 0, buffer.length)) >= 0) {
                        sb.append(buffer, 0, numRead);
                    }
                }
                result = sb.toString();
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return result;
    }

    /**
     * <p>Helper method to encode the request parameters.</p>
     *
     * @param params The parameter List to encode.
     * @return the encoded parameter list.
     */
    private static String getQuery(Map<String, String> params) {
        // A null or empty map yields "". Null keys or values are encoded as empty strings, so a
        // null value gives "key=". URLEncoder encodes spaces as "+", the form-encoding convention.
        StringBuilder result = new StringBuilder("");
        if (params != null && params.size() > 0) {
            boolean first = true;
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (first) {
                    first = false;
                } else {
                    result.append("&");
                }

                try {
                    result.append(URLEncoder.encode(entry.getKey() == null ? "" : entry.getKey(), ENCODING_UTF8)).append("=")
                            .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), ENCODING_UTF8));
                } catch (Exception ex) {
                    first = true;
                }
            }
        }

        return result.toString();
    }

    /**
     * <p>Method to get the encoding to use when reading the response from the stream.</p>
     *
     * @param connection The HttpURLConnection to use during the operation.
     * @return the encoding to use.
     */
    private static String getResponseEncoding(HttpURLConnection connection) {
        // With no Content-Type header, the response is read as UTF-8.
        String contentType = connection.getContentType();
        if (contentType == null) {
            return ENCODING_UTF8;
        }
        String[] values = contentType.split(";");
        String charset = "";

        for (String value : values) {
            value = value.trim();

            // The parameter name is matched case-insensitively. If several charset parameters
            // appear, the last one wins. The value is returned as written, and InputStreamReader
            // throws for an unknown charset name.
            if (value.toLowerCase().startsWith("charset=")) {
                charset = value.substring("charset=".length());
            }
        }

        if ("".equals(charset)) {
            charset = ENCODING_UTF8; //Assume UTF-8 if no charset definition is found
        }

        return charset;
    }

}
