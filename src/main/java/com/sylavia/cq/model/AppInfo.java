/*
 * Read-only serializable version record. HomeActivity shows name and info when code is higher than
 * the installed version code, and later opens updateurl.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

/**
 * App version and update info.
 */
public class AppInfo implements Serializable {

	private static final long serialVersionUID = 8842514861359412280L;

	private int code;
	private String info;
	private String name;
	private String updateurl;
	public int getCode() {
		return code;
	}
	public String getInfo() {
		return info;
	}
	public String getName() {
		return name;
	}
	public String getUpdateurl() {
		return updateurl;
	}
}
