// Stand-in for the Umeng one-tap login SDK (com.umeng.umverify; not served by the registry): no
// carrier is asked; the stand-in SIM number set here signs in with a local stand-in token.
package com.umeng.umverify;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.umeng.umverify.listener.UMCustomInterface;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * One-tap login with the number of this device's SIM card. The stand-in's SIM is
 * {@link #phoneNumber}: with a number the environment is ready, and {@link #getLoginToken} shows
 * a plain login page (the app's own layout over it, the number, the privacy check and the login
 * button) whose button gives the token {@code standin:<number>:<uuid>}; without one, every check
 * fails and the app falls back to its other logins. Results come on the main thread.
 */
public class UMVerifyHelper {
    public static final String CODE_TOKEN = "600000";
    public static final String CODE_PAGE_SHOWN = "600001";
    public static final String CODE_NO_SIM = "600007";
    public static final String CODE_ENV_READY = "600024";
    public static final String CODE_USER_CANCEL = "700000";
    public static final String CLICK_LOGIN = "700002";
    public static final String CLICK_CHECKBOX = "700003";

    /** The stand-in SIM card's number; null for a device without one. */
    public static String phoneNumber = "13800000000";

    private static UMVerifyHelper instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UMTokenResultListener listener;
    private UMCustomInterface uiClickListener;
    private UMAuthUIConfig uiConfig = new UMAuthUIConfig.Builder().create();
    private final List<UMAuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private Activity topActivity;
    private Dialog page;
    private Button loginButton;

    private UMVerifyHelper(Context context, UMTokenResultListener listener) {
        this.listener = listener;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) { topActivity = activity; }
            @Override public void onActivityDestroyed(Activity activity) { if (topActivity == activity) topActivity = null; }
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        });
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) instance = new UMVerifyHelper(context, listener);
        else instance.listener = listener;
        return instance;
    }

    /**
     * The flag is ignored here, while the real SDK switches its own logging on or off with it.
     */
    public void setLoggerEnable(boolean enable) {
    }

    /** The app's secret for the service; the stand-in asks no server with it. */
    public void setAuthSDKInfo(String secret) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public void setUIClickListener(UMCustomInterface listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /**
     * This stub takes no custom view configs, so there is nothing to remove; the real SDK removes
     * the views added to the login page through its view configs.
     */
    public void removeAuthRegisterViewConfig() {
    }

    public void keepAuthPageLandscapeFullScreen(boolean keep) {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    private void report(String code, String msg, String token) {
        String json = new UMTokenRet(code, msg, token).toJson();
        main.post(() -> {
            UMTokenResultListener l = listener;
            if (l == null) return;
            if (code.startsWith("6000") || code.equals(CODE_ENV_READY)) l.onTokenSuccess(json);
            else l.onTokenFailed(json);
        });
    }

    /**
     * The type argument is ignored, and readiness depends only on phoneNumber; the real SDK checks
     * the environment for the requested service type through the carrier.
     */
    public void checkEnvAvailable(int type) {
        if (phoneNumber == null) report(CODE_NO_SIM, "no SIM card", null);
        else report(CODE_ENV_READY, "environment ready", null);
    }

    /**
     * The timeout is ignored and the answer is posted at once; the real SDK fails the pre-fetch
     * when the carrier does not answer within that many milliseconds.
     */
    public void accelerateLoginPage(int timeout, UMPreLoginResultListener preListener) {
        main.post(() -> {
            if (phoneNumber == null) preListener.onTokenFailed("standin", new UMTokenRet(CODE_NO_SIM, "no SIM card", null).toJson());
            else preListener.onTokenSuccess("standin");
        });
    }

    public void releasePreLoginResultListener() {
    }

    /** Shows the login page; its button reports the token. */
    public void getLoginToken(Context context, int timeout) {
        Activity activity = context instanceof Activity ? (Activity) context : topActivity;
        if (phoneNumber == null || activity == null) {
            report(CODE_NO_SIM, "no SIM card or no page to show", null);
            return;
        }
        quitLoginPage();
        page = createPage(activity);
        page.show();
        report(CODE_PAGE_SHOWN, "page shown", null);
    }

    private Dialog createPage(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        for (UMAuthRegisterXmlConfig config : xmlConfigs) {
            View view = LayoutInflater.from(activity).inflate(config.getLayoutId(), root, false);
            root.addView(view);
            config.getDelegate().onViewCreated(view);
        }
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView number = new TextView(activity);
        number.setText(phoneNumber.length() > 7 ? phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7) : phoneNumber);
        number.setTextColor(uiConfig.numberColor);
        number.setTextSize(uiConfig.numberSize);
        box.addView(number);
        CheckBox agree = new CheckBox(activity);
        agree.setText("同意" + (uiConfig.appPrivacyOneName == null ? "" : uiConfig.appPrivacyOneName)
                + (uiConfig.appPrivacyTwoName == null ? "" : uiConfig.appPrivacyTwoName));
        agree.setChecked(uiConfig.privacyState);
        agree.setOnCheckedChangeListener((v, checked) -> click(activity, CLICK_CHECKBOX, checked));
        loginButton = new Button(activity);
        loginButton.setText(uiConfig.logBtnText);
        loginButton.setTextColor(uiConfig.logBtnTextColor);
        if (uiConfig.logBtnBackgroundDrawable != null) loginButton.setBackground(uiConfig.logBtnBackgroundDrawable);
        loginButton.setOnClickListener(v -> {
            click(activity, CLICK_LOGIN, agree.isChecked());
            if (!agree.isChecked()) return;
            loginButton.setEnabled(false);
            report(CODE_TOKEN, "token got", "standin:" + phoneNumber + ":" + UUID.randomUUID());
        });
        box.addView(loginButton);
        box.addView(agree);
        root.addView(box, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.setContentView(root);
        dialog.setOnCancelListener(d -> {
            page = null;
            report(CODE_USER_CANCEL, "user left the page", null);
        });
        return dialog;
    }

    private void click(Context context, String code, boolean checked) {
        if (uiClickListener != null) uiClickListener.onClick(code, context, "{\"isChecked\":" + checked + "}");
    }

    /** Ends the login button's waiting, so it can be pressed again. */
    public void hideLoginLoading() {
        if (loginButton != null) loginButton.setEnabled(true);
    }

    public void quitLoginPage() {
        if (page != null) page.dismiss();
        page = null;
        loginButton = null;
    }
}
