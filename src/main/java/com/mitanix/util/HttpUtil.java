/*
 * One blocking JSON POST over HttpURLConnection that turns every failure into "" and logs the
 * cause. A caller cannot tell a failed request from an empty body.
 */
package com.mitanix.util;

import com.mitanix.tools.log.XlcwLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtil {
    private static final String TAG = "HttpUtil";

    /**
     * POSTs the JSON and returns the answer's body, "" on any failure.
     */
    public static String HttpPostByJson(String url, String json) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            // Connecting and each read wait at most 10000 ms. The call blocks, so Android does not
            // allow it on the main thread.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // Only status 200 counts as success; any other status, including other 2xx codes, is
            // logged and returns "".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                XlcwLog.protectedE(TAG, "HttpPostByJson >> url:" + url + " code:" + connection.getResponseCode());
                return "";
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Reads in 4096-byte chunks until read returns -1 at the end of the stream.
                for (int read; (read = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, read);
                }
            }
            return body.toString("UTF-8");
        } catch (Exception e) {
            XlcwLog.protectedE(TAG, "HttpPostByJson >> url:" + url + " e:" + e);
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
