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

/**
 * Screen built from the "dixon" prefs. Its button texts, labels and branching all come from stored
 * strings and counters.
 */
public class nouveau extends Activity {

    SharedPreferences.Editor visual;
    Button competency, spun;
    String judges, budapest, marco, goth, garlic, realizing, liens, pulling, artistic, fired, servants, emphasized, shall, adalarasu, them, dhairyash, dandak, abundance, gwen, wireless, irving, compton, padres, immortal;
    long economist, somnath, trapped, combining, seeds, announcing, manmatha, boutique;
    int extend;
    RemoteConfig configData;
    SharedPreferences scripture;
    private InterstitialAd tastes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        manmatha=0;
        configData=new RemoteConfig();

        scripture = getSharedPreferences("dixon", MODE_PRIVATE);
        marco = scripture.getString("macdonald", "");
        artistic = scripture.getString("parents", "");
        dandak = scripture.getString("mining", "");
        judges = scripture.getString("assay", "");
        budapest = scripture.getString("macs", "");
        abundance = scripture.getString("seconds", "");

        gwen = scripture.getString("instructor", "");
        wireless = scripture.getString("boise", "");
        irving = scripture.getString("hawkins", "");
        liens = scripture.getString("marijuana", "");
        goth = "";
        fired = scripture.getString("unanswered", "");
        servants = scripture.getString("maturity", "");
        emphasized = scripture.getString("mortar", "");
        shall = scripture.getString("rocky", "");
        adalarasu = scripture.getString("hood", "");
        them = scripture.getString("expandable", "");
        dhairyash = scripture.getString("synthesis", "");
        realizing = scripture.getString("fluid", "");
        garlic = scripture.getString("rushed", "");
        pulling = scripture.getString("leipzig", "");
        immortal = scripture.getString("oldsmobile", "");
        compton = scripture.getString("traces", "");
        padres = scripture.getString("marriott", "");

        // If "playa" is absent, the "traces" value is used as the default. If that is also empty
        // or not a number, parseInt throws and onCreate fails.
        extend=Integer.parseInt(scripture.getString("playa", compton));


        SharedPreferences prefs = getSharedPreferences("dixon", MODE_PRIVATE);
        prefs.edit().putString("accurately", marco).apply();


        final Gson gson = new Gson();
        String json01 = scripture.getString("elderly", "");
        // fromJson returns null for an empty string, so the dereference of tyu below assumes
        // "elderly" always holds JSON.
        RemoteConfig tyu = gson.fromJson(json01, RemoteConfig.class);

        economist = scripture.getLong("allah", 0);
        somnath = scripture.getLong("comp", 0);
        trapped = scripture.getLong("wine", 0);
        combining = scripture.getLong("newly", 0);
        boutique = scripture.getLong("lest", 0);
        seeds = scripture.getLong("undergo", 0);
        announcing = scripture.getLong("lived", 0);

        setContentView(R.layout.slides);
        spun = (Button) findViewById(R.id.rewarded);
        spun.setText(scripture.getString("stack", ""));
        competency = (Button) findViewById(R.id.merit);
        competency.setText(scripture.getString("princes", ""));

        spun.setOnClickListener(new smells(this));
        competency.setOnClickListener(new canvas(this));

        Button btn = (Button) findViewById(R.id.venkatesha);
        final RatingBar ratingbar = (RatingBar) findViewById(R.id.shriyans);
        ratingbar.setVisibility(View.GONE);
        btn.setOnClickListener(new personally(this));

        boolean check3 = false;
        // Nulls the JSON left out are turned into "" so AdRule's split does not throw. An empty
        // rule then yields all zeros, and the strict "<" tests below can never pass.
        if (tyu.pour31 == null) {
            tyu.pour31 = "";
        }

        AdManager.initPrefs(this);
        AdRule rule = new AdRule(tyu.pour31);

        if (AdManager.nicheCount(this, artistic) < rule.maxShows && AdManager.hatchbackCount(this, artistic) < rule.maxClicks && scripture.getLong("undergo", 0) < 1 && scripture.getBoolean("relativity", false)) {

            if (AdManager.shouldShowAd(this, artistic, rule.playsBeforeAd, rule.adFrequency, rule.dailyLimit)) {
                check3 = true;
            }
        }

