package com.sylavia.cq.tools;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseJsonResult<T> implements Serializable {

	public BaseJsonResult() {
	}

	/**
	 * Stored as Object. getData returns the same reference in both branches; the ArrayList branch
	 * only changes the unchecked cast.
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
		if (data instanceof ArrayList) {
			return (ArrayList<T>) data;
		}
		return data;
	}

	public void setInfo(String info) {
		// Null info is stored as an empty string.
		this.info = (info == null ? "" : info);
	}

	public String getInfo() {
		return info;
	}
}
