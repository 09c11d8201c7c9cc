/*
 * POST sends the pairs as a UTF-8 form body and GET sends nothing. Both read the reply through
 * read, which turns any status of 300 or more into an IOException.
 */
package org.vallefen.serverapi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * Runs a request and returns the response body; throws when the request fails.
 */
public class ExecuteWithUrl {

	public String POST(String url, ArrayList<NameValuePair> nameValuePairs) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		OutputStream out = connection.getOutputStream();
		// Example: the pairs a=1 and b=x y encode as a=1&b=x+y.
		out.write(URLEncodedUtils.format(nameValuePairs, "UTF-8").getBytes("UTF-8"));
		out.close();
		return read(connection);
	}

	public String GET(String url) throws IOException {
		return read((HttpURLConnection) new URL(url).openConnection());
	}

	private String read(HttpURLConnection connection) throws IOException {
		try {
			// The status is checked before getInputStream, so an error status raises this message
			// rather than the stream's own exception.
			if (connection.getResponseCode() >= 300) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			// Runs on success and on every throw, releasing the connection.
			connection.disconnect();
		}
	}
}
