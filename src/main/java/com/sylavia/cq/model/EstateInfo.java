/*
 * Read-only serializable pair of a name and a phone string; the class has no setters or
 * constructor arguments to fill them.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

/**
 * Property-management company of a community.
 */
public class EstateInfo implements Serializable {

	private static final long serialVersionUID = 545363681616962640L;

	private String name;
	private String phone;
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
}
