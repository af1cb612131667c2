/*
 * Reports whether an app with the given package name is installed by scanning the package
 * manager's full installed-package list from the shared application context.
 */
package app.share.login;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.core.util.ApplicationHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AppInstallChecker {
    public static final boolean isAppInstalled(String str) {
        PackageManager packageManager = ApplicationHolder.getApplication().getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "application.packageManager");
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        Intrinsics.checkNotNullExpressionValue(installedPackages, "packageManager.getInstalledPackages(0)");
        int size = installedPackages.size();
        // The first exact packageName match returns true; an empty list, or a null name, which no
        // package has, falls through to false.
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(str, installedPackages.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }
}
