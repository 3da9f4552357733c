// Stand-in for the JPush SDK (cn.jpush.android; not served by the registry): no push server is
// reached. Pushes are what a test or the replacement backend hands to JPushInterface.deliver.
package cn.jpush.android.api;

/** A notification pushed to the app: its id, texts and the app's extras (JSON). */
public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    public NotificationMessage() {
    }

    public NotificationMessage(String msgId, String title, String content, String extras) {
        this.msgId = msgId;
        notificationTitle = title;
        notificationContent = content;
        notificationExtras = extras;
    }

    @Override
    public String toString() {
        return "NotificationMessage{msgId=" + msgId + ", title=" + notificationTitle + ", content=" + notificationContent
                + ", extras=" + notificationExtras + "}";
    }
}
