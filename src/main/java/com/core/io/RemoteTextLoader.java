package com.core.io;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RemoteTextLoader
{
	/**
	 * Synchronous HTTP(S) GET on the calling thread. Returns the body as UTF-8 text, or null on any
	 * failure (bad URL, no connection, status other than 2xx); it never throws.
	 */
	public static String load(String url)
	{
		HttpURLConnection conn = null;
		try
		{
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			int code = conn.getResponseCode();
			if (code < 200 || code >= 300) return null;
			InputStream in = conn.getInputStream();
			try
			{
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
				return new String(out.toByteArray(), "UTF-8");
			}
			finally
			{
				in.close();
			}
		}
		catch (Exception e)
		{
			return null;
		}
		finally
		{
			if (conn != null) conn.disconnect();
		}
	}
}
