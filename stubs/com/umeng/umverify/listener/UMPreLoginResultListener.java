// Stand-in for the Umeng one-tap login SDK (com.umeng.umverify; not served by the registry): no
// carrier is asked; the stand-in SIM number set here signs in with a local stand-in token.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
