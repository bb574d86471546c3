/*
 * Runs interstitial ads from AdMob, Facebook Audience Network or Unity Ads and keeps per-day
 * counters in one SharedPreferences file. The SDK is chosen by comparing the lowercased name given
 * to setAdNetwork with keys that initPrefs reads from preferences, so both must run before any
 * load or show. loadInterstitial shows its ad as soon as it is ready. loadAdPlacement only
 * preloads into the Alt fields, which isAdReady checks and showAd later displays through
 * showLoadedAd. Show requests raise "niche" counters, while clicks, leaving the app, or a finished
 * or failed Unity ad raise "hatchback" counters, each keyed by day and placement. All state is
 * static, so it is shared by every activity.
 */
package com.fenrario.wallpaper.peacockbestwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Every member is static. The last call to a load or show method decides which activity, placement
 * and ad objects the SDK callbacks and showLoadedAd use later.
 */
public class AdManager {
    private static Context appContext;
    private static Activity adActivity;
    /**
     * Raised by both load methods and reset to 0 by initPrefs. isAdReady reports false while it is
     * 0, meaning nothing has been requested since initialization.
     */
    private static int loadCount;
    /**
     * Selects which set of ad objects showLoadedAd displays. It is true after showAdAfterResult,
     * which picks the loadInterstitial objects, and false after showAd, which picks the Alt
     * objects from loadAdPlacement.
     */
    private static boolean fromResult;
    private static Activity currentActivity;
    /**
     * AdMob and Facebook interstitials created by loadInterstitial. Their listeners show the ad as
     * soon as it loads.
     */
    private static com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    private static InterstitialAd fbInterstitial;
    private static AdRequest adRequest;
    private static String errorSuffix;
    private  static String emptyString;
    /**
     * The last activity passed to a load method. Toasts raised by SDK callbacks use it, so they
     * appear against that activity even if the user has moved on.
     */
    private static Context activityContext;
    private static SharedPreferences prefs;
    /**
     * Request code for the bulb activity. It is parsed from the "glazed" preference in initPrefs
     * and matched again in onAdActivityResult.
     */
    private static int requestCode ;
    private static String glazedDefault;

    /**
     * Preloaded AdMob ad from loadAdPlacement. isAdReady polls it, showLoadedAd shows it when
     * fromResult is false, and destroyAds clears it.
     */
    public static com.google.android.gms.ads.InterstitialAd adMobInterstitialAlt;
    private static InterstitialAd fbInterstitialAlt;
    /**
     * The Unity game id and placement split from the ad id. Plain fields belong to
     * loadInterstitial and the Alt fields to loadAdPlacement, and each load resets its pair to
     * empty before parsing.
     */
    public static String unityGameId = "";
    public static String unityGameIdAlt = "";
    public static String unityPlacement = "";
    public static String unityPlacementAlt = "";

    public static String placementName;
    /**
     * Written by both load methods but never read within this class.
     */
    public static String lastPlacement;
    /**
     * Placement that the loadInterstitial callbacks credit clicks to. It is read when the callback
     * fires, so a later loadInterstitial for another placement changes where an earlier ad's click
     * is counted.
     */
    public static String currentPlacement;
    /**
     * Network names loaded from preferences. adNetwork is compared against them with
     * case-sensitive equals, so they must already be lowercase to match setAdNetwork's output.
     */
    private static String adMobKey;
    private static String facebookKey;
    private static String unityKey;
    private static String adNetwork;
    /**
     * Removed from java.sql.Date's yyyy-mm-dd text to form the compact day stamp used in every
     * counter key.
     */
    private static String dateDash;
    /**
     * Placement that the loadAdPlacement callbacks credit clicks to. Like currentPlacement, it is
     * read when the callback fires.
     */
    public static String placementKey;


    public static void setAdNetwork(String p_adnetwork) {
            // Lowercasing lets callers pass any case. A null argument throws NullPointerException
            // here, before anything is stored.
            adNetwork = p_adnetwork.toLowerCase();
    }

