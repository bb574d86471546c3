/*
 * Builds a rating or next-step screen whose texts, pref keys and ad rules all come from the
 * "dixon" prefs, including RemoteConfig JSON under "elderly". onCreate checks AdManager counts
 * against AdRule limits to decide whether to load a pour31 interstitial and a pour32 ad. It also
 * decides whether to show the rating bar or collapse the layout to one centred button. The nested
 * listeners close the screen, show the pour32 ad or finish, or open the store, a promotion or
 * studies. Screens it starts set "accurately", and onResume compares that value with the markers
 * to stay or finish.
 */
package com.fenrario.wallpaper.peacockbestwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

public class nouveau extends Activity {

    SharedPreferences.Editor editor;
    Button nextButton, rateButton;
    String countdownMarker, adMarker, resultMarker, emptyString, webPrefix, marketPrefix, targetPackage, promotionPrefix, pour31Placement, errorSuffix, shareName, extensionDot, shall, pathSeparator, shareExtension, saveExtension, pour32Placement, promotionMarker, umbrellaName, promoteOnEven, promoteAlways, flagsDefault, padres, immortal;
    long sessionSets, sessionSaves, totalSets, totalSaves, storeOpens, singleButtonShows, resumeCount, launchCount;
    int promotionFlags;
    RemoteConfig configData;
    SharedPreferences preferences;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first onResume follows onCreate, so only later resumes, which are returns from
        // another screen, get checked.
        resumeCount=0;
        configData=new RemoteConfig();

        preferences = getSharedPreferences("dixon", MODE_PRIVATE);
        resultMarker = preferences.getString("macdonald", "");
        pour31Placement = preferences.getString("parents", "");
        pour32Placement = preferences.getString("mining", "");
        countdownMarker = preferences.getString("assay", "");
        adMarker = preferences.getString("macs", "");
        promotionMarker = preferences.getString("seconds", "");

        umbrellaName = preferences.getString("instructor", "");
        promoteOnEven = preferences.getString("boise", "");
        promoteAlways = preferences.getString("hawkins", "");
        targetPackage = preferences.getString("marijuana", "");
        emptyString = "";
        errorSuffix = preferences.getString("unanswered", "");
        shareName = preferences.getString("maturity", "");
        extensionDot = preferences.getString("mortar", "");
        shall = preferences.getString("rocky", "");
        pathSeparator = preferences.getString("hood", "");
        shareExtension = preferences.getString("expandable", "");
        saveExtension = preferences.getString("synthesis", "");
        marketPrefix = preferences.getString("fluid", "");
        webPrefix = preferences.getString("rushed", "");
        promotionPrefix = preferences.getString("leipzig", "");
        immortal = preferences.getString("oldsmobile", "");
        flagsDefault = preferences.getString("traces", "");
        padres = preferences.getString("marriott", "");

        // Throws NumberFormatException unless "playa", or "traces" when "playa" is missing, holds
        // an integer string.
        promotionFlags=Integer.parseInt(preferences.getString("playa", flagsDefault));


        SharedPreferences prefs = getSharedPreferences("dixon", MODE_PRIVATE);
        // Sets the shared marker to resultMarker, a value onResume accepts. A return is then
        // unexpected only if another screen has written a marker not listed there.
        prefs.edit().putString("accurately", resultMarker).apply();


        final Gson gson = new Gson();
        String json01 = preferences.getString("elderly", "");
        // fromJson returns null for an empty string, so the dereference of config below assumes
        // "elderly" always holds JSON.
        RemoteConfig config = gson.fromJson(json01, RemoteConfig.class);

        sessionSets = preferences.getLong("allah", 0);
        sessionSaves = preferences.getLong("comp", 0);
        totalSets = preferences.getLong("wine", 0);
        totalSaves = preferences.getLong("newly", 0);
        launchCount = preferences.getLong("lest", 0);
        storeOpens = preferences.getLong("undergo", 0);
        singleButtonShows = preferences.getLong("lived", 0);

        setContentView(R.layout.slides);
        rateButton = (Button) findViewById(R.id.rewarded);
        rateButton.setText(preferences.getString("stack", ""));
        nextButton = (Button) findViewById(R.id.merit);
        nextButton.setText(preferences.getString("princes", ""));

