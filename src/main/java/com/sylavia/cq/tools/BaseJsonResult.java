/*
 * Holds a parsed server reply: a numeric code, an info text and a data payload. The payload is
 * kept as Object, so T is not enforced.
 */
package com.sylavia.cq.tools;

import java.io.Serializable;

public class BaseJsonResult<T> implements Serializable {

	public BaseJsonResult() {
	}

	/**
	 * Stored as Object and returned as it is by getData.
	 */
	private Object data;

	private int code;
	private String info;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public Object getData() {
		return data;
	}

	public void setInfo(String info) {
		// Null is stored as an empty string, so after setInfo, getInfo returns "" rather than
		// null.
		this.info = (info == null ? "" : info);
	}

	public String getInfo() {
		return info;
	}
}