    public static void initPrefs(Activity activity) {
      // Runs only once per process. After the first pass facebookKey is at least the empty string
      // and never null again, so later calls cannot reset loadCount or reread the keys.
      if(facebookKey==null) {
          prefs = activity.getSharedPreferences("dixon", Context.MODE_PRIVATE);
          loadCount = 0;
          emptyString = "";
          // Each getString falls back to the empty string. A missing key therefore yields ""
          // rather than null, which keeps the later equals comparisons and string concatenations
          // from failing on null.
          errorSuffix = prefs.getString("unanswered", emptyString);
          glazedDefault = prefs.getString("tune", emptyString);
          facebookKey = prefs.getString("prepares", emptyString);
          adMobKey = prefs.getString("preventive", emptyString);
          unityKey = prefs.getString("cosmos", emptyString);
          // The "glazed" string is parsed as the request code, with the "tune" value as its
          // default. If neither holds a valid integer, NumberFormatException escapes initPrefs and
          // the rest of the fields stay unset.
          requestCode = Integer.parseInt(prefs.getString("glazed", glazedDefault));
          // Set last, so any failure above leaves dateDash null.
          dateDash = "-";
      }
    }

    public static long nicheCount(Activity activity, String placement){
        long count;
        // The key is "niche", then today's date with dashes removed, then the placement. showAd
        // and showAdAfterResult raise the same key on every show request, so this returns the
        // number of show requests for that placement today, or 0 when there are none.
        String key ="niche"+(new Date(System.currentTimeMillis()).toString().replace(dateDash,emptyString) + placement);
        // Reassigns the shared prefs to this activity's handle on the same "dixon" file. All
        // methods read and write that one file.
        prefs = activity.getSharedPreferences("dixon", Context.MODE_PRIVATE);
        count = prefs.getLong(key, 0);
        return count;
    }

    public static long hatchbackCount(Activity activity, String placement){
        long count;

        // Same key layout with the "hatchback" prefix. The ad callbacks raise this key on clicks,
        // on leaving the app, and on Unity finishes, so this returns today's count of those events
        // for the placement.
        String key ="hatchback"+(new Date(System.currentTimeMillis()).toString().replace(dateDash,emptyString) + placement);
        prefs = activity.getSharedPreferences("dixon", Context.MODE_PRIVATE);
        count = prefs.getLong(key, 0);
        return count;
    }

