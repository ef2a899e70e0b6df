/*
 * Uploads imageFile to the upload/doUpload URL that buildApiUrl builds from an empty parameter
 * map, then parses the reply text as JSON and takes its "data" value as the stored image path.
 */
package com.sylavia.cq.activity;

import android.os.Message;

import com.sylavia.cq.tools.UploadUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports through uploadHandler only: message 0 with the path, or message 1 on failure.
 */
class ImageUploadTask implements Runnable {

	PostingActivity activity;

	ImageUploadTask(PostingActivity activity) {
		this.activity = activity;

	}

	@Override
	public void run() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		String url = activity.buildApiUrl("upload/doUpload", params);
		String res = UploadUtil.uploadImg(activity.imageFile, url);
		// A null reply from uploadImg, a reply that is not valid JSON and one without "data" all
		// end as message 1.
		if (res != null) {
			JSONObject j;
			try {
				j = new JSONObject(res);
				String path = (String) j.get("data");

				Message m = activity.uploadHandler.obtainMessage(0);
				m.obj = path;
				m.sendToTarget();
			} catch (JSONException e) {
				activity.uploadHandler.obtainMessage(1).sendToTarget();
				e.printStackTrace();
			}

		} else {
			activity.uploadHandler.obtainMessage(1).sendToTarget();
		}

	}

}
