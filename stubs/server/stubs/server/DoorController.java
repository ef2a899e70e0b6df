// Stand-in replacement for the door controller (a server that commands the gate machines):
// a plain TCP server on 127.0.0.1:4123 that decodes the frames the app's socket code builds
// (socket/codec/FrameCodec, socket/verify/ControlPacketBuilder) and answers each open command
// with the general reply frame the app's ListenThread reads. It opens nothing; it only checks
// the device and user against the Store. Written from the app's client code, not from any server.
package stubs.server;

import static stubs.server.Store.b;
import static stubs.server.Store.i;
import static stubs.server.Store.s;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DoorController {
	static final int INIT = 0x9310, CONTROL = 0x9304, REPLY = 0x8001;
	// Result codes as in the app's socket/result/ExecuteResult.
	static final int OK = 0, FORMAT = 2, PASSWORD = 3, NO_USER = 4, USER_STATE = 5, NO_DEVICE = 7, OFFLINE = 11;

	final Store db;
	final ServerSocket server;
	final Set<Socket> clients = Collections.synchronizedSet(new HashSet<>());
	final boolean quiet = Boolean.getBoolean("stubs.quiet");
	int sequence;

	public static DoorController start(int port) throws IOException { return start(port, Store.load()); }

	public static DoorController start(int port, Store db) throws IOException { return new DoorController(port, db); }

	DoorController(int port, Store db) throws IOException {
		this.db = db;
		server = new ServerSocket();
		server.setReuseAddress(true);
		server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		Thread t = new Thread(this::accept, "stub-door");
		t.setDaemon(true);
		t.start();
	}

	public int port() { return server.getLocalPort(); }

	public void stop() {
		try { server.close(); } catch (IOException ignored) { }
		synchronized (clients) {
			for (Socket c : clients) try { c.close(); } catch (IOException ignored) { }
		}
	}

	void accept() {
		while (!server.isClosed()) {
			try {
				Socket c = server.accept();
				clients.add(c);
				Thread t = new Thread(() -> session(c), "stub-door-client");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				if (!server.isClosed()) e.printStackTrace();
			}
		}
	}

	/** Reads 0x7E-delimited frames from one connection and answers each. */
	void session(Socket c) {
		try (Socket sock = c; InputStream in = sock.getInputStream(); OutputStream out = sock.getOutputStream()) {
			ByteArrayOutputStream frame = new ByteArrayOutputStream();
			boolean inside = false;
			for (int x; (x = in.read()) >= 0; ) {
				if (x != 0x7e) { if (inside) frame.write(x); continue; }
				// A 0x7E either closes a frame or (if nothing is buffered) opens one.
				if (inside && frame.size() > 0) {
					byte[] reply = handle(unescape(frame.toByteArray()));
					if (reply != null) { out.write(reply); out.flush(); }
					frame.reset();
					inside = false;
				} else inside = true;
			}
		} catch (IOException ignored) {
		} finally {
			clients.remove(c);
		}
	}

	static byte[] unescape(byte[] a) {
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		for (int k = 0; k < a.length; k++) {
			if (a[k] == 0x7d && k + 1 < a.length && (a[k + 1] == 0x01 || a[k + 1] == 0x02)) o.write(a[++k] == 0x02 ? 0x7e : 0x7d);
			else o.write(a[k]);
		}
		return o.toByteArray();
	}

	/**
	 * Handles one unescaped frame body (between the 0x7E marks): 16-byte header (type, flags with
	 * payload length in the low 10 bits, 6-byte serial, packet number, time LE), payload, XOR.
	 */
	byte[] handle(byte[] f) {
		if (f.length < 17) return null;
		int type = u16(f, 0), len = u16(f, 2) & 0x3ff, pn = u16(f, 10);
		byte[] serial = Arrays.copyOfRange(f, 4, 10);
		boolean sane = f.length == 17 + len && xor(f, 0, f.length - 1) == f[f.length - 1];
		// The app's ListenThread handles only replies to 0x9304 and reads one frame per read(), so a
		// heartbeat reply could swallow a door reply: heartbeats are logged, not answered.
		if (type == INIT) { log("heartbeat " + hex(serial)); return null; }
		if (type != CONTROL) return null;
		int result = sane ? control(serial, Arrays.copyOfRange(f, 16, 16 + len)) : FORMAT;
		return encode(REPLY, serial, general(pn, CONTROL, result));
	}

	/**
	 * Checks an open command. Payload: user id (2), password UTF-8, 0x00, MAC notno (6),
	 * PIN pin_no (3), control code (1), placement (2), 2 spare bytes.
	 */
	int control(byte[] serial, byte[] p) {
		int nul = -1;
		for (int k = 2; k < p.length; k++) if (p[k] == 0) { nul = k; break; }
		if (nul < 0 || p.length < nul + 1 + 14) return FORMAT;
		int userId = u16(p, 0), code = p[nul + 10] & 0xff;
		String pwd = new String(p, 2, nul - 2, StandardCharsets.UTF_8);
		String mac = hex(Arrays.copyOfRange(p, nul + 1, nul + 7)), pin = hex(Arrays.copyOfRange(p, nul + 7, nul + 10));
		if (code > 2) return FORMAT;
		int result;
		synchronized (db) {
			JsonObject dev = db.first("devices", o -> hex(serial).equalsIgnoreCase(s(o, "device_no"))
					&& mac.equalsIgnoreCase(s(o, "notno")) && pin.equalsIgnoreCase(s(o, "pin_no")));
			JsonObject user = db.first("users", o -> (i(o, "id") & 0xffff) == userId);
			if (dev == null) result = NO_DEVICE;
			else if (!b(dev, "online")) result = OFFLINE;
			else if (user == null) result = NO_USER;
			else if (!pwd.equals(s(user, "password"))) result = PASSWORD;
			else if (i(user, "districtId") != i(dev, "districtId")) result = USER_STATE;
			else result = OK;
			log("open " + hex(serial) + " mac " + mac + " pin " + pin + " user " + userId + " code " + code
					+ " -> " + result + (dev != null && result == OK ? " (" + s(dev, "pin_name") + ")" : ""));
		}
		return result;
	}

	/** General reply body: answered packet number (2), answered command (2), result (1). */
	static byte[] general(int pn, int cmd, int result) {
		return new byte[] {(byte) (pn >> 8), (byte) pn, (byte) (cmd >> 8), (byte) cmd, (byte) result};
	}

	/** Builds a frame the way the app's FrameCodec.encodeFrame does, escaped, with 0x7E marks. */
	synchronized byte[] encode(int type, byte[] serial, byte[] payload) {
		sequence = sequence >= 0xffff ? 1 : sequence + 1;
		long now = System.currentTimeMillis() / 1000;
		byte[] raw = new byte[16 + payload.length + 1];
		raw[0] = (byte) (type >> 8); raw[1] = (byte) type;
		raw[2] = (byte) ((payload.length >> 8) & 0x03); raw[3] = (byte) payload.length;
		System.arraycopy(serial, 0, raw, 4, 6);
		raw[10] = (byte) (sequence >> 8); raw[11] = (byte) sequence;
		for (int k = 0; k < 4; k++) raw[12 + k] = (byte) (now >>> (8 * k));
		System.arraycopy(payload, 0, raw, 16, payload.length);
		raw[raw.length - 1] = xor(raw, 0, raw.length - 1);
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		o.write(0x7e);
		for (byte x : raw) {
			if (x == 0x7e) { o.write(0x7d); o.write(0x02); }
			else if (x == 0x7d) { o.write(0x7d); o.write(0x01); }
			else o.write(x);
		}
		o.write(0x7e);
		return o.toByteArray();
	}

	static int u16(byte[] a, int off) { return (a[off] & 0xff) << 8 | (a[off + 1] & 0xff); }

	static byte xor(byte[] a, int from, int to) {
		byte x = 0;
		for (int k = from; k < to; k++) x ^= a[k];
		return x;
	}

	static String hex(byte[] a) {
		StringBuilder sb = new StringBuilder();
		for (byte x : a) sb.append(String.format("%02X", x));
		return sb.toString();
	}

	void log(String m) { if (!quiet) System.out.println("[door] " + m); }
}
