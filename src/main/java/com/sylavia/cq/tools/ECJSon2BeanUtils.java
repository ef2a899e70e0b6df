/*
 * Converts a JSON reply with keys "return", "info" and "data" into a BaseJsonResult. It reads the
 * outer object with org.json and the payload with one shared Gson instance. Blank input gives
 * null. So does any JSONException, including a missing "return" or "info", because getInt and
 * getString throw rather than fall back to a default. The three methods differ only in where the
 * payload sits and how it is typed: a list under data.list, one object of a class, or a collection
 * directly in data.
 */
package com.sylavia.cq.tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public final class ECJSon2BeanUtils {
	private static final Gson gsonTools = new Gson();

	/**
	 * 返回一个Gson对象
	 * 
	 * @return
	 */
	public static Gson getGsontools() {
		return gsonTools;
	}

	/**
	 * 返回含有任意字段的javabean,Collection<T>需要进行TypeToken<Collection<T>>
	 * 
	 * @param sate
	 * @return
	 */
	public static <T> BaseJsonResult<T> tojsonListBaseJSonResult(
			TypeToken<Collection<T>> typeToken, String sate) {
		BaseJsonResult<T> baseJsonResult = null;
		if (StringUtils.isBlank(sate))
			return baseJsonResult;
		try {

			baseJsonResult = new BaseJsonResult<T>();
			JSONObject json = new JSONObject(sate);
			baseJsonResult.setCode(json.getInt("return"));
			baseJsonResult.setInfo(json.getString("info"));
			// The payload of this variant is nested, as in
			// {"return":0,"info":"ok","data":{"list":[...]}}, which gives code 0 and info "ok".
			JSONObject dataJson = json.getJSONObject("data");
			if (dataJson != null) {
				String dataJsonString = dataJson.getString("list");
				if (!StringUtils.isBlank(dataJsonString)) {
					// Gson builds the collection type that the TypeToken describes from the list
					// text. A malformed payload makes Gson throw its own JsonSyntaxException,
					// which this method does not catch.
					baseJsonResult.setData((ArrayList<T>) gsonTools.fromJson(
							dataJsonString, typeToken.getType()));
				}
			}
		} catch (JSONException jsone) {
			baseJsonResult = null;
		}
		return baseJsonResult;
	}

	/**
	 * 返回一个javabean
	 * 
	 * @param sate
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T> BaseJsonResult<T> tojsonBaseJSonResult(Class<T> clazz,
			String sates) {
		BaseJsonResult<T> baseJsonResult = null;
		if (StringUtils.isBlank(sates))
			return baseJsonResult;
		try {
			baseJsonResult = new BaseJsonResult<T>();
			JSONObject json = new JSONObject(sates);
			baseJsonResult.setCode(json.getInt("return"));
			baseJsonResult.setInfo(json.getString("info"));
			// The data text is handed to Gson to build an instance of clazz. A blank value leaves
			// data null while code and info are still set.
			String dataJsonString = json.getString("data");
			if (!StringUtils.isBlank(dataJsonString)) {
				baseJsonResult.setData(gsonTools.fromJson(dataJsonString,
						clazz));
			}
		} catch (JSONException jsone) {
			baseJsonResult = null;
		}
		return baseJsonResult;
	}

	/**
	 * 返回含有任意字段的javabean,Collection<T>需要进行TypeToken<Collection<T>>
	 * 
	 * @param sate
	 * @return
	 */
	public static <T> BaseJsonResult<T> tojsonArrayBaseJSonResult(
			TypeToken<Collection<T>> typeToken, String sate) {
		BaseJsonResult<T> baseJsonResult = null;
		if (StringUtils.isBlank(sate))
			return baseJsonResult;
		try {
			baseJsonResult = new BaseJsonResult<T>();
			JSONObject json = new JSONObject(sate);
			baseJsonResult.setCode(json.getInt("return"));
			baseJsonResult.setInfo(json.getString("info"));
			String dataJsonString = json.getString("data");
			// Unlike tojsonListBaseJSonResult, the collection text sits directly under "data",
			// with no "list" key.
			if (!StringUtils.isBlank(dataJsonString)) {
				// json格式
				baseJsonResult.setData((ArrayList<T>) gsonTools.fromJson(
						dataJsonString, typeToken.getType()));
			}
		} catch (JSONException jsone) {
			baseJsonResult = null;
		}
		return baseJsonResult;
	}
}
