// Stand-in replacement for the app's HTTP backend: the form-POST API under
// .../smart_village_interface/<path>, the upload endpoints, and the image and StaticHtml hosts.
// Written from the app's callers (the params they send, the model fields Gson reads back);
// every reply is computed from the in-memory Store and the request.
package stubs.server;

import static stubs.server.Store.arr;
import static stubs.server.Store.b;
import static stubs.server.Store.d;
import static stubs.server.Store.i;
import static stubs.server.Store.now;
import static stubs.server.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import stubs.server.Forms.Bad;
import stubs.server.Forms.Req;

public class Backend {
	static final int PAGE_SIZE = 10;
	static final String API = "smart_village_interface/";
	/** First path segments the app's image/page URLs use; stripped before lookup. */
	static final Set<String> PREFIXES = Set.of("smart_village_interface", "osoons", "portal", "app", "files",
			"media", "photos", "service", "site", "cqnews", "download");

	// Reply keys per model class (Gson maps JSON keys to these field names).
	static final String AUNT = "id,sid,auntie_name,age,district_id,description,photo,company,audit_date,status,remark,create_date,userId,passType,fee_scale,hs_stid,hs_wtid,telphone,longitude,latitude";
	static final String HOUSE = "id,building,rental,state,type,price,pid,districtId,houseDesc,housePhoto,housePhone,unitId,square,userId,passType,addTime,uName";
	static final String TIP = "id,title,summary,livenews_url,logo,titledate";
	static final String NEWS = "title,summary,news_url,logo";
	static final String PLAY = "logo,news_url,title";
	static final String GIFT = "id,eventSimpleContent,eventDatetime,name,detailAddress,eventStateValue,event_img,event_url";
	static final String NEARBY = "hName,hPhoto,description,url,latitude,longitude";
	static final String DEVICE = "id,notno,pin_no,pin_nickname,device_no,pin_name";
	static final String MSG = "id,isread,type,title,source,push_time,url";

	interface Handler { JsonObject run(Req r); }

	final Store db;
	final HttpServer http;
	final Map<String, Handler> routes = new HashMap<>();
	final boolean quiet = Boolean.getBoolean("stubs.quiet");

	public static Backend start(int port) throws IOException { return start(port, Store.load()); }

	public static Backend start(int port, Store db) throws IOException { return new Backend(port, db); }

	Backend(int port, Store db) throws IOException {
		this.db = db;
		routes();
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
		http.createContext("/", this::serve);
		http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-http"); t.setDaemon(true); return t; }));
		http.start();
	}

	public void stop() { http.stop(0); }
	public Store store() { return db; }
	public int port() { return http.getAddress().getPort(); }

	/** Starts the backend (port 80) and the door controller (port 4123) on 127.0.0.1 and blocks. */
	public static void main(String[] args) throws Exception {
		Store db = Store.load();
		Backend b = start(Integer.getInteger("stubs.http.port", 80), db);
		DoorController d = DoorController.start(Integer.getInteger("stubs.door.port", 4123), db);
		System.out.println("stand-in backend on 127.0.0.1:" + b.port() + ", stand-in door controller on 127.0.0.1:" + d.port());
		Thread.currentThread().join();
	}

	// ---------------------------------------------------------------- HTTP plumbing

	void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			int at = path.indexOf("/" + API);
			Handler h = at < 0 ? null : routes.get(path.substring(at + 1 + API.length()));
			if (h == null) { resource(ex, path); return; }
			Req r = Forms.parse(ex);
			JsonObject reply;
			synchronized (db) {
				try { reply = h.run(r); } catch (Bad e) { reply = reply(0, e.getMessage(), JsonNull.INSTANCE); }
			}
			if (!quiet) System.out.println("[backend] " + path.substring(at + 1 + API.length()) + " " + r.p.keySet() + " -> " + reply.get("return") + " " + reply.get("info").getAsString());
			send(ex, 200, "application/json;charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		ex.getResponseBody().write(body);
	}

	/** Stored uploads, generated images for seeded paths, and StaticHtml pages. */
	void resource(HttpExchange ex, String path) throws IOException {
		String p = path.startsWith("/") ? path.substring(1) : path;
		for (int k; (k = p.indexOf('/')) > 0 && PREFIXES.contains(p.substring(0, k)); ) p = p.substring(k + 1);
		byte[] stored = db.files.get(p);
		if (p.startsWith("StaticHtml/")) page(ex, p.substring("StaticHtml/".length()));
		else if (stored != null) send(ex, 200, p.endsWith(".png") ? "image/png" : p.endsWith(".gif") ? "image/gif" : "image/jpeg", stored);
		else if (p.matches("(?i).+\\.(png|jpe?g|gif|bmp|webp)")) send(ex, 200, "image/png", png(p));
		else if (p.endsWith(".html") || p.endsWith(".htm")) page(ex, p);
		else if (path.contains("/" + API) && "POST".equals(ex.getRequestMethod()))
			send(ex, 200, "application/json;charset=UTF-8", reply(0, "接口不存在：" + p, null).toString().getBytes(StandardCharsets.UTF_8));
		else send(ex, 404, "text/plain;charset=UTF-8", ("no such resource: " + path).getBytes(StandardCharsets.UTF_8));
	}

	/** Tables whose rows have a page: table, url key, title key, body key. The app's own pages come first, as messages link to them. */
	static final String[][] PAGES = {
		{"pages", "url", "title", "content"}, {"tips", "livenews_url", "title", "content"}, {"news", "news_url", "title", "content"},
		{"banners", "news_url", "title", "content"}, {"events", "event_url", "name", "content"},
		{"items", "bookitem_url", "name", "content"}, {"merchants", "url", "hName", "description"},
		{"messages", "url", "title", "content"}, {"regions", "url", "name", "content"},
		{"streets", "url", "name", "content"}, {"communities", "url", "name", "content"}};

	static String norm(String url) {
		int k = url == null ? -1 : url.lastIndexOf("StaticHtml/");
		return k < 0 ? url : url.substring(k + "StaticHtml/".length());
	}

	void page(HttpExchange ex, String url) throws IOException {
		String title = null, body = null;
		synchronized (db) {
			for (String[] src : PAGES) {
				JsonObject o = db.first(src[0], x -> url.equals(norm(s(x, src[1]))));
				if (o != null) { title = s(o, src[2]); body = s(o, src[3]); break; }
			}
		}
		if (title == null) { send(ex, 404, "text/html;charset=UTF-8", html("页面不存在", url).getBytes(StandardCharsets.UTF_8)); return; }
		send(ex, 200, "text/html;charset=UTF-8", html(title, body).getBytes(StandardCharsets.UTF_8));
	}

