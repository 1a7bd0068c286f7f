/*
 * Shows the matches of one chosen day. It loads the first 48 games from the database, fills a
 * spinner with GameData.date, and picks the starting day from a notification's date extra or from
 * the system clock. Each spinner selection keeps the games whose GameData day and month at the
 * same list index match the selected entry, sorts them by the kickoff time parsed from their local
 * text, and shows them through a new DateAdapter that shares the activity's clear button.
 */
package com.elletro.worldcup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.joda.time.DateTime;

public class DateGroupActivity extends AppCompatActivity {

    private Spinner day_choice;
    private ArrayAdapter<String> spinner_adapter;
    /**
     * Games in database row order; index i is checked against GameData.day and GameData.month at
     * index i.
     */
    private ArrayList<Games> list = new ArrayList<>();
    /**
     * Reused for every selection: it is cleared, refilled and handed to a fresh DateAdapter.
     */
    private ArrayList<Games> selected;
    private RecyclerView recyclerView;
    private DateAdapter adapter;
    private Button clear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_date_group);
        recyclerView = findViewById(R.id.date_recycler_view);
        final Context context = getApplicationContext();

        clear = findViewById(R.id.clear_button_date); //clear Button

        day_choice = findViewById(R.id.date_edit);

        // A tapped notification can start this screen in a new process, so fill GameData here too.
        new GameData(getApplicationContext());

        spinner_adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, GameData.date); //dates taken from GameData
        spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);

        day_choice.setAdapter(spinner_adapter);

        selected = new ArrayList<>();

        DBGameManager crud = new DBGameManager(context);

        // Takes row positions 0 to 47, so the table must hold at least 48 rows.
        list = crud.load(0, 48);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));


        /*
        Implements Date
         */
        String date = getIntent().getStringExtra("date"); //date received by intent

        if (date == null) { // if there isn't notification sent to device yet, this variabe will be equals to null

            // Before the kickoff moment written below, the first spinner entry is chosen; within
            // June of that year the entry whose day matches today is chosen; at any other time the
            // selection is left unchanged here.
            if (DateTime.now().isBefore(new DateTime(2018, 06, 14, 12, 0))) {

                day_choice.setSelection(0);
                Log.d("seleciona: ", "sem notificação");

            } else if ((DateTime.now().getYear() == 2018) && (DateTime.now().getMonthOfYear() == 06)) {

                updateDate(DateTime.now().getDayOfMonth()); //update spinner according to the real date of the system, getting the day

            }
        } else { // if a notification sent a date, select that day in the spinner

            // The extra holds a day of the month as text, e.g. "20" selects the entry whose first
            // two characters are 20; text that is not a number makes parseInt throw.
            updateDate(Integer.parseInt(date));

            Log.d("seleciona: ", "notificação!!!!!!!!!!");

        }

        /*
        Spinner choice listener
         */
        day_choice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Log.d("seleciona: ", ""+parent.getSelectedItem().toString());

                    // Also runs for the starting selection once the spinner reports it, which
                    // fills the list the first time, and rebuilds it on each later change.
                    updateGames(parent);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

            private void updateGames(AdapterView<?> parent) {

                selected.clear();

                if (!list.isEmpty()){
                    for (int i = 0; i < list.size(); i++) {

                        // Characters 0 and 1 of the entry parse as the day and characters 3 and 4
                        // as the month, skipping the separator at 2, so "05" and "07" there give
                        // day 5 and month 7.
                        String day = parent.getSelectedItem().toString().substring(0,2);
                        String month = parent.getSelectedItem().toString().substring(3,5);

                        if ((GameData.day.get(i)== Integer.parseInt(day))&&GameData.month.get(i)==Integer.parseInt(month)){

                            selected.add(list.get(i));

                        }
                    }
                }
                // The kept games share one day, so ordering by kickoff sorts them by time.
                Collections.sort(selected, ORDER);
                // A new adapter per selection starts with empty collected-box lists, so the clear
                // button blanks only the boxes of the day now shown.
                adapter = new DateAdapter(context,selected, clear);
                if (adapter != null){
                    recyclerView.setAdapter(adapter);
                }
            }


        });

    }


    /*
    Update month and days to the user day
     */
    private void updateDate(int day) {

        // Selects the entry whose first two characters parse to day; the month is not compared,
        // and if several entries match, the last one wins. No match leaves the selection as it
        // was.
        for (int i=0; i<day_choice.getCount(); i++){
            if (Integer.parseInt(day_choice.getItemAtPosition(i).toString().substring(0,2)) == day){

                day_choice.setSelection(i);
            }
        }
    }


    /*
        Convert String into date type and times match for qualifying sort.
         */
    private static DateTime getDateGame(Games game) {

        // Expects local to hold a day/month date at characters 4 to 13 and an hour:minute time in
        // its last five characters; a time suffix 16:00 gives hour 16 and minute 0. The year is
        // fixed, so only month, day and time affect ordering.
        int local_length = game.local.length();

        String game_date = game.local.substring(4,14);

        int month, day = 0;

        // Splitting those ten characters on "/" puts the day first and the month second.
        month = Integer.parseInt(game_date.split("/")[1]);
        day = Integer.parseInt(game_date.split("/")[0]);

        int hour, min;

        hour = Integer.parseInt(game.local.substring(local_length - 5,local_length).split(":")[0]);
        min = Integer.parseInt(game.local.substring(local_length - 5,local_length).split(":")[1]);



                return new DateTime(2018, month, day, hour, min);
            }


    /*
    Sorting Games by dates and times
     */
    public static final Comparator<Games> ORDER = new Comparator<Games>() {
        @Override
        public int compare(Games o1, Games o2) {

            DateTime data1 = getDateGame(o1);
            DateTime data2 = getDateGame(o2);

            // Returns -1, 1 or 0 as o1's kickoff is before, after or equal to o2's; each compare
            // parses both strings again.
            if (data1.isBefore(data2)){
                return -1;
            }else if (data1.isAfter(data2)){
                return 1;
            }else{
                return 0;
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // Up navigation closes this screen and opens GroupActivity explicitly.
            finish();

            startActivity(new Intent(this, GroupActivity.class));
            return true;

        }
        return super.onOptionsItemSelected(item);
    }
}
