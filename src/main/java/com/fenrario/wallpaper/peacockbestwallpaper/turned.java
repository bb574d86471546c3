package com.fenrario.wallpaper.peacockbestwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class turned extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    String padres;
    private ArrayList<Integer> plug;
    String shall;
    String madison;
    String fossils;
    DatabaseReference kazakhstan;
    FirebaseDatabase require;
    ConfigNode ghana;
    String receiving;
    RemoteConfig mLocalConfig;
    String them;
    String dhairyash;
    Long committed;
    ConfigNode countries;
    RemoteConfig plane;
    RemoteConfig devakantha;
    long dhvanya;
    long yadavaprakasa;
    long propane;
    String artistic;
    String interior;
    String goth;
    boolean knight;
    long beach;
    ConfigNode cunt;
    private ArrayList<Integer> rocker;

    int corrective=0;
    private ImageView fahad;
    private Bitmap klein;
    boolean rotating;
    Long education;
    private sauna compared;
    String nabhomani;
    String rajit;
    String marco;

    String dandak;
    String convinced;
    String optimized;
    String expresses;
    String buffers;

    String bent;

    String fired;
    String saturday;
    String consortium;
    String budapest;

    String adalarasu;
    String emphasized;
    String wise;
    int omitted;

    /**
     * Order matters here: wages() must fill the "dixon" preferences before any of the keys below
     * are read, because those keys come only from the raw config.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manmatha = 0;
        yadavaprakasa = 0;
        scripture = getSharedPreferences("dixon", MODE_PRIVATE);
        visual = scripture.edit();
        wages();
        goth = "";
        wise = scripture.getString("tune",goth);
        compton = scripture.getString("traces",goth);
        substances = scripture.getString("lame",goth);
        yuan = scripture.getString("trend",goth);
        nabhomani = scripture.getString("chellapan",goth);
        bent = scripture.getString("initially",goth);
        situations = scripture.getString("bahiyudeen",goth);
        browns = scripture.getString("hour",goth);
        marco = scripture.getString("macdonald",goth);
        artistic = scripture.getString("parents",goth);
        dandak = scripture.getString("mining",goth);
        convinced = scripture.getString("virginia",goth);
        interior = scripture.getString("thyroid",goth);
        consortium = scripture.getString("holocaust",goth);
        mormon = scripture.getString("laguna",goth);
        budapest = scripture.getString("macs",goth);
        judges = scripture.getString("assay",goth);
        buffers = scripture.getString("withdraw",goth);
        receiving = scripture.getString("rowan",goth);
        fired = scripture.getString("unanswered",goth);
        servants = scripture.getString("maturity",goth);
        optimized = scripture.getString("rainfall",goth);
        emphasized = scripture.getString("mortar",goth);
        saturday = scripture.getString("smtp",goth);
        shall = scripture.getString("rocky",goth);
        adalarasu = scripture.getString("hood",goth);
        them = scripture.getString("expandable",goth);
        dhairyash = scripture.getString("synthesis",goth);
        manpower = scripture.getString("neoplasms",goth);
        expresses = scripture.getString("vagina",goth);
        rajit = scripture.getString("flights",goth);
        compton = scripture.getString("traces",goth);
        padres = scripture.getString("marriott",goth);
        madison = scripture.getString("saxon",goth);
        fossils = scripture.getString("constantly",goth);
        // These parses need the stored text to be numeric. An absent key falls back to the "tune"
        // value, so that value must be numeric too or onCreate throws.
        dhvanya = Long.parseLong( scripture.getString("portrait",wise));
        beach = Long.parseLong( scripture.getString("scuba",wise));
        omitted = Integer.parseInt(scripture.getString("portrait",wise));
        omitted = Integer.parseInt(scripture.getString("portrait",wise));
        PackageManager pm = getPackageManager();
        int duck = 0;
        try {
            PackageInfo pi = pm.getPackageInfo(this.getPackageName(), 0);
            duck = pi.versionCode;
        } catch (PackageManager.NameNotFoundException nf) {
            nf.printStackTrace();
        }
        corrective = 0;
        AdManager.initPrefs(this);
        // nextInt needs omitted above zero; the +1 gives a value from 1 to omitted inclusive, for
        // example 1 to 100 when omitted is 100.
        propane = new Random().nextInt((int) omitted) + 1;
        // Each launch raises "lest" by one, resets the per-session counters "allah", "comp" and
        // "lived", and draws a fresh 1..omitted number for every "tests" key.
        visual = scripture.edit();
        visual.putString("accurately",bent);
        visual.putLong("lest",scripture.getLong("lest",0)+1);
        visual.putLong("allah",0);
        visual.putLong("comp",0);
        visual.putLong("lived",0);

        int moon = new Random().nextInt((int) omitted) + 1;
        visual.putLong("tests" + yuan, moon);
        moon = new Random().nextInt((int) omitted) + 1;
        visual.putLong("tests" + nabhomani, moon);
        moon = new Random().nextInt((int) omitted) + 1;
        visual.putLong("tests" + situations, moon);
        moon = new Random().nextInt((int) omitted) + 1;
        visual.putLong("tests" + browns, moon);
        moon = new Random().nextInt((int) omitted) + 1;
        visual.putLong("tests" + artistic, moon);
        moon = new Random().nextInt((int) omitted) + 1;
        visual.putLong("tests" + dandak, moon);
        moon = new Random().nextInt((int) omitted) + 1;
        visual.putLong("tests" + interior, moon);
        moon = new Random().nextInt((int) omitted) + 1;
        visual.putLong("tests" + consortium, moon);
        // "relativity" starts true on every launch, and cindy() may clear it. Every display check
        // below needs it true.
        visual.putBoolean("relativity",true);
        visual.putBoolean("freeware",false);


        visual.putString("pain",scripture.getString("tertiary",goth));
        visual.apply();
        // The preferences are reopened after apply() so later reads go through the same "dixon"
        // file that was just written.
        scripture = getSharedPreferences("dixon", MODE_PRIVATE);
        // The gallery and its adapter are built before any config is loaded. getView() copes with
        // a missing cached config by skipping its counters while plane is null.
        workers();
        Gson gson2 = new Gson();
        // An empty "elderly" string means no config has been cached yet, so education stays 0.
        String rowan = scripture.getString("elderly",goth);
        countries = new ConfigNode();
        education = Long.valueOf(0);
        if(!rowan.equals(goth)) {
            countries.lennon = gson2.fromJson(rowan, RemoteConfig.class);
            education = scripture.getLong("modify",0);
            countries.chandak = education;
        }
        // With no cached config, quot() stores a default one stamped with dhvanya, and that value
        // becomes the local version.
        if(education == 0)
        {
            quot();
            education = dhvanya;
        }

        if(elisabeth()) {
            try {
                if(marilyn(this))
                {
                    committed = null;
                    require = FirebaseDatabase.getInstance();
                    // The remote config lives under the "mormon" prefix plus the stored "macworld"
                    // suffix. Its "chandak" child holds the remote version number.
                    kazakhstan = require.getReference(mormon + scripture.getString("macworld",goth)).child("chandak");
                    knight = false;
                    require.getReference(mormon + scripture.getString("macworld",goth)).child("chandak").addListenerForSingleValueEvent(
                            new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    knight = true;
                                    committed = dataSnapshot.getValue(Long.class);
                                    // An empty remote node is seeded with the default config, and
                                    // the remote version is then treated as dhvanya.
                                    if(committed == null) {
                                        bets();
                                        committed = new Long(dhvanya);
                                    }
                                    if(committed.equals(education)) {
                                        cindy();
                                        return;
                                    }
                                    // A remote version of 999 keeps the cached config only when
                                    // the local version is at least dhvanya. Otherwise the full
                                    // remote config is fetched.
                                    if (committed == 999) {
                                        if (education >= dhvanya)
                                            cindy();
                                        else
                                            daisy();
                                    } else {
                                        daisy();
                                    }
                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    knight = true;
                                    // Error toasts appear only while "freeware" is true, and that
                                    // flag is set only by cindy().
                                    if (getSharedPreferences("dixon", MODE_PRIVATE).getBoolean("freeware", false))
                                        Toast.makeText(turned.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                    if (education >= dhvanya)
                                        cindy();
                                }
                            }
                    );
             }
                else{
                    if(getSharedPreferences("dixon", MODE_PRIVATE).getBoolean("freeware",false))
                        Toast.makeText(turned.this,"asia",Toast.LENGTH_LONG).show();
                    if(education >= dhvanya)
                        cindy();

                }
            }
            catch(Exception mitch){
                if(getSharedPreferences("dixon", MODE_PRIVATE).getBoolean("freeware",false))
                    Toast.makeText(turned.this,mitch.getMessage(),Toast.LENGTH_LONG).show();
                if(education >= dhvanya)
                    cindy();

            }
        }
        else{
            if(education >= dhvanya)
                cindy();
             }
    }

    private void matter(){
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                silicone
        );
    }
    /**
     * Builds the default config from the stored strings, all pour slots empty, and writes it to
     * the remote node with version dhvanya. The four numeric keys must hold numeric text.
     */
    private void bets() {
        devakantha = new RemoteConfig();
        devakantha.hem = Long.parseLong( scripture.getString("amos",goth));
        devakantha.negotiable = 0;
        devakantha.thoughtful = Long.parseLong( scripture.getString("their",goth));
        devakantha.wars = Long.parseLong( scripture.getString("negligence",goth));
        devakantha.ahilan = Long.parseLong( scripture.getString("deprecated",goth));
        devakantha.sukhdev = scripture.getString("elementary",goth);
        devakantha.forged = scripture.getString("prevailing",goth);
        devakantha.partha = scripture.getString("sociology",goth);
        devakantha.launches = receiving;
        devakantha.pour11 = goth;
        devakantha.pour12 = goth;
        devakantha.pour21 = goth;
        devakantha.pour22 = goth;
        devakantha.pour31 = goth;
        devakantha.pour32 = goth;
        devakantha.pour41 = goth;
        devakantha.pour42 = goth;

        ConfigNode ghana = new ConfigNode();
        ghana.chandak = dhvanya;
        ghana.lennon = devakantha;
        require.getReference(mormon + scripture.getString("macworld",goth)).setValue(ghana);
    }

    /**
     * Same default config as bets(), but it is cached locally as JSON under "elderly" with version
     * "modify" set to dhvanya, and it is not sent anywhere.
     */
    private void quot() {
        devakantha = new RemoteConfig();
        devakantha.hem = Long.parseLong( scripture.getString("amos",goth));
        devakantha.negotiable = 0;
        devakantha.thoughtful = Long.parseLong( scripture.getString("their",goth));
        devakantha.wars = Long.parseLong( scripture.getString("negligence",goth));
        devakantha.ahilan = Long.parseLong( scripture.getString("deprecated",goth));
        devakantha.sukhdev = scripture.getString("elementary",goth);
        devakantha.forged = scripture.getString("prevailing",goth);
        devakantha.partha = scripture.getString("sociology",goth);
        devakantha.launches = receiving;
        devakantha.pour11 = goth;
        devakantha.pour12 = goth;
        devakantha.pour21 = goth;
        devakantha.pour22 = goth;
        devakantha.pour31 = goth;
        devakantha.pour32 = goth;
        devakantha.pour41 = goth;
        devakantha.pour42 = goth;
        Gson gson2 = new Gson();
        String acs = gson2.toJson(devakantha);
        visual.putLong("modify", dhvanya);
        visual.putString("elderly", acs);
        visual.apply();
        scripture = getSharedPreferences("dixon", MODE_PRIVATE);

    }

    /**
     * Replaces the cached config and its version with the remote node, then applies it. A null
     * snapshot leaves the cache alone, and cindy() is not called.
     */
    private void daisy() {
        require.getReference(mormon + scripture.getString("macworld",goth)).addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        cunt = null;
                        cunt = dataSnapshot.getValue(ConfigNode.class);
                        if(cunt != null){
                            visual = scripture.edit();
                            Gson gson = new Gson();
                            String targeting = gson.toJson(cunt.lennon);
                            visual.putString("elderly", targeting);
                            visual.putLong("modify",cunt.chandak);
                            visual.apply();
                            scripture = getSharedPreferences("dixon", MODE_PRIVATE);
                        cindy();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(turned.this,"luckily",Toast.LENGTH_LONG).show();
                    }
                }
        );
    }

    /**
     * Applies the cached config. It needs "elderly" to hold JSON, or plane is null and the first
     * field access throws.
     */
    private void cindy(){
        String serials = scripture.getString("elderly",goth);
        Gson gson = new Gson();
        plane = gson.fromJson(serials, RemoteConfig.class);
        // A random draw above the config's hem threshold clears "relativity" for this launch. For
        // example, with omitted 100 and hem 30, about 70 percent of launches clear it.
        if(propane>plane.hem)
        {
            visual.putBoolean("relativity", false);
            visual.apply();
            scripture = getSharedPreferences("dixon", MODE_PRIVATE);
        }
        // When launches matches the stored "withdraw" value, only "freeware" is set and neither
        // pour slot is acted on.
        if( plane.launches.equals(buffers))
        {
            visual.putBoolean("freeware", true);
            visual.apply();
            scripture = getSharedPreferences("dixon", MODE_PRIVATE);
        }
        else {


            // AdRule is built from the slot text, and a null slot is turned into "" first.
            if(plane.pour21 == null)
                plane.pour21 = "";
            AdRule rule21 = new AdRule(plane.pour21);

            // Acts on the first slot only when both AdManager counts for this key are below the
            // config limits, "undergo" is still 0 and "relativity" is true.
            if (AdManager.nicheCount(this,situations) < rule21.maxShows && AdManager.hatchbackCount(this,situations) < rule21.maxClicks && scripture.getLong("undergo",0) < 1 && scripture.getBoolean("relativity", false)) {
                if (AdManager.shouldShowAd(this, situations,rule21.playsBeforeAd , rule21.adFrequency,rule21.dailyLimit))
                { AdManager.setAdNetwork(rule21.network);
                    AdManager.loadInterstitial(rule21.adId ,this,rule21.countdownMillis,situations); }
            }

            if(plane.pour22 == null)
                plane.pour22 = "";
            AdRule rule22 = new AdRule(plane.pour22);

            if ((AdManager.nicheCount(this,browns) < rule22.maxShows) && (AdManager.hatchbackCount(this,browns) < rule22.maxClicks)&& (scripture.getLong("undergo",0) < 1) && scripture.getBoolean("relativity",false)) {
                AdManager.setAdNetwork(rule22.network);
                AdManager.loadAdPlacement(rule22.adId,this,browns);
            }
        }

    }

    public boolean preaching() {
        return (ContextCompat.checkSelfPermission(turned.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    static void hotmail(turned cords, Bitmap bitmap) {
        cords.klein = bitmap;
    }

    static void unwrap(turned cords, sauna task) {
        cords.compared = task;
    }

    /**
     * Sets the system wallpaper from the raw resource at the gallery position. Success counts in
     * forefront(), but an IOException only logs.
     */
    private void gets(int position) {
        int resId = plug.get(position);
        try (InputStream wallpaper = getResources().openRawResource(resId)) {
            setWallpaper(wallpaper);
            setResult(RESULT_OK);
            forefront();
        } catch (IOException e) {
            Log.e("targets", e.getMessage());
        }
    }

    /**
     * Checks the second slot again during scrolling. Here the call also needs AdManager.shouldShowAd() and
     * AdManager.isAdReady() to return true.
     */
    private void mainland() {
        String serials = scripture.getString("elderly",goth);
        Gson gson = new Gson();
        plane = gson.fromJson(serials, RemoteConfig.class);
        if(plane.pour22 == null)
            plane.pour22 = "";
        AdRule rule22 = new AdRule(plane.pour22);

        if ((AdManager.nicheCount(this,browns) < rule22.maxShows) && (AdManager.hatchbackCount(this, browns) < rule22.maxClicks) && (scripture.getLong("undergo",0) < 1) && scripture.getBoolean("relativity",false)) {
           if(AdManager.shouldShowAd(this,browns, rule22.playsBeforeAd,rule22.adFrequency,rule22.dailyLimit) && AdManager.isAdReady(this))
            AdManager.showAd(this, rule22.countdownMillis, browns);}
    }

    /**
     * Resource names that do not resolve give id 0 and are skipped. Positions in plug and rocker
     * line up only while every name in both arrays resolves.
     */
    private void astros(Resources res, String packageName, int filenameResId, int nicknameResId) {
        String[] filenames = res.getStringArray(filenameResId);
        for (String filename : filenames) {
            int id = res.getIdentifier(filename, madison, packageName);
            if (id != 0) {
                plug.add(id);
            }
        }
        String[] nicknames = res.getStringArray(nicknameResId);
        for (String nickname : nicknames) {
            int id = res.getIdentifier(nickname, madison, packageName);
            if (id != 0) {
                rocker.add(id);
            }
        }
    }

    private void carlson() {
        // rocker holds the thumbnails shown in the gallery, and plug holds the full images used at
        // the same positions.
        rocker = new ArrayList<>(24);
        plug = new ArrayList<>(24);
        Resources res = getResources();
        String packageName = getApplication().getPackageName();
        astros(res, packageName, R.array.descent, R.array.nickname);
    }

    /**
     * Counts a wallpaper set in "allah" for this session and in "wine" overall, then opens
     * nouveau.
     */
    public void forefront() {
        visual = scripture.edit();
        visual.putString("myers",scripture.getString("wedge",goth));
        visual.putLong("allah",scripture.getLong("allah",0) + 1);
        visual.putLong("wine",scripture.getLong("wine",0) + 1);
        visual.apply();
        scripture = getSharedPreferences("dixon", MODE_PRIVATE);
        Intent intent = new Intent(this, nouveau.class);
        startActivity(intent);
    }

    /**
     * Counts a save in "comp" for this session and in "newly" overall. The stored path text is
     * rebuilt from the same parts hawaii() uses for the file name.
     */
    public void havana() {
        visual = scripture.edit();
        visual.putString("myers", scripture.getString("suranjan",goth) + scripture.getString("razor",goth) + saturday + textile + emphasized + dhairyash);
        visual.putLong("comp",scripture.getLong("comp",0) + 1);
        visual.putLong("newly",scripture.getLong("newly",0) + 1);
        visual.apply();
        scripture = getSharedPreferences("dixon", MODE_PRIVATE);
        Intent intent = new Intent(this, nouveau.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.statements:
                gets(bowman.getSelectedItemPosition());
                break;

            case R.id.presently:
                // From API 23 (M) on, storage permission is needed at runtime. equestrian records
                // which action to resume once the permission is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (preaching()) {
                        begins(bowman.getSelectedItemPosition());
                    } else {
                        equestrian = 2;
                        matter();
                    }
                } else
                    begins(bowman.getSelectedItemPosition());
                break;
            case R.id.attitude:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (preaching()) {
                        if (hawaii(bowman.getSelectedItemPosition()))
                            havana();
                    } else {
                        equestrian = 1;
                        matter();
                    }
                } else {
                    if (hawaii(bowman.getSelectedItemPosition()))
                        havana();
                }
                 break;
        }

    }

    /**
     * Writes the image as PNG into the cache directory and shares it through FileProvider. The
     * authority string must match the provider declared for this package.
     */
    private void begins(int position) {
        int resId = plug.get(position);
        InputStream is = getResources().openRawResource(resId);
        Bitmap bitmap = BitmapFactory.decodeStream(is);

        try {
            is.close();
            File f = new File(this.getCacheDir(), optimized);
            f.mkdirs();
            FileOutputStream fOut = new FileOutputStream(f + adalarasu + servants + emphasized+them);

            // omitted is used as the PNG quality. PNG output ignores that hint.
            bitmap.compress(Bitmap.CompressFormat.PNG, omitted, fOut);
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        File newFile = new File(this.getCacheDir(), optimized);

        // The shared file is looked up by the same name parts written above, less the adalarasu
        // prefix, so the two must stay in step.
        Uri contentUri = FileProvider.getUriForFile(this, "com.fenrario.wallpaper.peacockbestwallpaper", new File(newFile, servants+ emphasized+ them));

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, fossils));
        }
    }

    @Override
    protected void onDestroy() {
        AdManager.destroyAds(this);
        super.onDestroy();
        // Cancels a decode still running so it cannot touch this activity's views after destroy.
        if ((compared != null) && (compared.getStatus() != AsyncTask.Status.FINISHED)) {
            compared.cancel(true);
            compared = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // Only one preview decode runs at a time. A pending one is stopped before the new position
        // starts.
        if ((compared != null) && (compared.getStatus() != AsyncTask.Status.FINISHED)) {
            compared.duck();
        }
        if (!rotating) {
            compared = (sauna) new sauna(this).execute(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        scripture = getSharedPreferences("dixon", MODE_PRIVATE);

        // manmatha counts resumes since onCreate, so the first resume, which follows creation,
        // skips the slot check below.
        manmatha += 1;
        if(scripture.getString("accurately",goth).equals(substances))
        {
        }
        if(manmatha > 1)
        {


        boolean apple = false;
        if(manmatha == 2){
            if(!scripture.getString("accurately",goth).equals(judges))
                scripture.getString("accurately",goth).equals(judges);
            apple = true;
        }
        if(manmatha > 2)
            apple = true;

        if(apple){

            if (plane.pour22 == null)
                plane.pour22 = "";
            AdRule rule22 = new AdRule(plane.pour22);
            if ((AdManager.nicheCount(this, browns) < rule22.maxShows) && (AdManager.hatchbackCount(this, browns) < rule22.maxClicks) && (scripture.getLong("undergo", 0) < 1) && scripture.getBoolean("relativity", false)) {


                if (AdManager.isAdReady(this)) {
                    if(!AdManager.lastPlacement.equals(browns)) {
                        AdManager.destroyAds(this);
                        AdManager.setAdNetwork(rule22.network);
                        AdManager.loadAdPlacement(rule22.adId, this, browns);
                    }
                } else {
                    AdManager.setAdNetwork(rule22.network);
                    AdManager.loadAdPlacement(rule22.adId, this, browns);
                }
            }


        }
        if(!apple)
            finish();
    }}

    @Override
    public void onNothingSelected(AdapterView adapterView) {

    }
    /**
     * Only the first result is checked. equestrian 1 resumes a save and 2 resumes a share.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if(equestrian==1)
            {
                if (hawaii(bowman.getSelectedItemPosition()))
                    havana();
            }
            if(equestrian==2)
            {
                begins(bowman.getSelectedItemPosition());
            }
        }
    }

    int equestrian;
    private class ImageAdapter extends BaseAdapter {
        turned owner;
        ImageAdapter(turned handler) {
            owner = handler;
            inflater = handler.getLayoutInflater();
        }

        /**
         * The gallery shows one item per resolved thumbnail in rocker.
         */
        public int getCount() {
            return owner.rocker.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        private LayoutInflater inflater;



        public View getView(int position, View convertView, ViewGroup parent) {
            // Each view built counts toward the checks below. The first check fires after
            // thoughtful+5 views, later ones after wars views, and each firing resets the count.
            // For example, with thoughtful 10 the first check fires on view 16.
            corrective++;
            Gson gson = new Gson();
            plane = gson.fromJson(scripture.getString("elderly",goth), RemoteConfig.class);
            if(plane != null){
                if(yadavaprakasa == 0){
                    if(owner.corrective - 5> plane.thoughtful) {
                        owner.mainland();
                        owner.corrective = 0;
                        yadavaprakasa += 1;
                    }
                }
                else if(owner.corrective > plane.wars) {
                    owner.mainland();
                    owner.corrective = 0;
                    yadavaprakasa += 1;
                }
            }

            ImageView picture;
            if(convertView == null) {
                picture = (ImageView) inflater.inflate(R.layout.undertaken, parent, false);
            } else {
                picture = (ImageView) convertView;
            }
            int rsrc = rocker.get(position);
            picture.setImageResource(rsrc);

            

            Drawable drawable = picture.getDrawable();
            if(drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("minimize", String.format("pioneering", rsrc, position));
            }

            return picture;
        }
    }

    boolean include;
    private Gallery bowman;

    private void workers() {


        corrective = 0;
        // carlson() must fill plug and rocker before the adapter is attached, because getCount()
        // reads rocker.
        setContentView(R.layout.subset);
        carlson();
        setContentView(R.layout.subset);
        (bowman = (Gallery) findViewById(R.id.wooden)).setAdapter(new ImageAdapter(this));
        bowman.setOnItemSelectedListener(this);
        bowman.setCallbackDuringFling(false);
        findViewById(R.id.statements).setOnClickListener(this);
        findViewById(R.id.attitude).setOnClickListener(this);
        findViewById(R.id.presently).setOnClickListener(this);
        fahad = (ImageView) findViewById(R.id.majority);
    }



    /**
     * Copies the raw resource named at this position into public Downloads. The file name is built
     * from stored parts around the resource name. Returns false when the copy fails.
     */
    private boolean hawaii(int position) {
        int resId = plug.get(position);
        InputStream is = getResources().openRawResource(resId);
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        textile = getResources().getStringArray(R.array.descent)[position];
        File filepath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);
        File dir = new File(filepath.getAbsolutePath() + adalarasu + scripture.getString("razor",goth));
        File file = new File(dir + saturday + textile + emphasized + dhairyash);
        int id = getResources().getIdentifier(textile, madison, getPackageName());
        InputStream ins = getResources().openRawResource(id);
        try {
            is.close();
            football(ins, file);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    String textile;
    /**
     * Replaces an existing file, so saving the same image again leaves one copy. The loop stops at
     * end of stream, when read returns -1.
     */
    public void football(InputStream ins, File file) throws IOException {
        file.getParentFile().mkdirs();
        file.createNewFile();
        FileOutputStream outs = new FileOutputStream(file);
        byte[] buffer = new byte[1024];
        int n = ins.read(buffer);
        while (n > 0) {
            outs.write(buffer, 0, n);
            n = ins.read(buffer);
        }
        ins.close();
        outs.close();
    }
    private void viet(File file) {
        ContentValues content = new ContentValues();
        content.put(saturday + manpower, file.getAbsolutePath());
        content.put(rajit, servants + "/*");
        content.put(expresses, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, content);
    }

    /**
     * Returns true if the directory already exists or was created, and false only when mkdirs
     * fails.
     */
    public static boolean limo(String path) {
        File file = new File(path);

        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.e("chart :: ", "cores");
                return false;
            }
        }
        return true;
    }

    public boolean marilyn(Context context) {

        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context);

        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        }
        return false;
    }


    // Reads the encoded raw config, decodes it and stores each quoted key/value pair in the preferences.
    private String wages() {
        // Get the text file
        String goth="",encryptionKey = "";


        BufferedReader is=null;

        try {
            InputStream input = getResources().openRawResource(R.raw.bandhu);

            is = new BufferedReader(new InputStreamReader(input));

            // available() sizes the buffer, and a single read fills it. That covers the whole
            // resource only if available() and one read return all of it.
            int size = input.available();
            char[] buffer = new char[size];

            is.read(buffer);

            is.close();



            goth = new String(buffer);
            encryptionKey = turned.moments("com.fenrario.wallpaper.peacockbestwallpapergoogle", "repapllawtsebkcocaep.repapllaw.kcocaep.moc");
            goth = turned.arrests(goth,encryptionKey);
            visual = scripture.edit();

            String sword[] = goth.split("\n");
            for(int i=0;i<sword.length;i++)
            {
                String test[] = sword[i].split("\"");
                if(test.length > 3)
                {
                    visual.putString(test[1],test[3]);
                }
            }
            visual.apply();
            scripture = getSharedPreferences("dixon", MODE_PRIVATE);

        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e3) {
                    Log.e("ContentValues", e3.getMessage());
                }
            }

        }
        return "";

    }

    // XORs each hex-encoded byte of the input with the repeated key.
    private static String arrests(String moments, String inquiry) {
        StringBuilder foliage = new StringBuilder();
        while(inquiry.length() < moments.length() / 2)
            inquiry += inquiry;
        for(int k = 0;k < moments.length();k += 2){
            int gye = Integer.parseInt(moments.substring(k, k + 2), (int) 0x10);
            gye = gye ^ (int) inquiry.charAt(k / 2);
            foliage.append(Character.toString((char) gye));
        }
        return foliage.toString();
    }

    // XORs the input with the repeated key and returns the result as a hex string.
    private static String moments(String bdew, String kdlsk) {
        String worldbeam = "";
        while(kdlsk.length() < bdew.length())
            kdlsk += kdlsk;
        for(int j = 0;j < bdew.length();j++)
        {
            int geye = (int) kdlsk.charAt(j) ^ (int) bdew.charAt(j);
            String zxc = Integer.toHexString(geye);
            if(zxc.length() < 2)
                zxc = "" + '0' + zxc;
            if(j == 0)
                worldbeam = zxc;
            else
                worldbeam = worldbeam + zxc;
        }
        return worldbeam;
    }
    /**
     * True only when an active network reports it is connected. With no network, onCreate skips
     * the remote read.
     */
    private boolean elisabeth() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return  (activeNetwork != null && activeNetwork.isConnected());
    }
    /**
     * Decodes the full-size image for a gallery position off the main thread and shows it in the
     * preview.
     */
    class sauna extends AsyncTask<Integer, Void, Bitmap> {
        turned owner;
        BitmapFactory.Options options;

        sauna(turned task) {
            owner = task;
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * Stops both the decode in progress and the task, so onPostExecute discards any bitmap it
         * gets.
         */
        void duck() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        protected Bitmap doInBackground(Integer... args) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(owner.getResources(),
                        plug.get(args[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A cancelled result is recycled at once. Otherwise the previous preview bitmap is
            // recycled before the new one replaces it.
            if ((bitmap == null)) {
                return;
            } else if (isCancelled() || options.mCancel) {
                bitmap.recycle();
                return;
            }
            if (klein != null) {
                klein.recycle();
            }

            ImageView imageView = fahad;
            imageView.setImageBitmap(bitmap);

            owner.hotmail(owner, bitmap);

            Drawable drawable = imageView.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);

            imageView.postInvalidate();
            owner.unwrap(owner, null);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
     AdManager.onAdActivityResult(requestCode,resultCode,data);
    }

    long manmatha;

    String servants, compton, substances, yuan, situations, browns, orgasms;

    int silicone;

    SharedPreferences scripture;
    SharedPreferences.Editor visual;

    String mormon, judges, manpower;
}
