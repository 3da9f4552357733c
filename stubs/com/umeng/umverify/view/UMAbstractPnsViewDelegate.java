// Stand-in for the Umeng one-tap login SDK (com.umeng.umverify; not served by the registry): no
// carrier is asked; the stand-in SIM number set here signs in with a local stand-in token.
package com.umeng.umverify.view;

import android.view.View;

/** Sets up the app's own views that are laid over the login page. */
public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
