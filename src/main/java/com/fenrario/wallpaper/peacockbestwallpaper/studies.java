/*
 * Builds a screen of eight clickable images and seventeen text labels, all filled from strings in
 * the private "dixon" preferences file, and may queue an interstitial ad. onCreate first loads the
 * link prefixes and target package into fields. It then sets every label and gives each image a
 * listener that reads its own preference key when clicked and passes the value to openStorePage.
 * openStorePage builds a view link and opens it either in an activity of the target package or at
 * the web prefix. After the images are set up, the JSON in "elderly" becomes an AdRule whose
 * limits gate a chain of AdManager checks, and activity results are handed to AdManager.
 */
package com.fenrario.wallpaper.peacockbestwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

/**
 * Screen built from stored preferences. Each image opens a link through openStorePage, and the
 * obituary button closes the screen.
 */
public class studies extends Activity {

    /**
     * Filled in onCreate from "dixon"; a missing key leaves the empty string, never null, because
     * every read passes s as the default.
     */
    String pour41Placement, moreAppsMarker, emptyString;
    SharedPreferences prefs;
    /**
     * openStorePage reads marketPrefix, webPrefix and targetPackage, so they must be loaded by
     * onCreate before any click can reach it.
     */
    String marketPrefix, webPrefix, targetPackage, promotionPrefix, oldsmobileValue, rynaValue, nameSeparator;
    SharedPreferences.Editor prefsEditor;

    /**
     * Does the same as the obituary button's listener: it ends this activity without setting a
     * result.
     */
    public void exits(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.oman);

