// Stand-in for the JPush SDK (cn.jpush.android; not served by the registry): no push server is
// reached. Pushes are what a test or the replacement backend hands to JPushInterface.deliver.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The SDK's service the app declares; the stand-in keeps no connection in it. */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
