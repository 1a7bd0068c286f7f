/*
 * Sets up the final match screen using OctaAdapter with a single game. The left and right entries
 * come from GameData.final_game and GameData.group_final, each wrapped in a one-element list.
 * These are handed to OctaAdapter together with one shared row of flags and a one-game code table,
 * and the adapter is shown in a RecyclerView.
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
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class FinalActivity extends AppCompatActivity {

    /**
     * One row of 33 flags: FLAG_TEAM[32] comes first, then FLAG_TEAM[0] to FLAG_TEAM[31], so entry
     * k+1 holds the flag of team k.
     */
    public static int[][] FLAG_LEFT =
            {
                    {
                            GameData.FLAG_TEAM[32], GameData.FLAG_TEAM[0], GameData.FLAG_TEAM[1], GameData.FLAG_TEAM[2],
                            GameData.FLAG_TEAM[3], GameData.FLAG_TEAM[4], GameData.FLAG_TEAM[5], GameData.FLAG_TEAM[6],
                            GameData.FLAG_TEAM[7], GameData.FLAG_TEAM[8], GameData.FLAG_TEAM[9], GameData.FLAG_TEAM[10],
                            GameData.FLAG_TEAM[11], GameData.FLAG_TEAM[12], GameData.FLAG_TEAM[13], GameData.FLAG_TEAM[14],
                            GameData.FLAG_TEAM[15], GameData.FLAG_TEAM[16], GameData.FLAG_TEAM[17], GameData.FLAG_TEAM[18],
                            GameData.FLAG_TEAM[19], GameData.FLAG_TEAM[20], GameData.FLAG_TEAM[21], GameData.FLAG_TEAM[22],
                            GameData.FLAG_TEAM[23], GameData.FLAG_TEAM[24], GameData.FLAG_TEAM[25], GameData.FLAG_TEAM[26],
                            GameData.FLAG_TEAM[27], GameData.FLAG_TEAM[28], GameData.FLAG_TEAM[29], GameData.FLAG_TEAM[30],
                            GameData.FLAG_TEAM[31]
                    }
            };

    /**
     * Its only row is the same array object as FLAG_LEFT's row, so a change to one shows in both.
     */
    public static int[][] FLAG_RIGHT =
            {
                    FLAG_LEFT[0]
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_octa);

        RecyclerView recyclerView;
        OctaAdapter adapter;
        recyclerView = findViewById(R.id.eight_recycler_view);

        final Context context = getApplicationContext();

        // One starting row of GameData.group_final per game; both sides read row 0.
        int[] index_left = new int[]{0};

        List<List<String>> list_left = loadList(0, GameData.final_game, index_left);

        int[] index_right = new int[]{0};

        List<List<String>> list_right = loadList(1, GameData.final_game, index_right);
        int[][] code_game = {
                {
                        0, 0
                }
        };

        adapter = new OctaAdapter(
                context,
                12,
                list_left,
                list_right,
                code_game,
                FLAG_LEFT,
                FLAG_RIGHT
        );

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }


    /**
     * Builds one list per game, here only one: game[0][position], with position 0 for the left
     * side and 1 for the right, followed by the 32 strings of GameData.group_final at the side's
     * index. That gives 33 strings, the same count as each flag row.
     */
    private List<List<String>> loadList(int position, String[][] game, int[] index){
        List<List<String>> list = new ArrayList<>();

        for (int i = 0; i < 1; i++) {
            List<String> element = new ArrayList<>();

            element.add(game[i][position]);

            for (int j = 0; j < 32; j++) {
                element.add(GameData.group_final[index[i]][j]);
            }
            list.add(element);
        }

        return list;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // Up navigation opens GroupActivity and then closes this screen.
            startActivity(new Intent(this, GroupActivity.class));
            finish();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }
}
