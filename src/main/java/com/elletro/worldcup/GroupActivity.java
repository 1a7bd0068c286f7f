/*
 * Shows the eight groups as swipeable tabs and lets the menu switch to other screens; each tab
 * lists one group's matches from the database under its four flags. onCreate builds the pager and
 * tabs and stores the application context in a static field that the fragments use. It then
 * constructs GameData to fill the shared tables and sets an exact wake-up alarm for each upcoming
 * match. Each fragment takes its group number from its arguments, its flags from GameData.flag_id
 * and its rows from DBGameManager.
 */
package com.elletro.worldcup;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class GroupActivity extends AppCompatActivity {


    private SectionsPagerAdapter mSectionsPagerAdapter;


    private ViewPager mViewPager;
    /**
     * Static so the static fragment class can reach it; PlaceholderFragment uses it for the
     * database and the layout manager.
     */
    private static Context context;
    private AdView adview = null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(mViewPager);
        context = getApplicationContext();
        // Must come before the alarm loop, which reads notification_game and the day, month, hour
        // and min lists that this constructor fills.
        new GameData(getApplicationContext());
        DateTime dt = new DateTime();
        AlarmManager alarmMgr;
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ArrayList<DateTime> date_list = new ArrayList<>();
        // One alarm at the kick-off of each group match still ahead, its index as request code.
        for (int i = 0; i < GameData.notification_game.size(); i++) {
            // The loaded row and the parsed kick-off share index i; only kick-offs later than dt
            // get an alarm.
            date_list.add(new DateTime(2018, GameData.month.get(i), GameData.day.get(i), GameData.hour.get(i), GameData.min.get(i)));
            if (date_list.get(i).isAfter(dt)) {
                Games game = GameData.notification_game.get(i);
                Intent intent = new Intent(context, NotificationReceiver.class);
                // The first seeded row, for example, gives team[RUS] + " x " + team[ARA]; "date"
                // carries only the day number as text.
                intent.putExtra("mensagem", GameData.team[game.team_1] + " x " + GameData.team[game.team_2]);
                intent.putExtra("date", String.valueOf(GameData.day.get(i)));
                // Request code i keeps each match's PendingIntent distinct. With
                // FLAG_UPDATE_CURRENT, a later onCreate reuses the same intent, so AlarmManager
                // replaces that match's alarm instead of adding a second one.
                alarmMgr.setExact(AlarmManager.RTC_WAKEUP, date_list.get(i).getMillis(),
                        PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }

        Log.i("Script","Alarme já ativo");

    }
    /**
     * One page per letter in GameData.NAME, so positions 0 to 7 serve as both tab index and group
     * number.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {


        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Log.d("fase: ",""+position);
            return PlaceholderFragment.newInstance(GameData.NAME[position],position);
        }

        @Override
        public int getCount() {
            return GameData.NAME.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles run "GRUPO A" to "GRUPO H".
            return "GRUPO " + GameData.NAME[position];
        }
    }

    /**
     * Create through newInstance, so the arguments hold the letter for the heading and the group
     * number to load.
     */
    public static class PlaceholderFragment extends Fragment {
        private static final String ARG_GROUP_NAME = "group";
        private static final String SQLITE_GROUP = "group_number";
        private DBGameManager crud;
        private ArrayList<Games> games = new ArrayList<>();

        public PlaceholderFragment() {
        }

        public static PlaceholderFragment newInstance(String name,int group_number) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putString(ARG_GROUP_NAME,name);
            args.putInt(SQLITE_GROUP,group_number);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_group, container, false);
            TextView textView = rootView.findViewById(R.id.section_label);
            textView.setText(getString(R.string.group, getArguments().getString(ARG_GROUP_NAME)));
            // Selects the flag_id row and is passed to crud.load; it equals the phase number
            // GameData gave that group's six seeded rows.
            int group_number = getArguments().getInt(SQLITE_GROUP);
            CircleImageView[] image = new CircleImageView[4];
            int[] id = {R.id.g_image1,R.id.g_image2,R.id.g_image3,R.id.g_image4};
            for(int i = 0; i < 4; i++)
                image[i] = rootView.findViewById(id[i]);
            // Uses flag_id order, so the group's key team appears in the first image.
            for(int i = 0; i < 4; i++)
                image[i].setImageResource(GameData.flag_id[group_number][i]);
            crud = new DBGameManager(context);

            // The next line replaces games with the loaded list, which is the list the adapter
            // receives.
            if(!games.isEmpty())
                games.clear();
            games = crud.load(group_number);

            Button button = rootView.findViewById(R.id.clear_button);
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            GroupAdapter groupAdapter = new GroupAdapter(getContext(), games, button);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(groupAdapter);
            return rootView;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_group, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Already on this screen, so the item is consumed with no action.
        if (id == R.id.action_group) {
            return true;
        }
        // Each navigation item finishes this activity before starting its target, so Back does not
        // return to the group screen.
        if (id == R.id.action_dategroup) {
            Intent intent = new Intent(this, DateGroupActivity.class);
            finish();
            startActivity(intent);
            return true;
        }
        if (id == R.id.action_octa) {
            Intent intent = new Intent(this, OctaActivity.class);
            finish();
            startActivity(intent);
            return true;
        }
        if (id == R.id.action_quad) {
            Intent intent = new Intent(this, QuadActivity.class);
            finish();
            startActivity(intent);
            return true;
        }
        if (id == R.id.action_semi) {
            Intent intent = new Intent(this, SemiActivity.class);
            finish();
            startActivity(intent);
            return true;
        }
        if (id == R.id.action_three) {
            Intent intent = new Intent(this, ThreeActivity.class);
            finish();
            startActivity(intent);
            return true;
        }
        if (id == R.id.action_final) {
            Intent intent = new Intent(this, FinalActivity.class);
            finish();
            startActivity(intent);
            return true;
        }
        if (id == R.id.action_statistic) {
            Intent intent = new Intent(this, StatisticActivity.class);
            finish();
            startActivity(intent);
            return true;
        }
        if (id == R.id.action_ranking) {
            Intent intent = new Intent(this, RankingActivity.class);
            finish();
            startActivity(intent);
            return true;
        }
        // Exit finishes this activity and starts nothing.
        if (id == R.id.action_exit) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
