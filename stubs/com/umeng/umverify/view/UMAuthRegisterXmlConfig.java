// Stand-in for the Umeng one-tap login SDK (com.umeng.umverify; not served by the registry): no
// carrier is asked; the stand-in SIM number set here signs in with a local stand-in token.
package com.umeng.umverify.view;

/** The app's own layout laid over the login page, and the delegate that sets it up. */
public class UMAuthRegisterXmlConfig {
    final int layoutId;
    final UMAbstractPnsViewDelegate delegate;

    private UMAuthRegisterXmlConfig(Builder builder) {
        layoutId = builder.layoutId;
        delegate = builder.delegate;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public UMAbstractPnsViewDelegate getDelegate() {
        return delegate;
    }

    public static class Builder {
        private int layoutId;
        private UMAbstractPnsViewDelegate delegate;

        public Builder setLayout(int layoutId, UMAbstractPnsViewDelegate delegate) {
            this.layoutId = layoutId;
            this.delegate = delegate;
            return this;
        }

        public UMAuthRegisterXmlConfig build() {
            return new UMAuthRegisterXmlConfig(this);
        }
    }
}
