// Stand-in for the JPush SDK (cn.jpush.android; not served by the registry): no push server is
// reached. Pushes are what a test or the replacement backend hands to JPushInterface.deliver.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * The push SDK's entry. The stand-in keeps the alias and tags the app sets, answers each
 * operation at once, and hands pushes to the app's receivers (those of
 * {@link #ACTION_RECEIVE_MESSAGE} in its manifest) as broadcasts: {@link #deliver} for a
 * notification that arrives, {@link #open} for the user opening it.
 */
public final class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_MSG_ID = "msgId";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_EXTRAS = "extras";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_ALIAS = "alias";
    public static final String EXTRA_TAGS = "tags";
    public static final String EXTRA_CONNECTED = "connected";
    public static final int TYPE_ARRIVED = 1;
    public static final int TYPE_OPENED = 2;
    public static final int TYPE_ALIAS = 3;
    public static final int TYPE_TAGS = 4;
    public static final int TYPE_CONNECTION = 5;

    private static String alias;
    private static final Set<String> TAGS = new LinkedHashSet<>();
    private static final List<String> OPENED_REPORTS = Collections.synchronizedList(new ArrayList<>());

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** Starts the stand-in connection: the receivers are told it is connected. */
    public static void init(Context context) {
        send(context, new Intent().putExtra(EXTRA_TYPE, TYPE_CONNECTION).putExtra(EXTRA_CONNECTED, true));
    }

    /** This install's push id, kept in the app's preferences. */
    public static String getRegistrationID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
        String id = preferences.getString("registrationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("registrationId", id).apply();
        }
        return id;
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        send(context, new Intent().putExtra(EXTRA_TYPE, TYPE_ALIAS).putExtra(EXTRA_SEQUENCE, sequence).putExtra(EXTRA_ALIAS, alias));
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
        send(context, new Intent().putExtra(EXTRA_TYPE, TYPE_ALIAS).putExtra(EXTRA_SEQUENCE, sequence));
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> tags) {
        TAGS.clear();
        TAGS.addAll(tags);
        send(context, new Intent().putExtra(EXTRA_TYPE, TYPE_TAGS).putExtra(EXTRA_SEQUENCE, sequence).putExtra(EXTRA_TAGS, tags.toArray(new String[0])));
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        TAGS.clear();
        send(context, new Intent().putExtra(EXTRA_TYPE, TYPE_TAGS).putExtra(EXTRA_SEQUENCE, sequence).putExtra(EXTRA_TAGS, new String[0]));
    }

    public static synchronized String getAlias() {
        return alias;
    }

    public static synchronized Set<String> getTags() {
        return new LinkedHashSet<>(TAGS);
    }

    /** Records that the app reported a notification as opened. */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        OPENED_REPORTS.add(msgId);
    }

    /** The message ids the app reported as opened, oldest first. */
    public static List<String> getOpenedReports() {
        return OPENED_REPORTS;
    }

    /** A push to this device: the receivers are told it arrived. */
    public static NotificationMessage deliver(Context context, String msgId, String title, String content, String extras) {
        NotificationMessage message = new NotificationMessage(msgId, title, content, extras);
        send(context, notification(TYPE_ARRIVED, message));
        return message;
    }

    /** The user opened the notification: the receivers are told. */
    public static void open(Context context, NotificationMessage message) {
        send(context, notification(TYPE_OPENED, message));
    }

    private static Intent notification(int type, NotificationMessage message) {
        return new Intent().putExtra(EXTRA_TYPE, type).putExtra(EXTRA_MSG_ID, message.msgId).putExtra(EXTRA_TITLE, message.notificationTitle)
                .putExtra(EXTRA_CONTENT, message.notificationContent).putExtra(EXTRA_EXTRAS, message.notificationExtras);
    }

    private static void send(Context context, Intent intent) {
        context.sendBroadcast(intent.setAction(ACTION_RECEIVE_MESSAGE).addCategory(context.getPackageName()).setPackage(context.getPackageName()));
    }
}