        ((Button) findViewById(R.id.obituary)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Every value on this screen comes from this one private preferences file; each listener
        // below reads through this same object.
        prefs = getSharedPreferences("dixon", Context.MODE_PRIVATE);
        String s = "";

        this.emptyString = s;
        this.moreAppsMarker = prefs.getString("virginia", s);
        this.pour41Placement = prefs.getString("thyroid", s);
        this.marketPrefix = prefs.getString("fluid", s);
        this.webPrefix = prefs.getString("rushed", s);
        this.promotionPrefix = prefs.getString("leipzig", s);
        this.oldsmobileValue = prefs.getString("oldsmobile", s);
        this.targetPackage = prefs.getString("marijuana", s);
        this.rynaValue = prefs.getString("ryna", s);
        this.nameSeparator = prefs.getString("smtp", s);

        // Copies the "virginia" value into the "accurately" key of the same file. apply updates
        // the in-memory preferences at once and writes to disk in the background, so later reads
        // in this process already see the new value.
        final SharedPreferences.Editor edit = getSharedPreferences("dixon", Context.MODE_PRIVATE).edit().putString("accurately", this.moreAppsMarker);
        edit.apply();

        TextView t1 = (TextView) findViewById(R.id.lust);

        t1.setText(prefs.getString("medina", s));

        TextView t2 = (TextView) findViewById(R.id.trent);

        t2.setText(prefs.getString("sleep", s));

        ImageView imageView = (ImageView) findViewById(R.id.produce);

        TextView t3 = (TextView) findViewById(R.id.inform);

        // This is the first of eight labels that all show the "shivesh" value, one beside each
        // image.
        t3.setText(prefs.getString("shivesh", s));

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is read at click time, not in onCreate, so a value stored after the
                // screen opened is used. A missing key passes an empty suffix, so the link is
                // marketPrefix alone.
                openStorePage(studies.this, prefs.getString("lasting", studies.this.emptyString));
            }
        });

        TextView t4 = (TextView) findViewById(R.id.dunlop);

        t4.setText(prefs.getString("elastic", s));

        ImageView imageView2 = (ImageView) findViewById(R.id.francs);

        TextView t5 = (TextView) findViewById(R.id.bukka);

        t5.setText(prefs.getString("shivesh", s));

        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage(studies.this, prefs.getString("downstairs", studies.this.emptyString));
            }
        });

        TextView t6 = (TextView) findViewById(R.id.biker);

        t6.setText(prefs.getString("barriers", s));

        ImageView imageView3 = (ImageView) findViewById(R.id.jumped);

        TextView t7 = (TextView) findViewById(R.id.gangbang);
        t7.setText(prefs.getString("shivesh", s));

        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage(studies.this, prefs.getString("stability", studies.this.emptyString));
            }
        });

        TextView t8 = (TextView) findViewById(R.id.would);

        t8.setText(prefs.getString("pristine", s));
        ImageView imageView4 = (ImageView) findViewById(R.id.grove);
        TextView t9 = (TextView) findViewById(R.id.feeding);

        t9.setText(prefs.getString("shivesh", s));

        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage(studies.this, prefs.getString("hostel", studies.this.emptyString));
            }
        });

        TextView t10 = (TextView) findViewById(R.id.taj);

        t10.setText(prefs.getString("meet", s));

        ImageView imageView5 = (ImageView) findViewById(R.id.miriam);


        TextView t11 = (TextView) findViewById(R.id.smash);

        t11.setText(prefs.getString("shivesh", s));

        imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage(studies.this, prefs.getString("dickinson", studies.this.emptyString));
            }
        });

        TextView t12 = (TextView) findViewById(R.id.samurai);

        t12.setText(prefs.getString("hopkins", s));

        ImageView imageView6 = (ImageView) findViewById(R.id.kerala);

        TextView t13 = (TextView) findViewById(R.id.arabian);

        t13.setText(prefs.getString("shivesh", s));

        imageView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                openStorePage(studies.this, prefs.getString("mills", studies.this.emptyString));
            }
        });

        TextView t14 = (TextView) findViewById(R.id.pitt);

        t14.setText(prefs.getString("achieves", s));

        ImageView imageView7 = (ImageView) findViewById(R.id.hardcore);

        TextView t15 = (TextView) findViewById(R.id.ekagrah);

        t15.setText(prefs.getString("shivesh", s));

        imageView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage(studies.this, prefs.getString("burning", studies.this.emptyString));
            }
        });

        TextView t16 = (TextView) findViewById(R.id.renew);

        t16.setText(prefs.getString("asean", s));

        ImageView imageView8 = (ImageView) findViewById(R.id.royal);

        TextView t17 = (TextView) findViewById(R.id.quantities);
        t17.setText(prefs.getString("shivesh", s));

        imageView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openStorePage(studies.this, prefs.getString("charan", studies.this.emptyString));
            }
        });

        ((RelativeLayout) findViewById(R.id.mainLL)).setBackgroundColor(Color.BLACK);

        // The "elderly" entry is parsed as JSON into RemoteConfig. A null pour41 is replaced by
        // the empty string before it reaches AdRule.
        RemoteConfig config = new Gson().fromJson(prefs.getString("elderly", s), RemoteConfig.class);
        if (config.pour41 == null) {
            config.pour41 = s;
        }
        // Called before any other AdManager check below.
        AdManager.initPrefs(this);
        AdRule rule = new AdRule(config.pour41);
        // Each check must pass before the next runs. Two AdManager counts for pour41Placement must
        // stay below the rule limits.
        if (AdManager.nicheCount(this, this.pour41Placement) < rule.maxShows) {
            if (AdManager.hatchbackCount(this, this.pour41Placement) < rule.maxClicks) {
                // Both must hold: "undergo" must be below 1, which its default of 0 satisfies.
                // "relativity" must be true, so a file without that key never reaches the ad
                // calls.
                if (prefs.getLong("undergo", 0) < 1 && prefs.getBoolean("relativity", false)) {
                    // setAdNetwork and loadInterstitial run only when shouldShowAd returns true.
                    if (AdManager.shouldShowAd(this, this.pour41Placement, rule.playsBeforeAd, rule.adFrequency, rule.dailyLimit)) {
                        // Uses the network and ad id from the same AdRule whose limits were just
                        // checked, with pour41Placement as the placement that the counts above
                        // were read for.
                        AdManager.setAdNetwork(rule.network);
                        AdManager.loadInterstitial(rule.adId, this, rule.countdownMillis, this.pour41Placement);
                    }
                }
            }
        }
    }

    /**
     * Only calls super; this screen keeps no state that must be saved on pause or restored on
     * resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Opens the link in the configured target app if installed, otherwise via the web prefix.
    public void openStorePage(Context context, String targetSuffix) {
        // The link is a plain concatenation: a marketPrefix of "a:" and a suffix of "b" give
        // "a:b". Neither part is encoded or checked.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.marketPrefix + targetSuffix));
        boolean didOpen = false;
        // Lists every activity that can view the link (flags 0, no filtering) and takes the first
        // one whose package equals targetPackage. The break stops the loop after that single
        // launch.
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 0)) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals(this.targetPackage)) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                // Setting the component makes the intent explicit, so the target package's
                // activity opens directly instead of the system offering a chooser.
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // NEW_TASK lets the launch work from any context passed in. RESET_TASK_IF_NEEDED
                // and CLEAR_TOP bring an existing task of that app forward and drop activities
                // above the target.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(componentName);
                context.startActivity(intent);
                didOpen = true;
                break;
            }
        }

        // Runs when the target package is not installed or none of its activities resolves. The
        // same suffix is then joined to webPrefix, so "b" with a webPrefix of "w/" opens "w/b".
        if (!didOpen) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.webPrefix + targetSuffix));
            context.startActivity(intent);
        }
    }


    /**
     * i is the request code, i2 the result code and intent the returned data. All three reach
     * AdManager unchanged, whatever request they belong to.
     */
    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        // Every activity result is passed to AdManager.onAdActivityResult; super is not called.
        AdManager.onAdActivityResult(i, i2, intent);
    }
}
