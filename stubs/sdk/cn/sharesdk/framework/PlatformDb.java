// Stand-in for ShareSDK's PlatformDb: the signed-in account of a platform (empty until authorized).
package cn.sharesdk.framework;

public class PlatformDb {

	private String userId;
	private String userName;

	void authorize(String userId, String userName) {
		this.userId = userId;
		this.userName = userName;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}
}
