// Stand-in for the Umeng one-tap login SDK (com.umeng.umverify; not served by the registry): no
// carrier is asked; the stand-in SIM number set here signs in with a local stand-in token.
package com.umeng.umverify.listener;

/** Gets each result of the SDK as JSON ({@link com.umeng.umverify.model.UMTokenRet}). */
public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