        // The rating view is shown only when none of these hold. "lived" reaching 5 or "undergo"
        // reaching 1 hides it for good.
        if (AdManager.nicheCount(this, gwen) != 0 || check3 || seeds >= 1 || announcing >= 5) {

            TextView oh = (TextView) findViewById(R.id.knows);
            oh.setText(scripture.getString("clamp", ""));


        } else {
            TextView oh = (TextView) findViewById(R.id.knows);
            oh.setText(scripture.getString("intent", ""));
            ratingbar.setVisibility(View.VISIBLE);

                final Gson gson01 = new Gson();
                String json02 = scripture.getString("elderly", "");
                RemoteConfig tyu01 = gson01.fromJson(json02, RemoteConfig.class);
                if (tyu01.pour32 == null) {
                    tyu01.pour32 = "";
                }
                new AdRule(tyu01.pour32);

                boolean check41 = false;

               // && binds tighter than ||, so the right-hand counter test alone is enough. Also,
               // sukhdev.equals throws when the stored JSON lacks sukhdev.
               if ((!scripture.getBoolean("relativity", false) || AdManager.nicheCount(this, gwen) == 0) && economist + somnath > tyu01.ahilan && tyu01.sukhdev.equals(padres) || (trapped + combining > 15 && economist + somnath > 1)) {
                    check41 = true;
                }




            if (check41) {

                Button spin = (Button) findViewById(R.id.merit);
                spin.setVisibility(View.GONE);

                Button button = (Button) findViewById(R.id.rewarded);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
                // -1 is RelativeLayout.TRUE and 0 removes the rule. Together these move the
                // remaining button from the right edge to the centre once the other button is
                // hidden.
                params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                button.setLayoutParams(params);
                visual=scripture.edit();
                // The count is read again from prefs rather than from the field, so it matches
                // what is stored. The field is then incremented separately to keep the two in
                // step.
                visual.putLong("lived",scripture.getLong("lived",0)+1);
                visual.apply();

                scripture = getSharedPreferences("dixon", MODE_PRIVATE);
                announcing++;

            }
        }

        TextView oh1 = (TextView) findViewById(R.id.everywhere);
        oh1.setText(scripture.getString("equals", ""));

        TextView oh11 = (TextView) findViewById(R.id.arising);
        oh11.setText(scripture.getString("myers", ""));

        // Runs only after the views are set up and only when the shouldShowAd check passed in
        // onCreate.
        if (check3) {
            AdManager.setAdNetwork(rule.network);
            AdManager.loadInterstitial(rule.adId, this, rule.countdownMillis, artistic);
        }

