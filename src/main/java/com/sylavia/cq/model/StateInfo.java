/*
 * Pairs a registration number with an integer sign-up state in a serializable bean, with plain
 * accessors and no checks on either value.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

public class StateInfo implements Serializable {

	private static final long serialVersionUID = 6887712316959546050L;

	String regNo;
	/**
	 * Defaults to 0 when never set, so 0 also marks an unset state.
	 */
	int signUpState;
	public String getRegNo() {
		return regNo;
	}
	public int getSignUpState() {
		return signUpState;
	}
	public void setRegNo(String regNo) {
		this.regNo = regNo;
	}
	public void setSignUpState(int signUpState) {
		this.signUpState = signUpState;
	}

	
	
}
