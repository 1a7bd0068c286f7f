/*
 * Builds the group statistics screen: for each group in GameData.NAME it makes a GroupGame titled
 * from that name, holding four Team objects whose totals all start at zero, and shows the list
 * through StatisticAdapter in a vertical RecyclerView. No totals are computed here. The home (up)
 * item closes this screen and starts GroupActivity.
 */
package com.elletro.worldcup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import java.util.ArrayList;

public class StatisticActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_statistic);

        ArrayList<GroupGame> group_list = new ArrayList<>();

        // One table per group, in group order, so that the adapter position is the group's fase.
        // Group i holds teams 4*i to 4*i+3, with every total starting at 0.
        for (int i = 0; i < GameData.NAME.length; i++) {
            ArrayList<Team> team_list = new ArrayList<>();
            for (int k = 4 * i; k < 4 * i + 4; k++) {
                // Each Team gets its index k, its name from GameData.team[k] and nine zero totals;
                // for i = 2 that is teams 8 to 11.
                team_list.add(new Team(k, GameData.team[k], 0, 0, 0, 0, 0, 0, 0, 0, 0));
            }
            group_list.add(new GroupGame(getString(R.string.group, GameData.NAME[i]), team_list));
        }

        StatisticAdapter adapter = new StatisticAdapter(getApplicationContext(), group_list);

        RecyclerView.LayoutManager layout_manager = new LinearLayoutManager(getApplicationContext());
        RecyclerView recycler = findViewById(R.id.statistic_recycler_view);

        recycler.setLayoutManager(layout_manager);
        recycler.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            // Finishing before starting GroupActivity takes this screen off the back stack, and
            // returning true marks the item as handled.
            finish();

            Intent intent = new Intent(this, GroupActivity.class);
            startActivity(intent);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
