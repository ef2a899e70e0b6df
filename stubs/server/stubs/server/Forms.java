// Stand-in replacement for the app's backend: request parsing (query string, form-encoded and
// multipart bodies) for the Backend handlers. Written from the app's callers.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Forms {
	/** A handler-level error: answered as return 0 with this text as info. */
	static class Bad extends RuntimeException {
		private static final long serialVersionUID = 1L;
		Bad(String info) { super(info); }
	}

	/** One uploaded file part. */
	static class Part {
		final String name, filename;
		final byte[] bytes;
		Part(String name, String filename, byte[] bytes) { this.name = name; this.filename = filename; this.bytes = bytes; }
	}

	/** The parsed request: fields plus file parts, with typed getters. */
	static class Req {
		final Map<String, String> p = new HashMap<>();
		final List<Part> files = new ArrayList<>();

		/** Optional text, trimmed; null when absent or blank. */
		String o(String k) {
			String v = p.get(k);
			return v == null || v.trim().isEmpty() ? null : v.trim();
		}
		/** Required text. */
		String s(String k) {
			String v = o(k);
			if (v == null) throw new Bad("参数不完整：" + k);
			return v;
		}
		/** Required int. */
		int i(String k) {
			String v = s(k);
			try { return (int) Double.parseDouble(v); } catch (NumberFormatException e) { throw new Bad("参数有误：" + k); }
		}
		/** Optional int. */
		int i(String k, int def) { return o(k) == null ? def : i(k); }
		double d(String k) {
			try { return o(k) == null ? 0 : Double.parseDouble(o(k)); } catch (NumberFormatException e) { throw new Bad("参数有误：" + k); }
		}
		int page() { return Math.max(1, i("page", 1)); }
	}

	static Req parse(HttpExchange ex) throws IOException {
		Req r = new Req();
		urlencoded(ex.getRequestURI().getRawQuery(), r.p);
		byte[] body = ex.getRequestBody().readAllBytes();
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		String t = type == null ? "" : type.toLowerCase();
		if (t.startsWith("multipart/")) multipart(body, type, r);
		else if ((t.startsWith("image/") || t.startsWith("application/octet-stream")) && body.length > 0)
			r.files.add(new Part("file", t.startsWith("image/png") ? "upload.png" : "upload.jpg", body));
		else if (body.length > 0) urlencoded(new String(body, StandardCharsets.ISO_8859_1), r.p);
		return r;
	}

	static void urlencoded(String s, Map<String, String> into) {
		if (s == null || s.isEmpty()) return;
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(dec(k), dec(v));
		}
	}

	static String dec(String s) {
		// Percent-escapes are UTF-8; raw bytes were read as ISO-8859-1, so map them back first.
		String raw = new String(s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
		try { return URLDecoder.decode(raw, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return raw; }
	}

	static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
	static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
	static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

	/** Splits a multipart body; parts with a filename become files, others fields. */
	static void multipart(byte[] body, String type, Req r) {
		Matcher m = BOUNDARY.matcher(type);
		if (!m.find()) return;
		byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
			start += 2; // CRLF after the delimiter
			int next = indexOf(body, delim, start);
			if (next < 0) break;
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (headEnd < 0 || headEnd > next) break;
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			int end = next - 2; // CRLF before the next delimiter
			byte[] data = new byte[Math.max(0, end - headEnd - 4)];
			System.arraycopy(body, headEnd + 4, data, 0, data.length);
			Matcher n = NAME.matcher(head), f = FILE.matcher(head);
			String name = n.find() ? n.group(1) : "file";
			if (f.find()) r.files.add(new Part(name, f.group(1), data));
			else r.p.put(name, new String(data, StandardCharsets.UTF_8));
			pos = next;
		}
	}

	static int indexOf(byte[] a, byte[] b, int from) {
		outer:
		for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
			return i;
		}
		return -1;
	}
}
