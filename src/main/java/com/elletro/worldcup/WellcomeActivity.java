/*
 * Shows the welcome screen: starts the ads library and loads a banner, pops a countdown toast when
 * the current day falls on or before a fixed kickoff date, and opens GroupActivity when the start
 * button is pressed. daysBetween supplies the whole-day count the toast shows.
 */
package com.elletro.worldcup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class WellcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wellcome);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // Gerando anúncios na tela
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner loads only if the layout has an adView, so a layout without one does not
        // crash here.
        if (mAdView != null) {
            mAdView.loadAd(adRequest);
        }
        DateTime currentDate = new DateTime();
        long daysLeft = daysBetween(currentDate, new DateTime(2018, 6, 14, 12, 00));
        int currentYear = currentDate.getYear();
        int currentMonth = currentDate.getMonthOfYear();
        int currentDay = currentDate.getDayOfMonth();

        // Only within the target year does a toast appear: the plural message before the target
        // day, the singular one on the day itself, and none at any other time.
        if (currentYear == 2018) {
            if (currentMonth < 6 || currentMonth == 6 && currentDay < 14) {
                setMessage("Faltam " + daysLeft + " dias para a copa do mundo na Rússia");
            }
            if (currentMonth == 6 && currentDay == 14) {
                setMessage("Falta " + daysLeft + " dia para a copa do mundo na Rússia");
            }
        }
        Button startButton = findViewById(R.id.start_button);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("PRESSED", "START");
                final Intent i = new Intent(WellcomeActivity.this, GroupActivity.class);
                startActivity(i);
            }
        });
    }

    /**
     * Counts whole days from initial to end, dropping any partial day and going negative when end
     * comes first.
     */
    public static long daysBetween(DateTime initial, DateTime end) {
        return Days.daysBetween(new DateTime(initial), new DateTime(end)).getDays();
    }

    private void setMessage(String str) {
        Toast toast = Toast.makeText(WellcomeActivity.this, str, Toast.LENGTH_LONG);
        toast.show();
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
    }
}
