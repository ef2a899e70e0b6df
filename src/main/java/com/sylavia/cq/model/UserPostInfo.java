/*
 * Serializable reply record holding the poster's head image link, name, content, address, an
 * attached image link and an integer identity, each with a getter and a setter. The fixed
 * serialVersionUID keeps serialized copies readable as long as the fields stay compatible.
 */
package com.sylavia.cq.model;

import java.io.Serializable;

/**
 * A reply to a post.
 */
public class UserPostInfo implements Serializable {

	private static final long serialVersionUID = 3956957380441106266L;

	private String headUrl;
	private String userName;
	private String content;
	private String address;
	private String imgUrl;
	private int identity;
	public String getHeadUrl() {
		return headUrl;
	}
	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public int getIdentity() {
		return identity;
	}
	public void setIdentity(int identity) {
		this.identity = identity;
	}
}
