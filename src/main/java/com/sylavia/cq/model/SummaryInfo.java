package com.sylavia.cq.model;

import java.io.Serializable;

/**
 * Region, street or community intro: a name and its page.
 */
public class SummaryInfo implements Serializable {

	private static final long serialVersionUID = 892723338049442008L;

	private String name;
	private String url;
	public String getName() {
		return name;
	}
	public String getUrl() {
		return url;
	}
}
