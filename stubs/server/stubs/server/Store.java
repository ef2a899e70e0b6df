// Stand-in replacement for the app's backend data: the in-memory state shared by Backend and
// DoorController, loaded from the seed file. Written from the app's callers, not from any server.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public class Store {
	/** Tables by name; each row is a JSON object as in the seed. */
	final Map<String, List<JsonObject>> tables = new HashMap<>();
	/** Uploaded files by stored path. */
	final Map<String, byte[]> files = new ConcurrentHashMap<>();

	/** Loads the seed named by system property "stubs.seed" (default stubs/seed.json). */
	public static Store load() throws IOException {
		return load(Paths.get(System.getProperty("stubs.seed", "stubs/seed.json")));
	}

	public static Store load(Path seed) throws IOException {
		Store s = new Store();
		try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
			JsonObject root = JsonParser.parseReader(r).getAsJsonObject();
			for (Map.Entry<String, JsonElement> e : root.entrySet()) {
				List<JsonObject> rows = new ArrayList<>();
				for (JsonElement x : e.getValue().getAsJsonArray()) rows.add(x.getAsJsonObject().deepCopy());
				s.tables.put(e.getKey(), rows);
			}
		}
		return s;
	}

	List<JsonObject> t(String name) {
		return tables.computeIfAbsent(name, k -> new ArrayList<>());
	}

	List<JsonObject> where(String name, Predicate<JsonObject> p) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : t(name)) if (p.test(o)) out.add(o);
		return out;
	}

	JsonObject first(String name, Predicate<JsonObject> p) {
		for (JsonObject o : t(name)) if (p.test(o)) return o;
		return null;
	}

	JsonObject byId(String name, int id) {
		return first(name, o -> i(o, "id") == id);
	}

	/** Adds a row with the next free id and returns it. */
	JsonObject add(String name, JsonObject row) {
		int max = 0;
		for (JsonObject o : t(name)) max = Math.max(max, i(o, "id"));
		row.addProperty("id", max + 1);
		t(name).add(row);
		return row;
	}

	// Parent lookups along region > street > community > district (小区) > building > unit.
	JsonObject district(int id) { return byId("districts", id); }
	JsonObject up(String table, JsonObject child, String key) { return child == null ? null : byId(table, i(child, key)); }
	JsonObject building(int id) { return byId("buildings", id); }
	JsonObject unit(JsonObject building, int id) {
		if (building == null || !building.has("units")) return null;
		for (JsonElement u : building.getAsJsonArray("units")) if (i(u.getAsJsonObject(), "id") == id) return u.getAsJsonObject();
		return null;
	}

	/** Devices of the user's district (the gates the user may open). */
	List<JsonObject> devicesOf(JsonObject user) {
		int d = i(user, "districtId");
		return where("devices", o -> d != 0 && i(o, "districtId") == d);
	}

	JsonObject user(int id) { return byId("users", id); }

	// Field helpers.
	static int i(JsonObject o, String k) {
		if (o == null || !o.has(k) || o.get(k).isJsonNull()) return 0;
		try { return o.get(k).getAsInt(); } catch (RuntimeException e) { return 0; }
	}
	static double d(JsonObject o, String k) {
		if (o == null || !o.has(k) || o.get(k).isJsonNull()) return 0;
		return o.get(k).getAsDouble();
	}
	static String s(JsonObject o, String k) {
		if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
		JsonElement e = o.get(k);
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}
	static boolean b(JsonObject o, String k) {
		return o != null && o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsBoolean();
	}
	static JsonArray arr(JsonObject o, String k) {
		return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
	}

	static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
	static String stamp() { return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()); }
	static long millis(String time) {
		try { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime(); } catch (Exception e) { return 0; }
	}

	/** Great-circle distance in metres. */
	static int distance(double lon1, double lat1, double lon2, double lat2) {
		double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return (int) Math.round(2 * r * Math.asin(Math.min(1, Math.sqrt(a))));
	}
}
