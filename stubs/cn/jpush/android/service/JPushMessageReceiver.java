// Stand-in for the JPush SDK (cn.jpush.android; not served by the registry): no push server is
// reached. Pushes are what a test or the replacement backend hands to JPushInterface.deliver.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import java.util.Arrays;
import java.util.LinkedHashSet;

/** The app's receiver of push events; {@link JPushInterface} sends them as broadcasts of {@link JPushInterface#ACTION_RECEIVE_MESSAGE}. */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getIntExtra(JPushInterface.EXTRA_TYPE, -1)) {
            case JPushInterface.TYPE_ARRIVED:
                onNotifyMessageArrived(context, notification(intent));
                break;
            case JPushInterface.TYPE_OPENED:
                onNotifyMessageOpened(context, notification(intent));
                break;
            case JPushInterface.TYPE_ALIAS:
                onAliasOperatorResult(context, operation(intent));
                break;
            case JPushInterface.TYPE_TAGS:
                onTagOperatorResult(context, operation(intent));
                break;
            case JPushInterface.TYPE_CONNECTION:
                onConnected(context, intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTED, false));
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        return new NotificationMessage(intent.getStringExtra(JPushInterface.EXTRA_MSG_ID), intent.getStringExtra(JPushInterface.EXTRA_TITLE),
                intent.getStringExtra(JPushInterface.EXTRA_CONTENT), intent.getStringExtra(JPushInterface.EXTRA_EXTRAS));
    }

    private static JPushMessage operation(Intent intent) {
        String[] tags = intent.getStringArrayExtra(JPushInterface.EXTRA_TAGS);
        // No sender sets an error code, so every result reads 0, success; the JPush SDK can report
        // failures.
        return new JPushMessage(intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0), intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0),
                intent.getStringExtra(JPushInterface.EXTRA_ALIAS), tags == null ? null : new LinkedHashSet<>(Arrays.asList(tags)));
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }
}