        if (tyu.pour32 == null) {
            tyu.pour32 = "";
        }
        AdRule rule2 = new AdRule(tyu.pour32);
        if (AdManager.nicheCount(this, dandak) < rule2.maxShows && AdManager.hatchbackCount(this, dandak) < rule2.maxClicks && scripture.getLong("undergo", 0) < 1 && scripture.getBoolean("relativity", false)) {
            AdManager.setAdNetwork(rule2.network);
            AdManager.loadAdPlacement(rule2.adId, this, dandak);
        }
    }

    @Override
    protected void onDestroy() {

        SharedPreferences prefs = getSharedPreferences("dixon", MODE_PRIVATE);
        // Restores "accurately" to this screen's own value, so the comparison in onResume sees a
        // known state.
        prefs.edit().putString("accurately", marco).apply();

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The counter restarts at 0 in each onCreate. The first resume follows creation and is
        // skipped, so only returns from another screen are checked.
        manmatha++;

        if (manmatha > 1) {

            boolean boo11 = false;
            if (manmatha > 1) {
                SharedPreferences prefs = getSharedPreferences("dixon", MODE_PRIVATE);
                String dumpValue = prefs.getString("accurately", "");

                // The stored marker decides whether the user came back by an expected path. Any
                // other value finishes the activity below.
                if (dumpValue.equals(judges)) {

                    boo11 = true;
                } else if (!dumpValue.equals(budapest)) {

                    if (dumpValue.equals(marco)) {
                        boo11 = true;

                    }
                } else if (AdManager.placementName.equals(artistic)) {
                    boo11 = true;
                }
            }




                if (boo11) {

                    final Gson gson = new Gson();
                    String json01 = scripture.getString("elderly", "");

                    RemoteConfig tyu = gson.fromJson(json01, RemoteConfig.class);


                    if (tyu.pour32 == null) {
                        tyu.pour32 = "";
                    }
                    AdRule rule = new AdRule(tyu.pour32);

                    // These are the same conditions used in onCreate and in canvas. The rule
                    // parsed from pour32 must stay in agreement with them.
                    if (AdManager.nicheCount(this, dandak) < rule.maxShows && AdManager.hatchbackCount(this, dandak) < rule.maxClicks && scripture.getLong("undergo", 0) < 1 && scripture.getBoolean("relativity", false)) {

                        if (AdManager.isAdReady(this)) {

                            if (!AdManager.lastPlacement.equals(dandak)) {
                                AdManager.destroyAds(this);
                                AdManager.setAdNetwork(rule.network);
                                AdManager.loadAdPlacement(rule.adId, this, dandak);
                            }
                        } else {
                            AdManager.setAdNetwork(rule.network);
                            AdManager.loadAdPlacement(rule.adId, this, dandak);
                        }

                    }



                }

            if (!boo11) {
                SharedPreferences prefs = getSharedPreferences("dixon", MODE_PRIVATE);
                // Both branches reset "accurately" to this screen's own value before the next
                // resume compares it again.
                prefs.edit().putString("accurately", marco).apply();
                finish();
            } else {
                SharedPreferences prefs = getSharedPreferences("dixon", MODE_PRIVATE);
                prefs.edit().putString("accurately", marco).apply();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        AdManager.onAdActivityResult(requestCode, resultCode, data);

    }

    public void publ(Context context, String pn) {
        // realizing and garlic are prefixes taken from prefs. pn is appended directly, so each
        // prefix must already end in the form the URI needs.
        Intent dare = new Intent(Intent.ACTION_VIEW, Uri.parse(realizing + pn));
        PackageManager takeItem = context.getPackageManager();
        boolean out = false;

        for (ResolveInfo num : takeItem.queryIntentActivities(dare, 0)) {

            // Only a handler whose package equals the stored "marijuana" value is launched
            // explicitly. Otherwise the generic ACTION_VIEW below is used, which throws
            // ActivityNotFoundException when nothing can handle it.
            if ((num.activityInfo.applicationInfo.packageName).equals(liens)) {
                ActivityInfo activity = num.activityInfo;
                ComponentName Sinhala = new ComponentName(activity.applicationInfo.packageName, activity.name);
                dare.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dare.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                dare.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                dare.setComponent(Sinhala);
                context.startActivity(dare);
                out = true;
                break;
            }
        }

        if (!out) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(garlic + pn)));
        }
    }



    class personally implements View.OnClickListener {
        final nouveau activity;

        personally(nouveau activity) {
            this.activity = activity;
        }

        public void onClick(View v) {

            activity.finish();
        }
    }

    class canvas implements View.OnClickListener {
        final nouveau activity;

        canvas(nouveau activity) {
            this.activity = activity;
        }

        public void onClick(View v) {

            final Gson gson = new Gson();
            String json01 = scripture.getString("elderly", "");
            RemoteConfig tyu = gson.fromJson(json01, RemoteConfig.class);

            boolean bool111 = false;
            if (tyu.pour32 == null) {
                tyu.pour32 = "";
            }
            AdRule rule = new AdRule(tyu.pour32);

            if (AdManager.nicheCount(this.activity, dandak) < rule.maxShows && AdManager.hatchbackCount(this.activity, dandak) < rule.maxClicks && scripture.getLong("undergo", 0) < 1 && scripture.getBoolean("relativity", false) && AdManager.shouldShowAd(this.activity, dandak, rule.playsBeforeAd, rule.adFrequency, rule.dailyLimit)) {

                bool111 = true;
            }

            if (bool111) {

                if (AdManager.isAdReady(this.activity)) {

                    AdManager.showAd(this.activity, rule.countdownMillis, dandak);

                } else {
                    this.activity.finish();
                }
            } else {
                this.activity.finish();
            }


        }
    }


    class smells implements View.OnClickListener {
        final nouveau activity;
        RemoteConfig plane;

        smells(nouveau activity) {
            this.activity = activity;
            // The JSON is parsed once, when the listener is built, so later changes to "elderly"
            // are not seen. The forged field is dereferenced without a null check.
            this.plane = new Gson().fromJson(scripture.getString("elderly", ""), RemoteConfig.class);
        }

        public void onClick(View v) {


            // This branch runs only while both counters are below their limits. Each successful
            // launch raises "undergo" and seeds, which closes this branch and the rating view for
            // later visits.
            if (AdManager.nicheCount(this.activity, gwen) == 0 && this.activity.seeds < 1 && this.activity.announcing < 5)
            {
                try {
                    nouveau.this.publ(this.activity, this.activity.getPackageName());
                    visual = this.activity.scripture.edit();
                    visual.putLong("undergo", this.activity.scripture.getLong("undergo", 0) + 1);
                    visual.apply();
                    scripture = getSharedPreferences("dixon", MODE_PRIVATE);
                    this.activity.seeds += 1;

                } catch (ActivityNotFoundException e) {
                    this.activity.finish();
                }

            } else if (((this.activity.economist + this.activity.somnath) % 2 == 0 && this.plane.forged.toLowerCase().equals(wireless)) || ((this.plane.forged.toLowerCase().equals(irving)))) {
                Intent intentmartket = new Intent(Intent.ACTION_VIEW, Uri.parse(pulling + this.activity.scripture.getString("sociology", "")));
                // The flags come from the int parsed from "playa" or "traces" in onCreate.
                intentmartket.addFlags(extend);
                try {
                    SharedPreferences prefs = getSharedPreferences("dixon", MODE_PRIVATE);
                    // Sets the marker that onResume compares, before leaving for the external
                    // screen.
                    prefs.edit().putString("accurately", abundance).apply();
                    this.activity.startActivity(intentmartket);

                } catch (ActivityNotFoundException e) {
                    this.activity.finish();
                }
            } else {
                Intent intent2 = new Intent(this.activity, studies.class);
                this.activity.startActivity(intent2);

            }

        }
    }

}
