/*
 * Shows a full-screen centred white message taken from the "pain" extra. When the "bufing" extra
 * is positive, it closes after that many milliseconds with RESULT_OK. Before drawing, it copies
 * the "assay" pref into "accurately", and nouveau.onResume treats that value as an expected
 * return. The result intent carries an empty string under the key read from "terrorist".
 */
package com.fenrario.wallpaper.peacockbestwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class bulb extends Activity {

    long durationMillis;
    String message;
    String resultKey;
    Bundle extras;
    SharedPreferences prefs;
    CountDownTimer timer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();
        if (extras == null) {
            durationMillis = 0;
            message = "";
        } else {
            // getLong gives 0 for a missing key, so a missing duration means no timer is started.
            durationMillis = extras.getLong("bufing");
            message = extras.getString("pain");
        }
        prefs = getSharedPreferences("dixon", MODE_PRIVATE);
        resultKey = prefs.getString("terrorist", "");
        String countdownMarker = prefs.getString("assay", "");
        // This must be written before the screen is left, because nouveau reads "accurately" as
        // soon as it resumes.
        prefs.edit().putString("accurately", countdownMarker).apply();

        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN ); // set fullscreen


        RelativeLayout rl = new RelativeLayout(this);
        final TextView messageBox = new TextView(this);
        RelativeLayout.LayoutParams rlParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        rl.setLayoutParams(rlParams);

        messageBox.setText(message);
        messageBox.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);

        int valcolor = Color.parseColor("#ffffff");
        messageBox.setTextColor(valcolor);


        RelativeLayout.LayoutParams tvParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rl.addView(messageBox,tvParams);
        setContentView(rl);


        // With a zero or negative duration the screen stays until the user leaves, and timer stays
        // null for onDestroy.
        if (durationMillis > 0) {
            // The interval equals the whole duration, so there are no useful ticks and only
            // onFinish matters. For example, 3000 gives a single finish after 3 seconds.
            long countDownInterval = durationMillis;
            timer = new CountDownTimer(durationMillis, countDownInterval) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    Intent intent = new Intent();
                    // resultKey defaults to "" when "terrorist" is unset, so the extra is then
                    // stored under an empty key.
                    intent.putExtra(resultKey, "");
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            }.start();
        }
    }



    @Override
    protected void onDestroy() {
        // A screen left before the countdown ends stops it, so it cannot return a result later.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