	static String html(String title, String body) {
		String t = esc(title);
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h3>" + t
				+ "</h3><p>" + esc(body == null ? "" : body) + "</p></body></html>";
	}

	static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

	/** A small solid-colour PNG whose colour depends on the path. */
	static byte[] png(String seed) {
		int w = 48, h = 48, c = seed.hashCode() | 0x404040;
		byte[] raw = new byte[h * (1 + w * 3)];
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++) {
				int k = y * (1 + w * 3) + 1 + x * 3;
				raw[k] = (byte) (c >> 16); raw[k + 1] = (byte) (c >> 8); raw[k + 2] = (byte) c;
			}
		Deflater z = new Deflater();
		z.setInput(raw);
		z.finish();
		byte[] buf = new byte[raw.length + 64];
		int n = z.deflate(buf);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
		chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
		chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
		out.writeBytes(t);
		out.writeBytes(data);
		out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}

	// ---------------------------------------------------------------- reply helpers

	static JsonObject reply(int code, String info, JsonElement data) {
		JsonObject o = new JsonObject();
		o.addProperty("return", code);
		o.addProperty("info", info);
		o.add("data", data == null ? JsonNull.INSTANCE : data);
		return o;
	}

	static JsonObject ok(JsonElement data) { return reply(1, "操作成功", data); }
	static JsonObject ok(String info, JsonElement data) { return reply(1, info, data); }
	static Bad bad(String info) { return new Bad(info); }

	/** Builds an object from key/value pairs. */
	static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int k = 0; k < kv.length; k += 2) {
			Object v = kv[k + 1];
			String key = (String) kv[k];
			if (v == null) o.add(key, JsonNull.INSTANCE);
			else if (v instanceof JsonElement) o.add(key, (JsonElement) v);
			else if (v instanceof Number) o.addProperty(key, (Number) v);
			else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
			else o.addProperty(key, v.toString());
		}
		return o;
	}

	/** Copies the listed keys that the row has. */
	static JsonObject pick(JsonObject src, String keys) {
		JsonObject o = new JsonObject();
		if (src != null) for (String k : keys.split(",")) if (src.has(k)) o.add(k, src.get(k).deepCopy());
		return o;
	}

	static JsonArray list(List<JsonObject> rows, Function<JsonObject, JsonObject> f) {
		JsonArray a = new JsonArray();
		for (JsonObject o : rows) a.add(f.apply(o));
		return a;
	}

	static JsonArray page(List<JsonObject> rows, int page, Function<JsonObject, JsonObject> f) {
		int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE), to = Math.min(rows.size(), page * PAGE_SIZE);
		return list(rows.subList(from, to), f);
	}

	/** Newest first by a text date key, or by number for "id" (ties: higher id first). */
	static List<JsonObject> desc(List<JsonObject> rows, String key) {
		List<JsonObject> l = new ArrayList<>(rows);
		Comparator<JsonObject> byKey = "id".equals(key) ? Comparator.comparingInt((JsonObject o) -> i(o, key))
				: Comparator.comparing((JsonObject o) -> String.valueOf(s(o, key)));
		l.sort(byKey.thenComparingInt(o -> i(o, "id")).reversed());
		return l;
	}

	static int dist(JsonObject o, double lon, double lat) {
		return lon == 0 && lat == 0 ? 0 : Store.distance(lon, lat, d(o, "longitude"), d(o, "latitude"));
	}

	static List<JsonObject> nearest(List<JsonObject> rows, double lon, double lat) {
		List<JsonObject> l = new ArrayList<>(rows);
		l.sort(Comparator.comparingInt(o -> dist(o, lon, lat)));
		return l;
	}

	static void phone(String p) {
		if (!p.replace("-", "").matches("1\\d{10}")) throw bad("手机号码格式不正确");
	}

	void on(String path, Handler h) { routes.put(path, h); }

	// ---------------------------------------------------------------- state helpers

	JsonObject user(Req r, String key) {
		JsonObject u = db.user(r.i(key));
		if (u == null) throw bad("用户不存在，请重新登录");
		return u;
	}

	JsonObject region(JsonObject district) {
		return db.up("regions", db.up("streets", db.up("communities", district, "communityId"), "streetId"), "regionId");
	}

	/** The district, checked to lie in the region. */
	JsonObject districtIn(int regionId, int districtId) {
		JsonObject d = db.district(districtId);
		if (d == null || i(region(d), "id") != regionId) throw bad("所选小区不存在");
		return d;
	}

	JsonObject userInfo(JsonObject u) {
		JsonObject r = pick(u, "id,username,imsi,sex,name,nickname,Phone,residenttype,districtId,building,unitId");
		JsonObject d = db.district(i(u, "districtId")), c = db.up("communities", d, "communityId"),
				st = db.up("streets", c, "streetId"), rg = db.up("regions", st, "regionId"),
				pr = db.up("properties", d, "pid"), bd = db.building(i(u, "building"));
		r.addProperty("login_state", d == null ? 0 : 1); // 0: no community chosen yet
		r.addProperty("state", 1);
		r.addProperty("regionId", i(rg, "id"));
		r.addProperty("region_name", s(rg, "name"));
		r.addProperty("streetId", i(st, "id"));
		r.addProperty("street_name", s(st, "name"));
		r.addProperty("communityId", i(c, "id"));
		r.addProperty("community_name", s(c, "name"));
		r.addProperty("pid", i(pr, "id"));
		r.addProperty("property_name", s(pr, "name"));
		r.addProperty("dName", s(d, "name"));
		r.addProperty("bName", s(bd, "name"));
		r.addProperty("uName", s(db.unit(bd, i(u, "unitId")), "name"));
		r.add("devices", list(db.devicesOf(u), o -> pick(o, DEVICE)));
		return r;
	}

	void award(JsonObject u, String item, int n) {
		db.add("points", obj("userId", i(u, "id"), "item", item, "point", n, "createtime", now()));
	}

	void notify(JsonObject u, int type, String title, String source, String url, String content) {
		db.add("messages", obj("userId", i(u, "id"), "type", type, "title", title, "source", source, "push_time", now(),
				"url", url, "isread", 0, "content", content));
	}

	JsonObject aunt(JsonObject a, double lon, double lat) {
		JsonObject o = pick(a, AUNT);
		o.addProperty("base_user_id", i(a, "userId"));
		o.addProperty("distance", dist(a, lon, lat));
		return o;
	}

	JsonObject house(JsonObject h) {
		JsonObject o = pick(h, HOUSE);
		o.addProperty("dName", s(db.district(i(h, "districtId")), "name"));
		o.addProperty("bName", s(db.building(i(h, "building")), "name"));
		return o;
	}

	JsonObject gift(JsonObject e) {
		JsonObject o = pick(e, GIFT);
		o.addProperty("t_event_info_id", i(e, "id"));
		o.addProperty("url", s(e, "event_url"));
		return o;
	}

	JsonObject nearby(JsonObject m, double lon, double lat) {
		JsonObject o = pick(m, NEARBY);
		o.addProperty("distance", dist(m, lon, lat));
		return o;
	}

	JsonObject event(Req r, String key) {
		JsonObject e = db.byId("events", r.i(key));
		if (e == null) throw bad("活动不存在");
		return e;
	}

	JsonObject signup(JsonObject u, JsonObject e) {
		return db.first("signups", o -> i(o, "userId") == i(u, "id") && i(o, "eventId") == i(e, "id"));
	}

	JsonObject record(JsonObject b) {
		JsonObject o = pick(b, "bookDate,bookName,bookNo,createDate,sid,stateValue,telephone");
		JsonObject item = db.byId("items", i(b, "itemId")), c = db.byId("communities", i(b, "communityId"));
		o.addProperty("bookitem_id", i(item, "id"));
		o.addProperty("bookitem_name", s(item, "name"));
		o.addProperty("url", s(item, "bookitem_url"));
		o.addProperty("community_address", s(c, "address"));
		o.addProperty("community_phone", s(c, "phone"));
		return o;
	}

	JsonObject suggest(JsonObject s) {
		JsonObject o = pick(s, "id,type,title,content,addTime");
		JsonObject rep = s.has("reply") && s.get("reply").isJsonObject() ? s.getAsJsonObject("reply") : null;
		o.addProperty("state", rep == null ? 0 : 1);
		o.add("message", rep == null ? JsonNull.INSTANCE : pick(rep, "id,message_content,message_date,username"));
		JsonObject target = i(s, "community_id") != 0 ? db.byId("communities", i(s, "community_id"))
				: i(s, "streetId") != 0 ? db.byId("streets", i(s, "streetId")) : db.byId("regions", i(s, "regionId"));
		o.addProperty("address", s(target, "name"));
		return o;
	}

	/** Order status as the app shows it: 0 not accepted, 1 accepted, 2 done, 3 no answer in 15 min, 4 closed. */
	static int status(JsonObject o) {
		int st = i(o, "status");
		return st == 0 && System.currentTimeMillis() - Store.millis(s(o, "create_date")) > 15 * 60 * 1000L ? 3 : st;
	}

	JsonObject order(Req r, String key) {
		JsonObject o = db.byId("orders", r.i(key));
		if (o == null) throw bad("订单不存在");
		return o;
	}

	JsonObject order(JsonObject o) {
		JsonObject r = pick(o, "id,order_num,type_id,create_date,accept_date,complete_date,reply_state,hs_rid");
		JsonObject w = db.byId("workers", i(o, "hs_rid"));
		r.addProperty("status", status(o));
		r.addProperty("phone", s(w, "phone"));
		r.addProperty("photo", s(w, "photo"));
		r.addProperty("user_name", s(w, "user_name"));
		r.addProperty("type_name", s(db.byId("repairTypes", i(o, "type_id")), "name"));
		return r;
	}

	static boolean hasType(JsonObject w, int type) {
		for (JsonElement e : arr(w, "types")) if (e.getAsInt() == type) return true;
		return false;
	}

	JsonObject worker(JsonObject w, double lon, double lat) {
		JsonObject r = pick(w, "id,user_name,team,photo,latitude,longitude");
		List<String> names = new ArrayList<>();
		for (JsonElement e : arr(w, "types")) names.add(s(db.byId("repairTypes", e.getAsInt()), "name"));
		List<JsonObject> cs = db.where("comments", c -> i(c, "repairId") == i(w, "id"));
		int sum = 0, good = 0, common = 0, poor = 0;
		for (JsonObject c : cs) {
			sum += i(c, "order_level");
			int g = i(c, "isgood");
			if (g == 1) good++; else if (g == 2) poor++; else common++;
		}
		r.addProperty("type_name", String.join("、", names));
		r.addProperty("distance", dist(w, lon, lat));
		r.addProperty("ordercount", db.where("orders", o -> i(o, "hs_rid") == i(w, "id")).size());
		r.addProperty("replycount", cs.size());
		r.addProperty("level", cs.isEmpty() ? 0 : Math.round((float) sum / cs.size()));
		r.addProperty("isgood", String.valueOf(good));
		r.addProperty("iscommon", String.valueOf(common));
		r.addProperty("isbad", String.valueOf(poor));
		return r;
	}

	JsonObject comment(JsonObject c) {
		JsonObject r = pick(c, "id,content,order_level,reply_date");
		JsonObject u = db.user(i(c, "userId"));
		r.addProperty("nickname", u != null ? s(u, "nickname") : "匿名用户");
		return r;
	}

	JsonObject wish(JsonObject w) {
		JsonObject r = pick(w, "id,title,content,time,good_count,bad_count,audit_result");
		r.addProperty("logo", s(w, "img"));
		r.addProperty("nickname", s(db.user(i(w, "uid")), "nickname"));
		return r;
	}

	JsonObject survey(int id) {
		JsonObject s = db.byId("surveys", id);
		if (s == null) throw bad("调查不存在");
		return s;
	}

	boolean answered(JsonObject u, JsonObject s) {
		return u != null && db.first("surveyUsers", o -> i(o, "surveyId") == i(s, "id") && i(o, "userId") == i(u, "id")) != null;
	}

	JsonObject question(JsonObject s, int userState) {
		if (s == null) return null;
		JsonObject r = pick(s, "title,state,endDate,publisher,question");
		r.addProperty("surveyId", i(s, "id"));
		r.addProperty("property_name", s(s, "publisher"));
		r.addProperty("count", db.where("surveyUsers", o -> i(o, "surveyId") == i(s, "id")).size());
		r.addProperty("user_state", userState);
		return r;
	}

	/** Newest open survey matching, else newest matching. */
	JsonObject latestSurvey(java.util.function.Predicate<JsonObject> p) {
		List<JsonObject> l = desc(db.where("surveys", p), "id");
		for (JsonObject s : l) if (i(s, "state") == 1) return s;
		return l.isEmpty() ? null : l.get(0);
	}

	/** Favourite targets: type 1 government guide item, type 2 life tip. */
	JsonObject favTarget(int type, int id) {
		return type == 1 ? db.byId("items", id) : type == 2 ? db.byId("tips", id) : null;
	}

	JsonObject favKey(Req r) {
		JsonObject u = user(r, "favorites.userId");
		int type = r.i("favorites.favor_type"), id = r.i("favorites.orgid");
		if (type != 1 && type != 2) throw bad("收藏类型有误");
		if (favTarget(type, id) == null) throw bad("收藏的内容不存在");
		return obj("userId", i(u, "id"), "favor_type", type, "orgid", id);
	}

	JsonObject favFind(JsonObject k) {
		return db.first("favorites", o -> i(o, "userId") == i(k, "userId") && i(o, "favor_type") == i(k, "favor_type") && i(o, "orgid") == i(k, "orgid"));
	}

	JsonObject msg(Req r) {
		JsonObject u = user(r, "userId");
		int id = r.i("hs_pid");
		JsonObject m = db.first("messages", o -> i(o, "id") == id && i(o, "userId") == i(u, "id"));
		if (m == null) throw bad("消息不存在");
		return m;
	}

	/** Stores uploaded parts and returns their paths, or null when there are none. */
	List<String> storeFiles(Req r) {
		if (r.files.isEmpty()) return null;
		List<String> paths = new ArrayList<>();
		for (Forms.Part f : r.files) {
			String ext = f.filename.toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)") ? f.filename.substring(f.filename.lastIndexOf('.')).toLowerCase() : ".jpg";
			String p = "upload/" + Store.stamp().substring(0, 8) + "/" + (db.files.size() + 1) + ext;
			db.files.put(p, f.bytes);
			paths.add(p);
		}
		return paths;
	}

	// ---------------------------------------------------------------- endpoints

	void routes() {
		// Accounts and the user's place.
		on("baseuser/login", r -> {
			String name = r.s("user.username"), pwd = r.s("user.userPwd");
			JsonObject u = db.first("users", o -> name.equals(s(o, "username")));
			if (u == null || !pwd.equals(s(u, "password"))) throw bad("用户名或密码错误");
			return ok("登录成功", userInfo(u));
		});
		on("baseuser/registered", r -> {
			String name = r.s("user.username"), pwd = r.s("user.userPwd"), tel = r.s("user.phone");
			if (pwd.length() < 6) throw bad("密码不可少于六位");
			phone(tel);
			if (db.first("users", o -> name.equals(s(o, "username"))) != null) throw bad("用户名已存在");
			JsonObject u = db.add("users", obj("username", name, "password", pwd, "Phone", tel, "nickname", name, "sex", 0));
			award(u, "注册奖励", 10);
			notify(u, 1, "欢迎加入智慧社区", "智慧社区", "util/about.html", "请先选择您所在的小区，即可使用社区服务。");
			return ok("注册成功", userInfo(u));
		});
		on("baseuser/qLogin", r -> {
			String code = r.s("user.authorization_code"), nick = r.o("user.nickname");
			JsonObject u = db.first("users", o -> code.equals(s(o, "authCode")));
			if (u == null) {
				// Platform accounts get the password the app stores for them (LoginPresenter: "888888").
				u = db.add("users", obj("username", "qq_" + code, "password", "888888", "authCode", code,
						"nickname", nick == null ? "QQ用户" : nick, "sex", 0));
				award(u, "注册奖励", 10);
			}
			return ok("登录成功", userInfo(u));
		});
		Function<JsonObject, JsonObject> place = d -> {
			JsonObject rg = region(d);
			return obj("region_id", i(rg, "id"), "region_name", s(rg, "name"), "district_id", i(d, "id"), "district_name", s(d, "name"));
		};
		on("baseuser/districtlist", r -> ok(list(nearest(db.t("districts"), r.d("district.longitude"), r.d("district.latitude")), place)));
		on("baseuser/searchDistrictList", r -> {
			String q = r.s("district.dName");
			return ok(list(db.where("districts", o -> s(o, "name").contains(q)), place));
		});
		on("baseuser/setplot", r -> {
			JsonObject u = user(r, "id"), d = districtIn(r.i("regionId"), r.i("districtId"));
			if (i(u, "districtId") != i(d, "id")) { u.addProperty("building", 0); u.addProperty("unitId", 0); }
			u.addProperty("districtId", i(d, "id"));
			return ok("设置成功", userInfo(u));
		});
		on("base/getBuildingByDid", r -> {
			JsonObject d = db.district(r.i("building.did"));
			if (d == null) throw bad("小区不存在");
			return ok(list(db.where("buildings", o -> i(o, "did") == i(d, "id")), o -> pick(o, "id,name")));
		});
		on("base/getUnitidBybid", r -> {
			JsonObject bd = db.building(r.i("unitid.bid"));
			if (bd == null) throw bad("楼栋不存在");
			JsonArray a = new JsonArray();
			for (JsonElement e : arr(bd, "units")) a.add(pick(e.getAsJsonObject(), "id,name"));
			return ok(a);
		});
		on("people/modifyInformation", r -> {
			JsonObject u = user(r, "user.id");
			String nick = r.s("user.nickname"), tel = r.s("user.phone");
			phone(tel);
			int sex = r.i("user.sex", 0), bid = r.i("user.building", 0);
			// the app sends a unit only when one was picked: none keeps the unit of an unchanged building
			int unit = r.i("user.unitId", bid == i(u, "building") ? i(u, "unitId") : 0);
			if (sex < 0 || sex > 2) throw bad("性别有误");
			JsonObject d = districtIn(r.i("user.regionId"), r.i("user.districtId")), bd = bid == 0 ? null : db.building(bid);
			if (bid != 0 && (bd == null || i(bd, "did") != i(d, "id"))) throw bad("所选楼栋不属于该小区");
			if (unit != 0 && db.unit(bd, unit) == null) throw bad("所选单元不属于该楼栋");
			u.addProperty("nickname", nick);
			u.addProperty("name", r.o("user.name") == null ? "" : r.o("user.name"));
			u.addProperty("sex", sex);
			u.addProperty("Phone", tel);
			u.addProperty("districtId", i(d, "id"));
			u.addProperty("building", bid);
			u.addProperty("unitId", unit);
			u.addProperty("residenttype", r.i("user.residenttype", 0));
			if (r.o("user.imsi") != null) u.addProperty("imsi", r.o("user.imsi"));
			return ok("修改成功", userInfo(u));
		});
		on("people/commitSystemOpinion", r -> {
			JsonObject u = user(r, "systemOpinion.userId");
			db.add("feedback", obj("userId", i(u, "id"), "regionId", r.i("systemOpinion.regionId", 0), "streetId", r.i("systemOpinion.streetId", 0),
					"community_id", r.i("systemOpinion.community_id", 0), "content", r.s("systemOpinion.content"), "addTime", now()));
			return ok("感谢您的反馈！", null);
		});

		// Points, app version, favourites.
		on("people/integral", r -> {
			JsonObject u = user(r, "user.id");
			int sum = 0;
			for (JsonObject p : db.where("points", o -> i(o, "userId") == i(u, "id"))) sum += i(p, "point");
			return ok(obj("id", i(u, "id"), "integral", sum));
		});
		on("people/integraldetail", r -> {
			JsonObject u = user(r, "integral.userId");
			return ok(list(desc(db.where("points", o -> i(o, "userId") == i(u, "id")), "createtime"), o -> pick(o, "id,item,point,createtime")));
		});
		on("people/appVersion", r -> {
			int type = r.i("type");
			JsonObject a = db.first("app", o -> i(o, "type") == type);
			if (a == null) throw bad("暂无该平台的版本信息");
			return ok(pick(a, "code,info,name,updateurl"));
		});
		on("people/isExistFavorites", r -> favFind(favKey(r)) != null ? ok("已收藏", null) : reply(0, "未收藏", null));
		on("people/addFavorites", r -> {
			JsonObject k = favKey(r);
			if (favFind(k) != null) throw bad("已经收藏过了");
			k.addProperty("addTime", now());
			db.t("favorites").add(k);
			return ok("收藏成功", null);
		});
		on("people/deleteFavorites", r -> {
			JsonObject f = favFind(favKey(r));
			if (f == null) throw bad("尚未收藏");
			db.t("favorites").remove(f);
			return ok("已取消收藏", null);
		});
		on("people/myFavorites", r -> {
			JsonObject u = user(r, "favorites.userId");
			int type = r.i("favorites.favor_type");
			List<JsonObject> rows = db.where("favorites", o -> i(o, "userId") == i(u, "id") && i(o, "favor_type") == type);
			Collections.reverse(rows);
			return ok(page(rows, r.page(), f -> {
				JsonObject t = favTarget(type, i(f, "orgid"));
				return obj("id", i(f, "orgid"), "favor_type", type, "title", s(t, type == 1 ? "name" : "title"), "fav_url", s(t, type == 1 ? "bookitem_url" : "livenews_url"));
			}));
		});

		// Welfare events and sign-ups.
		on("people/eventinfolist", r -> {
			JsonObject u = user(r, "eventRegInfo.userId");
			List<JsonObject> evs = new ArrayList<>();
			for (JsonObject g : desc(db.where("signups", o -> i(o, "userId") == i(u, "id")), "time")) {
				JsonObject e = db.byId("events", i(g, "eventId"));
				if (e != null) evs.add(e);
			}
			return ok(page(evs, r.page(), this::gift));
		});
		on("event/welfare", r -> {
			int c = r.i("eventInfo.t_community_id", 0);
			List<JsonObject> evs = desc(db.where("events", o -> c == 0 || i(o, "communityId") == 0 || i(o, "communityId") == c), "eventDatetime");
			evs.sort(Comparator.comparingInt(o -> i(o, "eventStateValue") == 2 ? 1 : 0));
			return ok(page(evs, r.page(), this::gift));
		});
		on("event/toSignState", r -> {
			JsonObject g = signup(user(r, "eventRegInfo.userId"), event(r, "eventRegInfo.t_event_info_id"));
			return ok(obj("signUpState", g == null ? 0 : 1, "regNo", g == null ? "" : s(g, "regNo")));
		});
		on("event/toSignUp", r -> {
			JsonObject u = user(r, "eventRegInfo.userId"), e = event(r, "eventRegInfo.t_event_info_id"), old = signup(u, e);
			if (i(e, "eventStateValue") == 2) throw bad("活动已结束");
			if (old != null) throw bad("您已报名，报名号：" + s(old, "regNo"));
			String name = r.s("eventRegInfo.name"), tel = r.s("eventRegInfo.phone");
			phone(tel);
			int n = r.i("eventRegInfo.peopleNum");
			if (n < 1) throw bad("报名人数有误");
			int taken = 0;
			for (JsonObject g : db.where("signups", o -> i(o, "eventId") == i(e, "id"))) taken += i(g, "peopleNum");
			if (i(e, "capacity") > 0 && taken + n > i(e, "capacity")) throw bad("报名人数已满，剩余名额：" + (i(e, "capacity") - taken));
			JsonObject g = db.add("signups", obj("userId", i(u, "id"), "eventId", i(e, "id"), "name", name, "phone", tel,
					"peopleNum", n, "remark", r.o("eventRegInfo.remark"), "time", now()));
			String no = String.format("BM%03d%04d", i(e, "id"), i(g, "id"));
			g.addProperty("regNo", no);
			award(u, "报名社区活动", 5);
			notify(u, 4, "报名成功：" + s(e, "name"), "社区福利", s(e, "event_url"), "您的报名号为" + no + "，活动时间：" + s(e, "eventDatetime"));
			return ok("报名成功", obj("regNo", no));
		});

		// Aunts, life tips, nearby merchants.
		on("live/auntieInfoList", r -> {
			double lon = r.d("auntieInfo.longitude"), lat = r.d("auntieInfo.latitude");
			JsonArray aunts = page(nearest(db.where("aunts", o -> i(o, "status") == 1), lon, lat), r.page(), a -> aunt(a, lon, lat));
			// the app reads an empty page as "none" only from a return other than 1
			if (aunts.size() == 0) throw bad("暂无家政信息");
			return ok(aunts);
		});
		on("live/auntieInfo", r -> {
			JsonObject a = db.byId("aunts", r.i("auntieInfo.id"));
			if (a == null) throw bad("阿姨信息不存在");
			return ok(aunt(a, 0, 0));
		});
		on("live/pushAuntie", r -> {
			JsonObject u = user(r, "auntieInfo.userId"), d = db.district(r.i("auntieInfo.district_id"));
			String stid = r.s("auntieInfo.hs_stid");
			if (!stid.matches("[1-8](\\|[1-8])*")) throw bad("服务类型有误");
			int age = r.i("auntieInfo.age");
			if (age < 16 || age > 80) throw bad("年龄有误");
			if (d == null) throw bad("所选小区不存在");
			db.add("aunts", obj("userId", i(u, "id"), "auntie_name", r.s("auntieInfo.auntie_name"), "hs_stid", stid,
					"company", r.s("auntieInfo.company"), "photo", r.o("auntieInfo.photo"), "age", age, "district_id", i(d, "id"),
					"hs_wtid", r.i("auntieInfo.hs_wtid", 1), "telphone", r.s("auntieInfo.telphone"), "fee_scale", r.s("auntieInfo.fee_scale"),
					"sid", r.o("auntieInfo.sid"), "description", r.o("auntieInfo.description"), "longitude", d(d, "longitude"),
					"latitude", d(d, "latitude"), "create_date", now(), "audit_date", now(), "status", 1, "passType", 1));
			award(u, "发布阿姨信息", 5);
			return ok("发布成功", null);
		});
		on("live/liveslist", r -> ok(page(desc(db.t("tips"), "titledate"), r.page(), o -> pick(o, TIP))));
		on("live/laundrylist", r -> {
			int type = r.i("homemaking.type");
			double lon = r.d("homemaking.longitude"), lat = r.d("homemaking.latitude");
			return ok(page(nearest(db.where("merchants", o -> i(o, "type") == type), lon, lat), r.page(), m -> nearby(m, lon, lat)));
		});

		// Uploads: data is the stored path ("" on failure, since the app casts data to String).
		on("upload/doUpload", r -> {
			List<String> p = storeFiles(r);
			return p == null ? reply(0, "未收到上传的文件", new JsonPrimitive("")) : ok("上传成功", new JsonPrimitive(p.get(0)));
		});
		on("upload/doUploadList", r -> {
			List<String> p = storeFiles(r);
			return p == null ? reply(0, "未收到上传的文件", new JsonPrimitive("")) : ok("上传成功", new JsonPrimitive(String.join(",", p)));
		});

		// Government services.
		on("government/searchBookinfo", r -> {
			String sid = r.o("govBookInfo.sid"), no = r.o("govBookInfo.bookNo");
			if (sid == null && no == null) throw bad("请输入身份证号码或者预约号查询！");
			return ok(list(desc(db.where("bookings", o -> sid != null ? sid.equalsIgnoreCase(s(o, "sid")) : no.equalsIgnoreCase(s(o, "bookNo"))), "createDate"), this::record));
		});
		on("government/bookitemType", r -> ok(list(db.t("itemTypes"), o -> pick(o, "id,type_name"))));
		on("government/bookiteminfo", r -> {
			int type = r.i("govBookitemInfo.tgbt_id"), c = r.i("govBookitemInfo.t_community_info_id", 0);
			if (db.byId("itemTypes", type) == null) throw bad("办事类型不存在");
			return ok(list(db.where("items", o -> i(o, "typeId") == type && (i(o, "communityId") == 0 || i(o, "communityId") == c)), o -> pick(o, "id,name,bookitem_url")));
		});
		on("government/bookinfo", r -> {
			JsonObject u = user(r, "govBookInfo.userId");
			String name = r.s("govBookInfo.bookName"), sid = r.s("govBookInfo.sid"), tel = r.s("govBookInfo.telephone"), date = r.s("bookDate");
			if (!sid.matches("\\d{15}|\\d{17}[0-9Xx]")) throw bad("身份证号码格式不正确");
			phone(tel);
			JsonObject item = db.byId("items", r.i("govBookInfo.t_gov_bookitem_info_id", 0));
			if (item == null) throw bad("请选择预约项目");
			int c = r.i("govBookInfo.t_community_info_id", 0);
			if (c == 0) c = i(userInfo(u), "communityId");
			JsonObject b = db.add("bookings", obj("userId", i(u, "id"), "itemId", i(item, "id"), "communityId", c, "bookName", name,
					"sid", sid, "telephone", tel, "bookDate", date, "stateValue", 0, "createDate", now()));
			String no = "YY" + Store.stamp().substring(0, 8) + String.format("%04d", i(b, "id"));
			b.addProperty("bookNo", no);
			notify(u, 1, "预约已提交：" + s(item, "name"), "政务办事", s(item, "bookitem_url"), "预约号：" + no + "，预约日期：" + date);
			return ok("预约成功", obj("id", i(b, "id"), "name", s(item, "name"), "bookNo", no));
		});
		on("government/bookinfoRecord", r -> {
			JsonObject u = user(r, "govBookInfo.userId");
			return ok(list(desc(db.where("bookings", o -> i(o, "userId") == i(u, "id")), "createDate"), this::record));
		});
		on("government/typeNewsByRegion", r -> {
			int t = r.i("news.hs_ntid"), rg = r.i("news.region_id");
			return ok(page(desc(db.where("news", o -> "region".equals(s(o, "scope")) && i(o, "hs_ntid") == t && i(o, "region_id") == rg), "id"), r.page(), o -> pick(o, NEWS)));
		});
		on("government/typeNewsByHL", r -> {
			int t = r.i("typeId");
			return ok(page(desc(db.where("news", o -> "hl".equals(s(o, "scope")) && i(o, "typeId") == t), "id"), r.page(), o -> pick(o, NEWS)));
		});
		on("government/government", r -> {
			JsonObject rg = db.byId("regions", r.i("region.id", 0)), st = db.byId("streets", r.i("street.id", 0)),
					c = db.byId("communities", r.i("communityInfo.id", 0)), u = user(r, "user.id");
			if (rg == null || st == null || c == null) throw bad("请先选择您所在的小区");
			List<JsonObject> news = desc(db.where("news", o -> "region".equals(s(o, "scope")) && i(o, "region_id") == i(rg, "id")), "id");
			List<JsonObject> mine = desc(db.where("suggestions", o -> i(o, "userId") == i(u, "id")), "addTime");
			JsonObject sv = latestSurvey(o -> i(o, "regionId") == i(rg, "id") && i(o, "pid") == 0);
			return ok(obj("region", pick(rg, "name,url"), "street", pick(st, "name,url"), "community", pick(c, "name,url"),
					"news", news.isEmpty() ? null : pick(news.get(0), NEWS), "option", mine.isEmpty() ? null : suggest(mine.get(0)),
					"survey", question(sv, answered(u, sv) ? 1 : 0)));
		});

		// Houses for rent or sale.
		on("house/oneRental", r -> {
			JsonObject h = db.byId("houses", r.i("house.id"));
			if (h == null) throw bad("房屋信息不存在");
			return ok(house(h));
		});
		on("house/pushRental", r -> {
			JsonObject u = user(r, "house.userId"), d = db.district(r.i("house.districtId", 0)), bd = db.building(r.i("house.building", 0));
			if (d == null) throw bad("请先选择所在小区");
			if (bd == null || i(bd, "did") != i(d, "id")) throw bad("请选择楼栋");
			String uName = r.s("house.uName"), desc = r.s("house.houseDesc"), tel = r.s("house.housePhone"), rental = r.s("house.rental"), photo = r.s("house.housePhoto");
			int square = (int) Math.round(r.d("house.square")), price = r.i("house.price"), type = r.i("house.type");
			if (type != 0 && type != 1) throw bad("租售类型有误");
			if (square <= 0) throw bad("面积有误");
			if (price <= 0) throw bad("价格有误");
			db.add("houses", obj("userId", i(u, "id"), "districtId", i(d, "id"), "region_id", i(region(d), "id"), "pid", i(d, "pid"),
					"building", i(bd, "id"), "uName", uName, "square", square, "houseDesc", desc, "housePhone", tel, "price", price,
					"rental", rental, "type", type, "housePhoto", photo, "addTime", now(), "state", 1, "passType", 1));
			award(u, "发布房屋租售", 5);
			return ok("发布成功", null);
		});
		on("house/houseList", r -> {
			int uid = r.i("userId", 0);
			List<JsonObject> rows;
			if (uid != 0) {
				JsonObject u = user(r, "userId");
				rows = db.where("houses", o -> i(o, "userId") == i(u, "id"));
			} else {
				int rg = r.i("regionId");
				rows = db.where("houses", o -> i(o, "region_id") == rg && i(o, "state") == 1 && i(o, "passType") == 1);
			}
			return ok(page(desc(rows, "addTime"), r.page(), this::house));
		});

		// Home banners and notices.
		on("index/wnewsByType", r -> {
			int t = r.i("typeid"), st = r.i("street", 0);
			return ok(list(db.where("banners", o -> i(o, "typeid") == t && (i(o, "street") == 0 || i(o, "street") == st)), o -> pick(o, PLAY)));
		});
		on("notice/newMessage", r -> {
			JsonObject u = user(r, "userId");
			int n = db.where("messages", o -> i(o, "userId") == i(u, "id") && i(o, "isread") == 0).size();
			return ok("未读消息" + n + "条", new JsonPrimitive(String.valueOf(n)));
		});
		on("notice/messageList", r -> {
			JsonObject u = user(r, "userId");
			return ok(page(desc(db.where("messages", o -> i(o, "userId") == i(u, "id")), "push_time"), r.page(), o -> pick(o, MSG)));
		});
		on("notice/openMessage", r -> {
			JsonObject m = msg(r);
			m.addProperty("isread", 1);
			return ok(pick(m, MSG));
		});
		on("notice/delMessage", r -> {
			db.t("messages").remove(msg(r));
			return ok("删除成功", null);
		});

		// Suggestions to the government.
		on("advice/push", r -> {
			JsonObject u = user(r, "opinion.userId");
			int type = r.i("opinion.type"), rg = r.i("opinion.regionId", 0), st = r.i("opinion.streetId", 0), c = r.i("opinion.community_id", 0);
			if (type < 1 || type > 4) throw bad("意见类型有误");
			String title = r.s("opinion.title"), content = r.s("opinion.content");
			if ((rg != 0 ? 1 : 0) + (st != 0 ? 1 : 0) + (c != 0 ? 1 : 0) != 1) throw bad("请选择上报对象（区县、街道或社区）");
			if (rg != 0 && db.byId("regions", rg) == null || st != 0 && db.byId("streets", st) == null || c != 0 && db.byId("communities", c) == null)
				throw bad("上报对象不存在");
			db.add("suggestions", obj("userId", i(u, "id"), "type", type, "title", title, "content", content, "regionId", rg,
					"streetId", st, "community_id", c, "addTime", now()));
			return ok("提交成功", null);
		});
		on("advice/myPush", r -> {
			JsonObject u = user(r, "userId");
			return ok(page(desc(db.where("suggestions", o -> i(o, "userId") == i(u, "id")), "addTime"), r.page(), this::suggest));
		});
		on("advice/opinionMessage", r -> {
			JsonObject u = user(r, "userId"), s = db.byId("suggestions", r.i("id"));
			if (s == null || i(s, "userId") != i(u, "id")) throw bad("建议不存在");
			return ok(suggest(s));
		});

		// Repair workers and orders.
		on("repair/repairinfolist", r -> {
			int t = r.i("repair.hs_rtid");
			double lon = r.d("repair.longitude"), lat = r.d("repair.latitude");
			return ok(page(nearest(db.where("workers", w -> hasType(w, t)), lon, lat), r.page(), w -> worker(w, lon, lat)));
		});
		on("repair/repairinfoDetail", r -> {
			JsonObject w = db.byId("workers", r.i("repair.id"));
			if (w == null) throw bad("维修工不存在");
			return ok(worker(w, 0, 0));
		});
		on("repair/orderReplyList", r -> {
			int id = r.i("repair.id");
			if (db.byId("workers", id) == null) throw bad("维修工不存在");
			return ok(page(desc(db.where("comments", c -> i(c, "repairId") == id), "reply_date"), r.page(), this::comment));
		});
		on("repair/repairorder", r -> {
			JsonObject u = user(r, "user.id"), w = db.byId("workers", r.i("order.hs_rid"));
			int t = r.i("type_id");
			if (w == null) throw bad("维修工不存在");
			if (!hasType(w, t)) throw bad("该师傅不提供此项维修服务");
			// An online worker accepts at once; an offline one leaves the order open (status 3 after 15 min).
			boolean online = b(w, "online");
			JsonObject o = db.add("orders", obj("userId", i(u, "id"), "hs_rid", i(w, "id"), "type_id", t, "create_date", now(),
					"accept_date", online ? now() : null, "status", online ? 1 : 0, "reply_state", 0));
			o.addProperty("order_num", "R" + Store.stamp() + i(o, "id"));
			return ok("下单成功", order(o));
		});
		on("repair/completeOrder", r -> {
			JsonObject o = order(r, "order.id");
			if (status(o) != 1) throw bad("订单当前状态不能确认完成");
			o.addProperty("status", 2);
			o.addProperty("complete_date", now());
			return ok("维修已完成", null);
		});
		on("order/allOrder", r -> {
			JsonObject u = user(r, "user.id");
			return ok(page(desc(db.where("orders", o -> i(o, "userId") == i(u, "id")), "create_date"), r.page(), this::order));
		});
		on("order/closeReply", r -> {
			JsonObject o = order(r, "order.id");
			if (i(o, "userId") != r.i("order.userId")) throw bad("无权操作该订单");
			int st = status(o);
			if (st == 2 || st == 4) throw bad("订单已完成或已关闭");
			o.addProperty("status", 4);
			return ok("订单已关闭", null);
		});
		on("order/orderDetail", r -> ok(order(order(r, "order.id"))));
		on("order/orderReply", r -> {
			JsonObject o = order(r, "reply.hs_roid"), u = user(r, "reply.userId");
			if (i(o, "userId") != i(u, "id")) throw bad("无权评价该订单");
			if (status(o) != 2) throw bad("订单未完成，不能评价");
			if (i(o, "reply_state") != 0) throw bad("该订单已评价");
			String content = r.s("reply.content");
			int level = r.i("reply.order_level"), good = r.i("reply.isgood", 0);
			if (level < 1 || level > 5) throw bad("请为当前服务打分！");
			if (good < 0 || good > 2) throw bad("评价类型有误");
			db.add("comments", obj("repairId", i(o, "hs_rid"), "orderId", i(o, "id"), "userId", i(u, "id"), "content", content,
					"order_level", level, "isgood", good, "reply_date", now()));
			o.addProperty("reply_state", 1);
			award(u, "评价维修订单", 5);
			return ok("评价成功，感谢您的反馈！", null);
		});

		// Owner wishes.
		on("wish/pushOwnerWish", r -> {
			JsonObject u = user(r, "ownerwish.uid"), d = db.district(r.i("ownerwish.districtId", 0));
			if (d == null) throw bad("请先选择所在小区");
			String title = r.s("ownerwish.title"), content = r.s("ownerwish.content");
			if (content.length() < 10) throw bad("内容不能少于10个字！");
			db.add("wishes", obj("uid", i(u, "id"), "districtId", i(d, "id"), "title", title, "content", content,
					"img", r.o("ownerwish.img"), "time", now(), "good_count", 0, "bad_count", 0));
			award(u, "发布业主心声", 5);
			return ok("发布成功", null);
		});
		on("wish/allwish", r -> {
			int d = r.i("districtId");
			return ok(page(desc(db.where("wishes", o -> i(o, "districtId") == d), "time"), r.page(), this::wish));
		});
		on("wish/payup", r -> {
			int action = r.i("action");
			JsonObject w = db.byId("wishes", r.i("ow_id"));
			if (action != 0 && action != 1) throw bad("操作有误");
			if (w == null) throw bad("业主心声不存在");
			String k = action == 0 ? "good_count" : "bad_count";
			w.addProperty(k, i(w, k) + 1);
			return ok(action == 0 ? "点赞成功" : "操作成功", null);
		});

		// Property home page.
		on("property/information", r -> {
			JsonObject d = db.district(r.i("user.districtId", 0)), u = user(r, "user.id");
			if (d == null) throw bad("请先选择所在小区");
			JsonObject p = db.up("properties", d, "pid");
			if (p == null) throw bad("该小区暂无物业信息");
			JsonObject sv = latestSurvey(o -> i(o, "pid") == i(p, "id"));
			List<JsonObject> wishes = desc(db.where("wishes", o -> i(o, "districtId") == i(d, "id")), "time");
			List<JsonObject> houses = desc(db.where("houses", o -> i(o, "districtId") == i(d, "id") && i(o, "state") == 1 && i(o, "passType") == 1), "addTime");
			return ok(obj("property", pick(p, "name,phone"), "survey", question(sv, answered(u, sv) ? 1 : 0),
					"ownerwisth", wishes.isEmpty() ? null : wish(wishes.get(0)),
					"wnews", list(db.where("banners", o -> i(o, "typeid") == 3), o -> pick(o, PLAY)),
					"house", houses.isEmpty() ? null : house(houses.get(0))));
		});

		// Surveys.
		on("survey/seacrhGovernmentSurvey", r -> ok(question(survey(r.i("survey.id")), r.i("state", 0))));
		on("survey/surveyList", r -> {
			JsonObject u = user(r, "user.id");
			int rg = r.i("user.regionId"), pid = i(userInfo(u), "pid");
			return ok(page(desc(db.where("surveys", o -> i(o, "regionId") == rg && (i(o, "pid") == 0 || i(o, "pid") == pid)), "id"), r.page(),
					s -> obj("surveyId", i(s, "id"), "title", s(s, "title"), "regionName", s(db.byId("regions", i(s, "regionId")), "name"),
							// "state" here is the user's: 1 once answered (the app shows the results then)
							"state", answered(u, s) ? 1 : 0, "surveyUserCount", db.where("surveyUsers", o -> i(o, "surveyId") == i(s, "id")).size())));
		});
		on("survey/pushSurvey", r -> {
			JsonObject u = user(r, "user.id"), s = survey(r.i("survey.id"));
			if (i(s, "state") != 1) throw bad("调查已结束");
			if (answered(u, s)) throw bad("您已参与过该调查");
			JsonArray answers;
			try { answers = JsonParser.parseString(r.s("questionList")).getAsJsonArray(); } catch (RuntimeException e) { throw bad("答卷格式有误"); }
			Map<Integer, JsonObject> chosen = new HashMap<>();
			for (JsonElement e : answers) {
				JsonObject a = e.getAsJsonObject(), hit = null;
				for (JsonElement q : arr(s, "question"))
					if (i(q.getAsJsonObject(), "questionId") == i(a, "questionId"))
						for (JsonElement c : arr(q.getAsJsonObject(), "answer"))
							if (i(c.getAsJsonObject(), "itemId") == i(a, "itemId")) hit = c.getAsJsonObject();
				if (hit == null) throw bad("答卷中的题目或选项有误");
				chosen.put(i(a, "questionId"), hit);
			}
			if (chosen.size() < arr(s, "question").size()) throw bad("请回答完后再提交！谢谢！");
			for (JsonObject c : chosen.values()) c.addProperty("checknumber", i(c, "checknumber") + 1);
			db.t("surveyUsers").add(obj("surveyId", i(s, "id"), "userId", i(u, "id")));
			award(u, "参与调查", 3);
			return ok("提交成功", null);
		});

		// Search on the home page: 0 news, 1 government items, 2 merchants, 3 welfare events.
		on("search/homeByType", r -> {
			int t = r.i("type");
			String q = r.o("title");
			if (q == null) throw bad("搜索内容不能为空");
			switch (t) {
			// the app opens news results as community news: relative page urls, logos under osoons/
			case 0: return ok(page(desc(db.where("news", o -> "region".equals(s(o, "scope")) && s(o, "title").contains(q)), "id"), r.page(), o -> pick(o, NEWS)));
			case 1: return ok(page(db.where("items", o -> s(o, "name").contains(q)), r.page(), o -> pick(o, "id,name,bookitem_url")));
			case 2: return ok(page(db.where("merchants", o -> s(o, "hName").contains(q) || String.valueOf(s(o, "description")).contains(q)), r.page(), m -> nearby(m, 0, 0)));
			case 3: return ok(page(desc(db.where("events", o -> s(o, "name").contains(q)), "eventDatetime"), r.page(), this::gift));
			default: throw bad("搜索类型有误");
			}
		});
	}
}
