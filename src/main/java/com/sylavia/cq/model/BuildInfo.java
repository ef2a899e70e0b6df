/*
 * Serializable id and name pair with getters and setters; the fixed serialVersionUID keeps
 * serialized copies readable while the fields stay unchanged.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

/**
 * A building, or a unit of a building.
 */
public class BuildInfo implements Serializable {

	private static final long serialVersionUID = 3741603982383516983L;

	private int id;
	private String name;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
