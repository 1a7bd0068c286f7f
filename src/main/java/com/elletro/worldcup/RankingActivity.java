/*
 * Lists teams in ranking order. onCreate builds one Team per index of GameData.ranking from the
 * parallel ranking arrays and sorts them with Team.RANKING. It then hands the list to
 * RankingAdapter in a RecyclerView with a linear layout.
 */
package com.elletro.worldcup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.Collections;

import static com.elletro.worldcup.GameData.FLAG_TEAM;

public class RankingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ranking);

        ArrayList team_list = new ArrayList();

        // ranking_name, ranking_image and ranking_point are read at the same index, so each must
        // be at least as long as ranking; ranking_image[i] indexes FLAG_TEAM.
        for (int i = 0; i < GameData.ranking.length; i++) {
            int flag = GameData.ranking_image[i];
            team_list.add(new Team(GameData.ranking_name[i], FLAG_TEAM[flag], GameData.ranking[i], GameData.ranking_point[i]));
        }
        // Sorting runs before the adapter is built, so rows appear in comparator order rather than
        // array order.
        Collections.sort(team_list, Team.RANKING);

        RankingAdapter adapter = new RankingAdapter(getApplicationContext(), team_list);

        RecyclerView.LayoutManager layout_manager = new LinearLayoutManager(getApplicationContext());
        RecyclerView recycler = findViewById(R.id.ranking_recycler_view);

        recycler.setLayoutManager(layout_manager);
        recycler.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Home finishes this screen and opens GroupActivity; starting the intent after finish
        // still works because finish only schedules the close.
        if (item.getItemId() == android.R.id.home) {

            finish();

            Intent intent = new Intent(this, GroupActivity.class);
            startActivity(intent);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