    // Counts calls for the placement and decides whether this call should show an ad.
    public static Boolean shouldShowAd(Activity activity, String placement, Long maxPlayBeforeAd, Long adFrequency, Long dailyLimit){
        // The counter is stored before the decision is made, so every call counts whether or not
        // an ad is shown. Each placement has its own "perhaps" count, which has no daily reset.
        Boolean showad = false;
        prefs = activity.getSharedPreferences("dixon", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String countKey = "perhaps"+placement;
        Long launchcount = prefs.getLong(countKey, 0) + 1 ;
        editor.putLong(countKey, launchcount);
        editor.apply();

        prefs = activity.getSharedPreferences("dixon", Context.MODE_PRIVATE);
        // A per-placement count that this method only reads and compares with dailyLimit. It is
        // not written anywhere in this class.
        Long dailyPlaycount = prefs.getLong("tests"+placement, 0);
        // Counts calls past the warm-up. With maxPlayBeforeAd 3 and adFrequency 2, call 4 gives 0
        // and shows an ad, call 5 gives 1 and does not, and call 6 gives 2 and shows again.
        Long calcFrequencycount = launchcount-maxPlayBeforeAd-1;
        // The first test short-circuits, so the modulo runs only past the warm-up. From that point
        // an adFrequency of 0 throws ArithmeticException, which nothing here catches.
        if(launchcount>maxPlayBeforeAd && (calcFrequencycount) % adFrequency == 0 && dailyPlaycount < dailyLimit){
            showad=true;
            }
        return showad;
    }

    public static void loadInterstitial(String adid, Activity activity, Long countdownMillis, String placement){
        // prefs is refreshed before the try block so that the catch block can still read the
        // "freeware" flag that gates toasts.
        prefs = activity.getSharedPreferences("dixon", Context.MODE_PRIVATE);
        try {
            adActivity = activity;
            activityContext = activity;
            currentPlacement = placement;
            lastPlacement = placement;
            // Counted before the network is matched, so it rises even when the name matches no key
            // or the ad fails to load.
            loadCount = loadCount+1;
            // adNetwork is null until setAdNetwork runs. In that case this throws
            // NullPointerException, which the catch at the end reports.
            if(adNetwork.equals(adMobKey)) {
                adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(adActivity);
                adMobInterstitial.setAdUnitId(adid);
                adRequest = new AdRequest.Builder().build();
                adMobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                        if (adMobInterstitial != null) {
                           // Once loaded, the ad goes through showAdAfterResult, which counts the
                           // show request and either starts the countdown or shows it at once with
                           // fromResult set to true.
                           showAdAfterResult(adActivity, countdownMillis, placement);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode+errorSuffix);
                        // The "freeware" preference turns on user-visible toasts for errors.
                        // Otherwise errors only reach standard output.
                        if(prefs.getBoolean("freeware",false)) {
                            Toast.makeText(activityContext, errorCode+errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // The AdMob left-application event is treated as a click. It raises both
                        // the per-placement "hatchback" counter and a second one keyed by the
                        // "instructor" preference, which totals across placements.
                        Long umbrellaCount;
                        SharedPreferences.Editor editor = prefs.edit();
                        Date today = new Date(System.currentTimeMillis());

                        String todayid = today.toString().replace(dateDash, emptyString);
                        String keyid = todayid + currentPlacement;
                        String umbrellaPlacement = "hatchback" + keyid;
                        umbrellaCount = prefs.getLong(umbrellaPlacement, 0) + 1;
                        editor.putLong(umbrellaPlacement, umbrellaCount);
                        String umbrellaGame = "hatchback" + todayid + prefs.getString("instructor", emptyString);
                        umbrellaCount = prefs.getLong(umbrellaGame, 0) + 1;
                        editor.putLong(umbrellaGame, umbrellaCount);
                        editor.apply();
                        // The edits were applied asynchronously. Refetching prefs from the
                        // activity keeps later reads on the same file.
                        prefs = adActivity.getSharedPreferences("dixon", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdOpened() {
                    }
                });
                adMobInterstitial.loadAd(adRequest);
            }else if (adNetwork.equals(facebookKey)) {
                // The Facebook ad bypasses the countdown and the "niche" show counters. onAdLoaded
                // shows it directly.
                fbInterstitial = new InterstitialAd(adActivity, adid);
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if(prefs.getBoolean("freeware",false)) {
                            Toast.makeText(activityContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (fbInterstitial != null) {
                            fbInterstitial.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // On a Facebook click, raises the same pair of "hatchback" counters as the
                        // AdMob handler, for currentPlacement and for the "instructor" total.
                        Long umbrellaCount;
                        SharedPreferences.Editor editor = prefs.edit();
                        Date today = new Date(System.currentTimeMillis());

                        String todayid = today.toString().replace(dateDash, emptyString);
                        String keyid = todayid + currentPlacement;
                        String umbrellaPlacement = "hatchback" + keyid;
                        umbrellaCount = prefs.getLong(umbrellaPlacement, 0) + 1;
                        editor.putLong(umbrellaPlacement, umbrellaCount);
                        String umbrellaGame = "hatchback" + todayid + prefs.getString("instructor", emptyString);
                        umbrellaCount = prefs.getLong(umbrellaGame, 0) + 1;
                        editor.putLong(umbrellaGame, umbrellaCount);
                        editor.apply();
                        prefs = adActivity.getSharedPreferences("dixon", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };
                fbInterstitial.setAdListener(interstitialAdListener);

                fbInterstitial.loadAd();
            }else if(adNetwork.equals(unityKey)){
                // The ad id holds "gameId#placementId".
                String[] adNetworkArray;
                // split treats "#" literally. An id with no separator, or with more than one, does
                // not give exactly two parts and falls through to the error toast below.
                adNetworkArray = adid.split("#");
                unityGameId = "";
                unityPlacement = "";
                if(adNetworkArray.length ==2){
                    unityGameId = adNetworkArray[0];
                    unityPlacement = adNetworkArray[1];
                    // Initialize is skipped when the placement is already ready. In that case no
                    // listener is attached and the ad is shown at once.
                    if( !UnityAds.isReady(unityPlacement)){
                        UnityAds.initialize(adActivity, unityGameId, new IUnityAdsListener() {
                            private boolean shown;

                            @Override
                            public void onUnityAdsReady(String s) {
                                // Only the requested placement is shown, and only once. Ready
                                // events for other placements, or for the next ad that the SDK
                                // caches after this one, are ignored.
                                if(s.equals(unityPlacement) && !shown) {
                                    shown = true;
                                    UnityAds.show(adActivity, unityPlacement);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // Completed and errored finishes each raise the same "hatchback"
                                // counters. Skipped finishes change nothing.
                                if(finishState == UnityAds.FinishState.COMPLETED){
                                    Long umbrellaCount;
                                    SharedPreferences.Editor editor = prefs.edit();
                                    Date today = new Date(System.currentTimeMillis());

                                    String todayid = today.toString().replace(dateDash, emptyString);
                                    String keyid = todayid + currentPlacement;
                                    String umbrellaPlacement = "hatchback" + keyid;
                                    umbrellaCount = prefs.getLong(umbrellaPlacement, 0) + 1;
                                    editor.putLong(umbrellaPlacement, umbrellaCount);
                                    String umbrellaGame = "hatchback" + todayid + prefs.getString("instructor", emptyString);
                                    umbrellaCount = prefs.getLong(umbrellaGame, 0) + 1;
                                    editor.putLong(umbrellaGame, umbrellaCount);
                                    editor.apply();
                                    prefs = adActivity.getSharedPreferences("dixon", Context.MODE_PRIVATE);
                                }else if (finishState == UnityAds.FinishState.ERROR) {
                                    Long umbrellaCount;
                                    SharedPreferences.Editor editor = prefs.edit();
                                    Date today = new Date(System.currentTimeMillis());

                                    String todayid = today.toString().replace(dateDash, emptyString);
                                    String keyid = todayid + currentPlacement;
                                    String umbrellaPlacement = "hatchback" + keyid;
                                    umbrellaCount = prefs.getLong(umbrellaPlacement, 0) + 1;
                                    editor.putLong(umbrellaPlacement, umbrellaCount);
                                    String umbrellaGame = "hatchback" + todayid + prefs.getString("instructor", emptyString);
                                    umbrellaCount = prefs.getLong(umbrellaGame, 0) + 1;
                                    editor.putLong(umbrellaGame, umbrellaCount);
                                    editor.apply();
                                    prefs = adActivity.getSharedPreferences("dixon", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if(prefs.getBoolean("freeware",false)) {
                                    Toast.makeText(activityContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        },prefs.getBoolean("freeware",false)); }
                    else { UnityAds.show(adActivity, unityPlacement); }
                }else {
                    if(prefs.getBoolean("freeware",false)) {
                        // The "regulate" preference supplies the message for an id that cannot be
                        // split into game and placement.
                        Toast.makeText(activityContext,  prefs.getString( "regulate", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            if(prefs.getBoolean("freeware",false)) {
                Toast.makeText(activityContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    public static void loadAdPlacement(String adid, Activity activity, String placement){
        // Mirrors loadInterstitial but only preloads. The AdMob and Facebook onAdLoaded handlers
        // do nothing, and the ad appears only when showAd later calls showLoadedAd.
        prefs = activity.getSharedPreferences("dixon", Context.MODE_PRIVATE);
        try {
            adActivity = activity;
            activityContext = activity;
            // placementKey is what the AdMob, Facebook and Unity counters below read, not
            // currentPlacement.
            placementKey=placement;
            lastPlacement = placement;
            // Shares the counter with loadInterstitial. A successful loadInterstitial alone is
            // enough to make isAdReady look at the Alt objects.
            loadCount = loadCount+1;

            if(adNetwork.equals(adMobKey)){
                adMobInterstitialAlt = new com.google.android.gms.ads.InterstitialAd(adActivity);
                adMobInterstitialAlt.setAdUnitId(adid);
                adRequest = new AdRequest.Builder().build();
                adMobInterstitialAlt.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Failures go to logcat under the "planting" tag. The Facebook handler
                        // below logs in the same way.
                        Log.e("planting",errorCode+ errorSuffix);
                        if(prefs.getBoolean("freeware",false)) {
                            Toast.makeText(activityContext, errorCode+ errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // A left-application event counts as a click for placementKey and for the
                        // "instructor" total.
                        Long umbrellaCount;
                        SharedPreferences.Editor editor = prefs.edit();
                        Date today = new Date(System.currentTimeMillis());

                        String todayid = today.toString().replace(dateDash, emptyString);
                        String keyid = todayid + placementKey;
                        String umbrellaPlacement = "hatchback" + keyid;
                        umbrellaCount = prefs.getLong(umbrellaPlacement, 0) + 1;
                        editor.putLong(umbrellaPlacement, umbrellaCount);
                        String umbrellaGame = "hatchback" + todayid + prefs.getString("instructor", emptyString);
                        umbrellaCount = prefs.getLong(umbrellaGame, 0) + 1;
                        editor.putLong(umbrellaGame, umbrellaCount);
                        editor.apply();
                        prefs = adActivity.getSharedPreferences("dixon", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdOpened() {
                    }
                });
                adMobInterstitialAlt.loadAd(adRequest);
            }else if(adNetwork.equals(facebookKey)){
                fbInterstitialAlt = new InterstitialAd(adActivity, adid);
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("planting",adError.getErrorMessage()+ errorSuffix);
                        if(prefs.getBoolean("freeware",false)) {
                            Toast.makeText(activityContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Raises the same pair of click counters as the AdMob handler, keyed by
                        // placementKey.
                        Long umbrellaCount;
                        SharedPreferences.Editor editor = prefs.edit();
                        Date today = new Date(System.currentTimeMillis());
                        String todayid = today.toString().replace(dateDash, emptyString);
                        String keyid = todayid + placementKey;
                        String umbrellaPlacement = "hatchback" + keyid;
                        umbrellaCount = prefs.getLong(umbrellaPlacement, 0) + 1;
                        editor.putLong(umbrellaPlacement, umbrellaCount);
                        String umbrellaGame = "hatchback" + todayid + prefs.getString("instructor", emptyString);
                        umbrellaCount = prefs.getLong(umbrellaGame, 0) + 1;
                        editor.putLong(umbrellaGame, umbrellaCount);
                        editor.apply();
                        prefs = adActivity.getSharedPreferences("dixon", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };
                fbInterstitialAlt.setAdListener(interstitialAdListener);
                fbInterstitialAlt.loadAd();
            }else if(adNetwork.equals(unityKey)){
                // The ad id holds "gameId#placementId".
                String[] adNetworkArray;
                // Unlike loadInterstitial, a malformed id here leaves both Alt fields empty and
                // shows no toast. isAdReady then reports false for Unity.
                adNetworkArray = adid.split("#");
                unityGameIdAlt = "";
                unityPlacementAlt = "";
                if(adNetworkArray.length ==2){
                    unityGameIdAlt = adNetworkArray[0];
                    unityPlacementAlt = adNetworkArray[1];
                    // Initialization only preloads, because its onUnityAdsReady does nothing. If
                    // the placement is already ready, nothing needs to happen, and isAdReady will
                    // see it.
                    if(!UnityAds.isReady(unityPlacementAlt)){ UnityAds.initialize(adActivity, unityGameIdAlt, new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String s) {}

                        @Override
                        public void onUnityAdsStart(String s) {
                        }

                        @Override
                        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                            // Both COMPLETED and ERROR finishes raise the "hatchback" counters for
                            // placementKey and the "instructor" total.
                            if(finishState == UnityAds.FinishState.COMPLETED){
                                Long umbrellaCount;
                                SharedPreferences.Editor editor = prefs.edit();
                                Date today = new Date(System.currentTimeMillis());
                                String todayid = today.toString().replace(dateDash, emptyString);
                                String keyid = todayid + placementKey;
                                String umbrellaPlacement = "hatchback" + keyid;
                                umbrellaCount = prefs.getLong(umbrellaPlacement, 0) + 1;
                                editor.putLong(umbrellaPlacement, umbrellaCount);
                                String umbrellaGame = "hatchback" + todayid + prefs.getString("instructor", emptyString);
                                umbrellaCount = prefs.getLong(umbrellaGame, 0) + 1;
                                editor.putLong(umbrellaGame, umbrellaCount);
                                editor.apply();
                                prefs = adActivity.getSharedPreferences("dixon", Context.MODE_PRIVATE);
                            }else if (finishState == UnityAds.FinishState.ERROR) {
                                Long umbrellaCount;
                                SharedPreferences.Editor editor = prefs.edit();
                                Date today = new Date(System.currentTimeMillis());
                                String todayid = today.toString().replace(dateDash, emptyString);
                                String keyid = todayid + placementKey;
                                String umbrellaPlacement = "hatchback" + keyid;
                                umbrellaCount = prefs.getLong(umbrellaPlacement, 0) + 1;
                                editor.putLong(umbrellaPlacement, umbrellaCount);
                                String umbrellaGame = "hatchback" + todayid + prefs.getString("instructor", emptyString);
                                umbrellaCount = prefs.getLong(umbrellaGame, 0) + 1;
                                editor.putLong(umbrellaGame, umbrellaCount);
                                editor.apply();
                                prefs = adActivity.getSharedPreferences("dixon", Context.MODE_PRIVATE);
                            }
                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                            System.out.println(s);
                            if(prefs.getBoolean("freeware",false)) {
                                Toast.makeText(activityContext, s, Toast.LENGTH_LONG).show();
                            }
                        }
                    },prefs.getBoolean("freeware",false)); }
                }
            } else {
                if(prefs.getBoolean("freeware",false)) {
                    Toast.makeText(activityContext,   activityContext.getSharedPreferences("dixon", Context.MODE_PRIVATE).getString( "regulate", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            Log.e("planting",ex.getMessage()+errorSuffix);
            if(prefs.getBoolean("freeware",false)) {
                Toast.makeText(activityContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Polled before showAd. It checks only the loadAdPlacement objects, so an ad from
     * loadInterstitial never makes it return true.
     */
    public static boolean isAdReady(Activity incomingActivity){
        if(adActivity== null){
            return false;
        }
        if(incomingActivity==null){
            return false;
        }
        prefs = incomingActivity.getSharedPreferences("dixon", Context.MODE_PRIVATE);
        String currentActivityName = adActivity.getLocalClassName();
        // Ads are tied to the activity that loaded them. A different activity class, compared by
        // its local class name, always gets false.
        if(!currentActivityName.equals(incomingActivity.getLocalClassName())){
            return false;
        }

            try {
                // With loadCount at 0, no load has run since initPrefs, so an Alt object left from
                // before cannot be reported as ready.
                if (loadCount ==0) {
                      return false;
                } else if (adNetwork.equals(adMobKey)) {
                    if (adMobInterstitialAlt == null) {
                        return false;
                    } else {
                        return adMobInterstitialAlt.isLoaded();
                    }
                } else if (adNetwork.equals(facebookKey)) {
                    if (fbInterstitialAlt == null) {
                        return false;
                    } else {
                        return fbInterstitialAlt.isAdLoaded();
                    }
                } else if (adNetwork.equals(unityKey)) {
                    // Uses the Alt placement. If its id was malformed, the placement is empty.
                    return UnityAds.isReady(unityPlacementAlt);
                } else {
                    if(prefs.getBoolean("freeware",false)) {
                        // appContext is set only by showAd, so these toasts assume showAd has run
                        // at least once.
                        Toast.makeText(appContext, prefs.getString( "regulate", emptyString), Toast.LENGTH_LONG).show();
                    }
                    return false;
                }
            } catch (Exception ex) {
                Log.e("planting",ex.getMessage()+errorSuffix);
                if(prefs.getBoolean("freeware",false)) {
                    Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
                }
                return false;
            }
    }

    public static void showAd(Activity activity, long countdownMillis, String placement) {
        prefs = activity.getSharedPreferences("dixon", Context.MODE_PRIVATE);
        // Cleared so that showLoadedAd later picks the Alt objects preloaded by loadAdPlacement.
        fromResult = false;

        try {
            currentActivity = activity;
            appContext = activity.getApplicationContext();
            // If no load has set adActivity, this throws NullPointerException, which is logged by
            // the catch below.
            String currentActivityName = adActivity.getLocalClassName();
            if(!currentActivityName.equals(currentActivity.getLocalClassName())){
                if(prefs.getBoolean("freeware",false)) {
                    // The activity showing the ad is not the one that loaded it. The show request
                    // is neither counted nor carried out, and the "hips" preference supplies the
                    // message.
                    Toast.makeText(appContext, prefs.getString("hips", emptyString), Toast.LENGTH_LONG).show();
                }
            } else {

                placementName = placement;
                SharedPreferences.Editor editor = prefs.edit();
                Long umbrellaCount;
                String umbrellaPlacement;
                String umbrellaGame;
                Date today = new Date(System.currentTimeMillis());

                String todayid = today.toString().replace(dateDash, emptyString);
                String keyid = todayid + placement;
                 // Raises the "niche" show-request counters for this placement and for the
                 // "instructor" total. nicheCount reads the placement counter back.
                 umbrellaPlacement = "niche" + keyid;
                umbrellaCount = prefs.getLong(umbrellaPlacement, 0) + 1;
                editor.putLong(umbrellaPlacement, umbrellaCount);
                umbrellaGame = "niche" + todayid + prefs.getString("instructor", emptyString);
                umbrellaCount = prefs.getLong(umbrellaGame, 0) + 1;
                editor.putLong(umbrellaGame, umbrellaCount);
                editor.apply();
                prefs = activity.getSharedPreferences("dixon", Context.MODE_PRIVATE);

                // A nonzero countdownMillis first starts the bulb activity for a result. The ad is
                // then shown from onAdActivityResult on RESULT_OK. With 0, the ad is shown
                // immediately.
                if (countdownMillis != 0) {
                    Intent intent = new Intent(appContext, bulb.class);
                    intent.putExtra("bufing", countdownMillis);
                    intent.putExtra("pain", prefs.getString("pain", emptyString));
                    // The result comes back to the calling activity's onActivityResult, which must
                    // forward it to onAdActivityResult for the ad to appear.
                    currentActivity.startActivityForResult(intent, requestCode);
                } else {
                    showLoadedAd();
                }
            }
        } catch (Exception ex) {
            Log.e("planting",ex.getMessage()+errorSuffix);
            if(prefs.getBoolean("freeware",false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    public static void showAdAfterResult(Activity activity, long countdownMillis, String placement) {
        prefs = activity.getSharedPreferences("dixon", Context.MODE_PRIVATE);
        // Marks that the loadInterstitial objects are to be shown. It is called from the AdMob
        // onAdLoaded listener.
        fromResult = true;

        try{
            Long umbrellaCount;
            Date today = new Date(System.currentTimeMillis());
            String todayid = today.toString().replace(dateDash, emptyString);
            SharedPreferences.Editor editor = prefs.edit();

            placementName = placement;
            String keyid = todayid + placement;
            // Raises the same "niche" counters as showAd, but without checking that the activity
            // matches adActivity.
            String umbrellaPlacement = "niche" + keyid;
            umbrellaCount = prefs.getLong(umbrellaPlacement, 0) + 1;
            editor.putLong(umbrellaPlacement, umbrellaCount);
            String umbrellaGame = "niche" + todayid + prefs.getString("instructor", emptyString);
            umbrellaCount = prefs.getLong(umbrellaGame, 0) + 1;
            editor.putLong(umbrellaGame, umbrellaCount);
            editor.apply();
            prefs = activity.getSharedPreferences("dixon", Context.MODE_PRIVATE);

            if (countdownMillis != 0) {
                SharedPreferences.Editor markerEditor = prefs.edit();
                // Before the countdown starts, the value stored under "assay" is copied into
                // "accurately". showLoadedAd later overwrites "accurately" with the "macs" value
                // just before the ad is shown.
                String countdownMarker = prefs.getString("assay",emptyString);
                markerEditor.putString("accurately", countdownMarker);
                markerEditor.apply();
                Intent intent = new Intent(activityContext, bulb.class);
                intent.putExtra("bufing", countdownMillis);
                intent.putExtra("pain", prefs.getString("pain",emptyString));
                // Starts from adActivity, the activity that loaded the ad, so its onActivityResult
                // must forward to onAdActivityResult.
                adActivity.startActivityForResult(intent, requestCode);
            } else {
                showLoadedAd();
            }
        } catch (Exception ex) {
            Log.e("planting",ex.getMessage()+errorSuffix);
            if(prefs.getBoolean("freeware",false)) {
                Toast.makeText(activityContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Releases ads only for the network currently selected. Objects created under another network
     * name are left alone.
     */
    public static void destroyAds(Activity incomingActivity){

        try {
            if (adNetwork != null) {
                if (adNetwork.equals(adMobKey) ) {
                    if (adMobInterstitialAlt != null) {
                        // AdMob objects are only dropped, so isAdReady then returns false for
                        // AdMob.
                        adMobInterstitialAlt = null;
                    }
                    if (adMobInterstitial != null) {
                        adMobInterstitial = null;
                    }
                } else if (adNetwork.equals(facebookKey)) {
                    if (fbInterstitialAlt != null) {
                        // Facebook ads are destroyed but the fields keep their references, unlike
                        // the AdMob branch.
                        fbInterstitialAlt.destroy();
                    }
                    if (fbInterstitial != null) {
                        fbInterstitial.destroy();
                    }
                } else if (adNetwork.equals(unityKey)) {
                } else {
                    if (prefs.getBoolean("freeware",false)) {
                        Toast.makeText(incomingActivity, prefs.getString("regulate", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ex) {
            // loadCount and the Unity placement fields are left as they are, so isAdReady can
            // still report a Unity placement as ready.
            Log.e("planting",ex.getMessage());
            if(prefs.getBoolean("freeware",false)) {
                Toast.makeText(incomingActivity, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }



    // Shows the loaded ad once the countdown activity returns successfully.
    static void onAdActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, and any result other than RESULT_OK such as a cancelled
        // countdown, are ignored, and the ad is not shown.
        if (requestCode == AdManager.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showLoadedAd();
            }
        }
    }
    /**
     * Called by showAd and showAdAfterResult when there is no countdown, and by onAdActivityResult
     * after it. prefs and fromResult must already be set by one of those show methods.
     */
    static void showLoadedAd() {

        try {
            // The value stored under "macs" is written into "accurately" just before each ad is
            // shown. For AdMob and Facebook this happens only when an ad object exists.
            String adMarker = prefs.getString("macs",emptyString);

            if (adNetwork.equals(adMobKey)) {
                if(fromResult) {
                    // A missing ad object silently skips the show, and the marker is not written.
                    if(adMobInterstitial != null){
                        SharedPreferences.Editor markerEditor = prefs.edit();
                        markerEditor.putString("accurately",adMarker);
                        markerEditor.apply();
                        adMobInterstitial.show();
                    }
                }else {
                    if(adMobInterstitialAlt != null){
                        SharedPreferences.Editor markerEditor = prefs.edit();
                        markerEditor.putString("accurately", adMarker);
                        markerEditor.apply();
                        adMobInterstitialAlt.show();
                    }
                }
            } else if (adNetwork.equals(facebookKey)) {
                if(fromResult) {
                    if(fbInterstitial != null){
                        SharedPreferences.Editor markerEditor = prefs.edit();
                        markerEditor.putString("accurately",adMarker);
                        markerEditor.apply();
                        fbInterstitial.show();
                    }
                }else {
                    if(fbInterstitialAlt != null){
                        SharedPreferences.Editor markerEditor = prefs.edit();
                        markerEditor.putString("accurately", adMarker);
                        markerEditor.apply();
                        fbInterstitialAlt.show();
                    }
                }

            } else if (adNetwork.equals(unityKey)) {
                // Unity has no ad object to check, so the marker is always written, and show is
                // called with whichever placement fromResult selects. That placement may be empty.
                if(fromResult) {
                    SharedPreferences.Editor markerEditor = prefs.edit();
                    markerEditor.putString("accurately", adMarker);
                    markerEditor.apply();
                    UnityAds.show(adActivity,unityPlacement);
                }else {
                    SharedPreferences.Editor markerEditor = prefs.edit();
                    markerEditor.putString("accurately", adMarker);
                    markerEditor.apply();
                    UnityAds.show(adActivity,unityPlacementAlt);
                }
            } else {
                if(prefs.getBoolean("freeware",false)) {
                    // Reached when adNetwork matches no key. As in isAdReady, the toast uses
                    // appContext, which showAd sets.
                    Toast.makeText(appContext, prefs.getString( "regulate", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        }catch(Exception ex){
            Log.e("planting",ex.getMessage());
            if(prefs.getBoolean("freeware",false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }
}