        rateButton.setOnClickListener(new RateListener(this));
        nextButton.setOnClickListener(new NextListener(this));

        Button btn = (Button) findViewById(R.id.venkatesha);
        final RatingBar ratingbar = (RatingBar) findViewById(R.id.shriyans);
        // The rating bar stays hidden unless the else branch below shows the rating prompt.
        ratingbar.setVisibility(View.GONE);
        btn.setOnClickListener(new CloseListener(this));

        boolean showInterstitial = false;
        // Nulls the JSON left out are turned into "" so AdRule's split does not throw. An empty
        // rule then yields all zeros, and the strict "<" tests below can never pass.
        if (config.pour31 == null) {
            config.pour31 = "";
        }

        AdManager.initPrefs(this);
        AdRule rule = new AdRule(config.pour31);

        if (AdManager.nicheCount(this, pour31Placement) < rule.maxShows && AdManager.hatchbackCount(this, pour31Placement) < rule.maxClicks && preferences.getLong("undergo", 0) < 1 && preferences.getBoolean("relativity", false)) {

            // This check runs only when the counts, the store-open count and the "relativity" flag
            // all allow an ad.
            if (AdManager.shouldShowAd(this, pour31Placement, rule.playsBeforeAd, rule.adFrequency, rule.dailyLimit)) {
                showInterstitial = true;
            }
        }

        // The plain "clamp" prompt is used when the umbrella placement has been shown, an
        // interstitial is due, the store was opened, or the single-button layout has appeared five
        // or more times.
        if (AdManager.nicheCount(this, umbrellaName) != 0 || showInterstitial || storeOpens >= 1 || singleButtonShows >= 5) {

            TextView prompt = (TextView) findViewById(R.id.knows);
            prompt.setText(preferences.getString("clamp", ""));


        } else {
            TextView prompt = (TextView) findViewById(R.id.knows);
            prompt.setText(preferences.getString("intent", ""));
            ratingbar.setVisibility(View.VISIBLE);

                final Gson gson01 = new Gson();
                String json02 = preferences.getString("elderly", "");
                RemoteConfig config2 = gson01.fromJson(json02, RemoteConfig.class);
                if (config2.pour32 == null) {
                    config2.pour32 = "";
                }
                // The parsed rule is discarded; only the constructor runs.
                new AdRule(config2.pour32);

                boolean hideNextButton = false;

               // && binds tighter than ||, so the test reads as (A && B && C) || D. For example,
               // totals of 16 with session activity of 2 hide the button whatever the config says.
               // config2.sukhdev must be present in the JSON, because equals is called on it.
               if ((!preferences.getBoolean("relativity", false) || AdManager.nicheCount(this, umbrellaName) == 0) && sessionSets + sessionSaves > config2.ahilan && config2.sukhdev.equals(padres) || (totalSets + totalSaves > 15 && sessionSets + sessionSaves > 1)) {
                    hideNextButton = true;
                }




            if (hideNextButton) {

                Button spin = (Button) findViewById(R.id.merit);
                spin.setVisibility(View.GONE);

                Button button = (Button) findViewById(R.id.rewarded);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
                // 0 removes the rule. Together these move the remaining button from the right
                // edge to the centre once the other button is hidden.
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                button.setLayoutParams(params);
                editor=preferences.edit();
                // The persisted "lived" count and the in-memory singleButtonShows rise together.
                // Once they reach 5, the test above keeps this layout from appearing again.
                editor.putLong("lived",preferences.getLong("lived",0)+1);
                editor.apply();

                preferences = getSharedPreferences("dixon", MODE_PRIVATE);
                singleButtonShows++;

            }
        }

        TextView heading = (TextView) findViewById(R.id.everywhere);
        heading.setText(preferences.getString("equals", ""));

        TextView resultText = (TextView) findViewById(R.id.arising);
        resultText.setText(preferences.getString("myers", ""));

        // Runs only after the views are set up and only when the shouldShowAd check passed in
        // onCreate.
        if (showInterstitial) {
            // The network is set just before each load, here and at every later load call.
            AdManager.setAdNetwork(rule.network);
            AdManager.loadInterstitial(rule.adId, this, rule.countdownMillis, pour31Placement);
        }

