// Stand-in for the com.kelin apkUpdater library (not served by the registry).
package com.kelin.apkUpdater.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import com.kelin.apkUpdater.ApkUpdater;
import com.kelin.apkUpdater.UpdateInfo;
import com.kelin.apkUpdater.UpdateType;

/**
 * The dialog that offers a new version. A subclass gives the layout and fills it in
 * {@link #onInitView}, then answers through {@code updater.setCheckHandlerResult}; the updater
 * reports the download's progress back here.
 */
public abstract class DefaultUpdateDialog extends DialogFragment {
    protected final ApkUpdater updater;

    public DefaultUpdateDialog(ApkUpdater updater) {
        this.updater = updater;
    }

    @LayoutRes
    public abstract int getContentLayoutRes();

    public abstract void onInitView(CharSequence versionName, CharSequence updateTitle, CharSequence updateContent, boolean isAutoCheck);

    public void onShowProgress(int percentage) {
    }

    public void onShowNetworkStatusChanged(boolean available) {
    }

    /** The user let a normal update go on downloading without the dialog. */
    public void onUpgradingInTheBackground() {
    }

    /** A forced update can't be waved away. */
    public boolean isForce() {
        UpdateInfo info = updater.getUpdateInfo();
        return info != null && info.getUpdateType() == UpdateType.UPDATE_FORCE;
    }

    /** Going back out of the dialog declines the update. */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        updater.setCheckHandlerResult(false);
    }

    @NonNull
    @Override
    public View getView() {
        View view = super.getView();
        if (view == null) throw new IllegalStateException("The update dialog has no view yet.");
        return view;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCancelable(!isForce());
        return inflater.inflate(getContentLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UpdateInfo info = updater.getUpdateInfo();
        String versionName = info == null ? null : info.getVersionName();
        onInitView(versionName == null ? "" : versionName, info == null ? null : info.getUpdateTitle(),
                info == null ? null : info.getUpdateContent(), updater.isAutoCheck());
    }
}
