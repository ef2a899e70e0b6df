// Stand-in for ShareSDK's PlatformDb: the signed-in account of a platform (empty until authorized).
package cn.sharesdk.framework;

public class PlatformDb {

	private String userId;
	private String userName;
	private String token;

	void authorize(String userId, String userName, String token) {
		this.userId = userId;
		this.userName = userName;
		this.token = token;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	// the platform's access token for the account, the secret a backend checks the sign-in with
	public String getToken() {
		return token;
	}
}
