package com.unicon_ltd.konect.sdk;

import org.json.JSONObject;

/** Stand-in for the Konect notifications SDK's callback, which the app implements. */
public interface IKonectNotificationsCallback {
	void onLaunchFromNotification(String id, String message, JSONObject payload);

	void onLaunchFromMessage(String type, String id, JSONObject payload);
}
