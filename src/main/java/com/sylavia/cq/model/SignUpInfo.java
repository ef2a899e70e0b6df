/*
 * Wraps a single registration number string in a serializable bean with one getter and one setter.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

public class SignUpInfo implements Serializable {

	private static final long serialVersionUID = -2808960879257268767L;
	
	String regNo;

	public String getRegNo() {
		return regNo;
	}

	public void setRegNo(String regNo) {
		this.regNo = regNo;
	}
}
