// Stand-in for the Umeng one-tap login SDK (com.umeng.umverify; not served by the registry): no
// carrier is asked; the stand-in SIM number set here signs in with a local stand-in token.
package com.umeng.umverify.view;

import android.graphics.drawable.Drawable;

/**
 * The look of the login page. The stand-in page shows the button, the number and the privacy
 * line from it; the layout, animation and status-bar settings are taken and not used.
 */
public class UMAuthUIConfig {
    public final String logBtnText;
    public final int logBtnTextColor;
    public final Drawable logBtnBackgroundDrawable;
    public final int numberColor;
    public final int numberSize;
    public final boolean privacyState;
    public final Drawable checkedImgDrawable;
    public final Drawable uncheckedImgDrawable;
    public final String appPrivacyOneName;
    public final String appPrivacyTwoName;
    public final int appPrivacyBaseColor;
    public final String appPrivacyOneUrl;
    public final String appPrivacyTwoUrl;
    public final int appPrivacyColor;

    private UMAuthUIConfig(Builder b) {
        logBtnText = b.logBtnText;
        logBtnTextColor = b.logBtnTextColor;
        logBtnBackgroundDrawable = b.logBtnBackgroundDrawable;
        numberColor = b.numberColor;
        numberSize = b.numberSize;
        privacyState = b.privacyState;
        checkedImgDrawable = b.checkedImgDrawable;
        uncheckedImgDrawable = b.uncheckedImgDrawable;
        appPrivacyOneName = b.appPrivacyOneName;
        appPrivacyTwoName = b.appPrivacyTwoName;
        appPrivacyBaseColor = b.appPrivacyBaseColor;
        appPrivacyOneUrl = b.appPrivacyOneUrl;
        appPrivacyTwoUrl = b.appPrivacyTwoUrl;
        appPrivacyColor = b.appPrivacyColor;
    }

    public static class Builder {
        private String logBtnText = "一键登录";
        private int logBtnTextColor = 0xFF000000;
        private Drawable logBtnBackgroundDrawable;
        private int numberColor = 0xFF000000;
        private int numberSize = 24;
        private boolean privacyState;
        private Drawable checkedImgDrawable;
        private Drawable uncheckedImgDrawable;
        private String appPrivacyOneName;
        private String appPrivacyTwoName;
        private int appPrivacyBaseColor;
        private String appPrivacyOneUrl;
        private String appPrivacyTwoUrl;
        private int appPrivacyColor;

        public Builder setLogBtnText(String value) {
            logBtnText = value;
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            logBtnTextColor = value;
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable value) {
            logBtnBackgroundDrawable = value;
            return this;
        }

        public Builder setNumberColor(int value) {
            numberColor = value;
            return this;
        }

        public Builder setNumberSize(int value) {
            numberSize = value;
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            privacyState = value;
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable value) {
            checkedImgDrawable = value;
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable value) {
            uncheckedImgDrawable = value;
            return this;
        }

        public Builder setAppPrivacyOne(String first, String second) {
            appPrivacyOneName = first;
            appPrivacyOneUrl = second;
            return this;
        }

        public Builder setAppPrivacyTwo(String first, String second) {
            appPrivacyTwoName = first;
            appPrivacyTwoUrl = second;
            return this;
        }

        public Builder setAppPrivacyColor(int first, int second) {
            appPrivacyBaseColor = first;
            appPrivacyColor = second;
            return this;
        }

        // Layout, animation and status-bar settings of the real page: taken, not used.
        public Builder setStatusBarColor(int value) { return this; }
        public Builder setStatusBarHidden(boolean value) { return this; }
        public Builder setStatusBarUIFlag(int value) { return this; }
        public Builder setLightColor(boolean value) { return this; }
        public Builder setNavHidden(boolean value) { return this; }
        public Builder setLogoHidden(boolean value) { return this; }
        public Builder setLogoImgDrawable(Drawable value) { return this; }
        public Builder setLogoWidth(int value) { return this; }
        public Builder setLogoHeight(int value) { return this; }
        public Builder setLogoOffsetY(int value) { return this; }
        public Builder setSloganOffsetY_B(int value) { return this; }
        public Builder setSloganTextSize(int value) { return this; }
        public Builder setNumFieldOffsetY(int value) { return this; }
        public Builder setLogBtnOffsetY(int value) { return this; }
        public Builder setLogBtnTextSize(int value) { return this; }
        public Builder setLogBtnHeight(int value) { return this; }
        public Builder setLogBtnWidth(int value) { return this; }
        public Builder setSwitchAccHidden(boolean value) { return this; }
        public Builder setVendorPrivacyPrefix(String value) { return this; }
        public Builder setVendorPrivacySuffix(String value) { return this; }
        public Builder setProtocolLayoutGravity(int value) { return this; }
        public Builder setPrivacyOffsetY(int value) { return this; }
        public Builder setProtocolAction(String value) { return this; }
        public Builder setPackageName(String value) { return this; }
        public Builder setAuthPageActIn(String first, String second) { return this; }
        public Builder setAuthPageActOut(String first, String second) { return this; }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(this);
        }
    }
}
