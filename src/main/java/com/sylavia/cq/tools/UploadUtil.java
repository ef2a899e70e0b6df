/*
 * Sends files to a URL as one multipart/form-data POST and returns the response body as text. Each
 * file becomes a part with the form field name "file", a JPEG content type and its own file name,
 * and a closing boundary line ends the body. A status other than 200, or any exception, gives
 * null. The connection is disconnected on every path once it has been opened.
 */
package com.sylavia.cq.tools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;

/**
 * 图片上传：multipart/form-data POST，返回服务器的响应内容，失败返回null
 */
public final class UploadUtil {
	private static final String BOUNDARY = "----ZHSQUploadBoundary";

	public static String uploadImg(File file, String url) {
		// One file is sent as a one-element list, so both entry points build the same request
		// shape.
		return uploadImgByList(Collections.singletonList(file), url);
	}

	public static String uploadImgByList(List<File> files, String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			OutputStream out = conn.getOutputStream();
			for (File file : files) {
				String head = "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
						+ file.getName() + "\"\r\nContent-Type: image/jpeg\r\n\r\n";
				out.write(head.getBytes("UTF-8"));
				InputStream in = new FileInputStream(file);
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				in.close();
				out.write("\r\n".getBytes("UTF-8"));
			}
			// The trailing "--" marks the end of the multipart body; with an empty list it is the
			// whole body.
			out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
