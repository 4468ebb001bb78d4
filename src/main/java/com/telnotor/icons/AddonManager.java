/*
 * Builds the broadcast an add-on sends, and lets an add-on's receiver answer an ordered broadcast
 * by adding a line-based entry about itself to a string list in the result extras. Off the
 * emulator, the package named in the broadcast must have a first signature whose hashCode equals a
 * fixed value. If it does not, the entry goes under a separate forbidden key and the service class
 * is hidden.
 */
package com.telnotor.icons;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;

public class AddonManager {

    public static final ComponentName serviceComponent = new ComponentName("com.example.batterypro", "com.example.batterypro.BatteryNotifierService");
    public static final ComponentName activityComponent = new ComponentName("com.example.batterypro", "com.example.batterypro.AddonsActivity");

    /**
     * Carries only the action, the caller's package under "sender.package" for the later check,
     * and the force flag.
     */
    public static Intent createAddonInstalledIntent(Context context, boolean forceStartService){
        return new Intent("com.example.batterypro.action.ADDON_INSTALLED").
                putExtra("sender.package", context.getPackageName()).
                putExtra("force.start.service", forceStartService);

    }

    public static void reportAddonStatus(BroadcastReceiver rec, Context context, String componentName, String serviceClassName, String componentVersion, int addonLabel, int addonDescr, String compatibility, Intent broadcast) {
        boolean forbidden = false;
        // The sender's signature is only checked for a real broadcast on a real device
        if(broadcast != null && !isEmulator()) {
            String senderPackage = broadcast.getStringExtra("sender.package");
            if(senderPackage == null) {
                forbidden = true;
            } else {
                try {
                    // An unknown sender package throws, and the catch below marks the entry
                    // forbidden.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(senderPackage, PackageManager.GET_SIGNATURES);
                    Signature[] signs = packageInfo.signatures;
                    if(signs == null || signs.length == 0 || signs[0].hashCode() != 938757760) {
                        forbidden = true;
                    }
                } catch (Exception e) {
                    forbidden = true;
                }
            }
        }
        // Passing true makes getResultExtras create an empty Bundle when none exists, so results
        // is never null here.
        Bundle results = rec.getResultExtras(true);
        ArrayList<String> addonList = results.getStringArrayList(forbidden ? "icons-addon.forbidden.list" : "icons-addon.list");
        if(addonList == null) {
            // The list goes into the bundle before the add below, so later receivers of the same
            // ordered broadcast append to it instead of replacing it.
            results.putStringArrayList(forbidden ? "icons-addon.forbidden.list" : "icons-addon.list", addonList = new ArrayList<String>(5));
        }
        String packageName = context.getPackageName();
        // Line-separated entry: format version, package, component, version, label, description, pid, compatibility
        StringBuilder resultBuilder = new StringBuilder().append(4).append("\n").append(packageName).append("\n");
        if(forbidden) {
            resultBuilder.append("<forbidden>");
        } else {
            // Example: serviceClassName "a.S" with componentName "c" gives "a.S/c"; a null
            // componentName gives just "a.S".
            resultBuilder.append(serviceClassName);
            if(componentName != null) {
                resultBuilder.append("/").append(componentName);
            }
        }
        resultBuilder.append("\n");
        // A null version still leaves an empty line, so every later field keeps its position in
        // the entry.
        if(componentVersion != null) {
            resultBuilder.append(componentVersion);
        }
        resultBuilder.append("\n").append(context.getString(addonLabel)).append("\n").append(context.getString(addonDescr)).append("\n").append(Process.myPid()).append("\n");
        if(compatibility != null) {
            resultBuilder.append(compatibility);
        }
        addonList.add(resultBuilder.toString());
    }
    /**
     * Any product name other than these three, including null, counts as a real device.
     */
    private static boolean isEmulator() {
        return "sdk".equals(android.os.Build.PRODUCT)
                || "sdk_x86".equals(android.os.Build.PRODUCT)
                || "google_sdk".equals(android.os.Build.PRODUCT);
    }
}
