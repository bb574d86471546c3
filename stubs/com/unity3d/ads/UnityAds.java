// Stand-in for the Unity Ads SDK: no network and no real ad. After initialize, each placement that
// isReady was asked about is reported ready; show() of a ready placement reports start, then
// finish COMPLETED, and of any other an error, then finish ERROR. A second after a completed show
// the placement has loaded its next ad and is reported ready again. The callbacks run on the main
// looper and go to the listener of the last initialize.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Set<String> asked = new HashSet<>();
    private static final Set<String> ready = new HashSet<>();
    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    public static boolean isReady(String placementId) {
        if (ready.contains(placementId)) {
            return true;
        }
        asked.add(placementId);
        return false;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener, boolean testMode) {
        listener = unityAdsListener;
        handler.post(() -> {
            for (String placementId : asked) {
                ready.add(placementId);
                unityAdsListener.onUnityAdsReady(placementId);
            }
            asked.clear();
        });
    }

    public static void show(Activity activity, String placementId) {
        final IUnityAdsListener target = listener;
        if (target == null) {
            return;
        }
        final boolean wasReady = ready.remove(placementId);
        handler.post(() -> {
            if (wasReady) {
                target.onUnityAdsStart(placementId);
                target.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                handler.postDelayed(() -> {
                    ready.add(placementId);
                    listener.onUnityAdsReady(placementId);
                }, 1000);
            } else {
                target.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready");
                target.onUnityAdsFinish(placementId, FinishState.ERROR);
            }
        });
    }
}
