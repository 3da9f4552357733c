// Stand-in for the Umeng one-tap login SDK (com.umeng.umverify; not served by the registry): no
// carrier is asked; the stand-in SIM number set here signs in with a local stand-in token.
package com.umeng.umverify.listener;

import android.content.Context;

/** Told of clicks on the login page: a click code, and its details as JSON. */
public interface UMCustomInterface {
    void onClick(String code, Context context, String json);
}
