/*
 * Mutable pair of ints, hitCount and res, set together by the only constructor; the class is not
 * Serializable and has no no-arg constructor.
 */
package com.sylavia.cq.model;

public class IndexView {
	int hitCount;
	int res;

	public IndexView(int hitCount, int res) {
		this.hitCount = hitCount;
		this.res = res;
	}

	public int getHitCount() {
		return hitCount;
	}

	public int getRes() {
		return res;
	}

	public void setHitCount(int hitCount) {
		this.hitCount = hitCount;
	}

	public void setRes(int res) {
		this.res = res;
	}
}
