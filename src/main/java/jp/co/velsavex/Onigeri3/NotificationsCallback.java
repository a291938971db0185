package jp.co.velsavex.Onigeri3;

import android.util.Log;

import com.unicon_ltd.konect.sdk.IKonectNotificationsCallback;

import org.json.JSONObject;

/**
 * Callback class used to handle launching of the APP from the Konect Notifications SDK.
 *
 */
public class NotificationsCallback implements IKonectNotificationsCallback {

    /**
     * This tag does not match the class name; filter logs by this string.
     */
    private static final String TAG = "FelloHelperNotificationsCallback";

    /**
     * Fires when the app has been launched from a notification; only logs it.
     * 
     * @param id the id of the notification
     * @param message the body of the notification
     * @param payload extra information attached to the notification
     */
    @Override
    public void onLaunchFromNotification(String id, final String message, JSONObject payload) {
        // Only id and message are logged; payload is not read.
        Log.v(TAG, "Notification detected :: id:" + id + " message:" + message);
    }

    /**
     * Fires when the app has been launched from an in-app message; ignored.
     */
    @Override
    public void onLaunchFromMessage(final String type, final String id, JSONObject payload) {
    }
}