        if (config.pour32 == null) {
            config.pour32 = "";
        }
        // The pour32 ad is requested here in onCreate, so it can be ready by the time NextListener
        // needs it.
        AdRule rule2 = new AdRule(config.pour32);
        if (AdManager.nicheCount(this, pour32Placement) < rule2.maxShows && AdManager.hatchbackCount(this, pour32Placement) < rule2.maxClicks && preferences.getLong("undergo", 0) < 1 && preferences.getBoolean("relativity", false)) {
            AdManager.setAdNetwork(rule2.network);
            AdManager.loadAdPlacement(rule2.adId, this, pour32Placement);
        }
    }

    @Override
    protected void onDestroy() {

        SharedPreferences prefs = getSharedPreferences("dixon", MODE_PRIVATE);
        // Resets the marker so that a stale value does not carry over to the next time this screen
        // is created.
        prefs.edit().putString("accurately", resultMarker).apply();

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        resumeCount++;

        if (resumeCount > 1) {

            boolean expectedReturn = false;
            if (resumeCount > 1) {
                SharedPreferences prefs = getSharedPreferences("dixon", MODE_PRIVATE);
                String marker = prefs.getString("accurately", "");

                // bulb copies "assay" into "accurately", so a return from bulb matches here.
                if (marker.equals(countdownMarker)) {

                    expectedReturn = true;
                } else if (!marker.equals(adMarker)) {

                    // A marker other than adMarker is accepted only when it equals resultMarker.
                    // For example, the promotionMarker written by RateListener leads to finish,
                    // unless it happens to equal one of the accepted markers.
                    if (marker.equals(resultMarker)) {
                        expectedReturn = true;

                    }
                } else if (AdManager.placementName.equals(pour31Placement)) {
                    expectedReturn = true;
                }
            }




                // On an expected return, the pour32 ad is reloaded when none is ready or when the
                // ready ad belongs to another placement.
                if (expectedReturn) {

                    final Gson gson = new Gson();
                    String json01 = preferences.getString("elderly", "");

                    RemoteConfig config = gson.fromJson(json01, RemoteConfig.class);


                    if (config.pour32 == null) {
                        config.pour32 = "";
                    }
                    AdRule rule = new AdRule(config.pour32);

                    // These are the same conditions used in onCreate and in NextListener. The rule
                    // parsed from pour32 must stay in agreement with them.
                    if (AdManager.nicheCount(this, pour32Placement) < rule.maxShows && AdManager.hatchbackCount(this, pour32Placement) < rule.maxClicks && preferences.getLong("undergo", 0) < 1 && preferences.getBoolean("relativity", false)) {

                        if (AdManager.isAdReady(this)) {

                            if (!AdManager.lastPlacement.equals(pour32Placement)) {
                                // The ad that is already loaded is destroyed first, so that Next
                                // shows a pour32 ad rather than the other placement's ad.
                                AdManager.destroyAds(this);
                                AdManager.setAdNetwork(rule.network);
                                AdManager.loadAdPlacement(rule.adId, this, pour32Placement);
                            }
                        } else {
                            AdManager.setAdNetwork(rule.network);
                            AdManager.loadAdPlacement(rule.adId, this, pour32Placement);
                        }

                    }



                }

            // The marker is reset on both paths, so each resume is judged only on what the most
            // recent screen wrote.
            if (!expectedReturn) {
                SharedPreferences prefs = getSharedPreferences("dixon", MODE_PRIVATE);
                prefs.edit().putString("accurately", resultMarker).apply();
                finish();
            } else {
                SharedPreferences prefs = getSharedPreferences("dixon", MODE_PRIVATE);
                prefs.edit().putString("accurately", resultMarker).apply();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results are forwarded so that AdManager can complete ad flows started from this
        // activity.
        AdManager.onAdActivityResult(requestCode, resultCode, data);

    }

    public void openStorePage(Context context, String packageName) {
        // marketPrefix and webPrefix are prefixes taken from prefs. packageName is appended
        // directly, so each prefix must already end in the form the URI needs.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPrefix + packageName));
        PackageManager packageManager = context.getPackageManager();
        boolean opened = false;

        // Picks the resolver belonging to targetPackage and gives it explicit flags so it opens in
        // its own task.
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {

            if ((resolveInfo.activityInfo.applicationInfo.packageName).equals(targetPackage)) {
                ActivityInfo activity = resolveInfo.activityInfo;
                ComponentName componentName = new ComponentName(activity.applicationInfo.packageName, activity.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(componentName);
                context.startActivity(intent);
                opened = true;
                break;
            }
        }

        // Falls back to the web prefix when no resolver matches targetPackage. startActivity can
        // still throw ActivityNotFoundException, which RateListener catches.
        if (!opened) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webPrefix + packageName)));
        }
    }



    class CloseListener implements View.OnClickListener {
        final nouveau activity;

        CloseListener(nouveau activity) {
            this.activity = activity;
        }

        public void onClick(View v) {

            // Finishes directly, with no ad check.
            activity.finish();
        }
    }

    class NextListener implements View.OnClickListener {
        final nouveau activity;

        NextListener(nouveau activity) {
            this.activity = activity;
        }

        public void onClick(View v) {

            // The config is read again on every click, so any change to "elderly" since onCreate
            // takes effect here.
            final Gson gson = new Gson();
            String json01 = preferences.getString("elderly", "");
            RemoteConfig config = gson.fromJson(json01, RemoteConfig.class);

            boolean showNextAd = false;
            if (config.pour32 == null) {
                config.pour32 = "";
            }
            AdRule rule = new AdRule(config.pour32);

            // These are the onCreate conditions, with shouldShowAd applied to the pour32 rule.
            if (AdManager.nicheCount(this.activity, pour32Placement) < rule.maxShows && AdManager.hatchbackCount(this.activity, pour32Placement) < rule.maxClicks && preferences.getLong("undergo", 0) < 1 && preferences.getBoolean("relativity", false) && AdManager.shouldShowAd(this.activity, pour32Placement, rule.playsBeforeAd, rule.adFrequency, rule.dailyLimit)) {

                showNextAd = true;
            }

            if (showNextAd) {

                if (AdManager.isAdReady(this.activity)) {

                    AdManager.showAd(this.activity, rule.countdownMillis, pour32Placement);

                } else {
                    // The screen finishes immediately rather than waiting for a load still in
                    // progress.
                    this.activity.finish();
                }
            } else {
                this.activity.finish();
            }


        }
    }


    class RateListener implements View.OnClickListener {
        final nouveau activity;
        RemoteConfig config;

        RateListener(nouveau activity) {
            this.activity = activity;
            // The config is read once, when onCreate builds the listener, and forged must be
            // present because onClick calls toLowerCase on it.
            this.config = new Gson().fromJson(preferences.getString("elderly", ""), RemoteConfig.class);
        }

        public void onClick(View v) {


            // This branch runs only while both counters are below their limits. Each successful
            // launch raises "undergo" and storeOpens, which closes this branch and the rating view
            // for later visits.
            if (AdManager.nicheCount(this.activity, umbrellaName) == 0 && this.activity.storeOpens < 1 && this.activity.singleButtonShows < 5)
            {
                try {
                    nouveau.this.openStorePage(this.activity, this.activity.getPackageName());
                    editor = this.activity.preferences.edit();
                    editor.putLong("undergo", this.activity.preferences.getLong("undergo", 0) + 1);
                    editor.apply();
                    preferences = getSharedPreferences("dixon", MODE_PRIVATE);
                    this.activity.storeOpens += 1;

                } catch (ActivityNotFoundException e) {
                    this.activity.finish();
                }

            } else if (((this.activity.sessionSets + this.activity.sessionSaves) % 2 == 0 && this.config.forged.toLowerCase().equals(promoteOnEven)) || ((this.config.forged.toLowerCase().equals(promoteAlways)))) {
                Intent promotionIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(promotionPrefix + this.activity.preferences.getString("sociology", "")));
                promotionIntent.addFlags(promotionFlags);
                try {
                    SharedPreferences prefs = getSharedPreferences("dixon", MODE_PRIVATE);
                    // The marker is written before startActivity so that onResume sees
                    // promotionMarker when the user comes back.
                    prefs.edit().putString("accurately", promotionMarker).apply();
                    this.activity.startActivity(promotionIntent);

                } catch (ActivityNotFoundException e) {
                    this.activity.finish();
                }
            } else {
                // When neither store nor promotion applies, studies opens and this screen stays
                // underneath.
                Intent intent2 = new Intent(this.activity, studies.class);
                this.activity.startActivity(intent2);

            }

        }
    }

}
