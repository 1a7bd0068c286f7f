/*
 * Lists a single pair of team selections in a RecyclerView, handing OctaAdapter a left row and a
 * right row built from GameData plus one shared flag table. loadList makes each row from one cell
 * of GameData.three followed by 32 entries of GameData.group_three, and onCreate wires both rows,
 * the flags and the layout into the adapter. The Up button returns to GroupActivity.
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

public class ThreeActivity extends AppCompatActivity {

    /**
     * One row of 33 flags: FLAG_TEAM[32] first, then FLAG_TEAM[0] to FLAG_TEAM[31] in order. Each
     * row from loadList also has 33 entries, so position k+1 here sits at the same position as
     * group_three entry k, and position 0 with the value taken from GameData.three.
     */
    public static int[][] FLAG_LEFT = {{

            GameData.FLAG_TEAM[32],
            GameData.FLAG_TEAM[0],
            GameData.FLAG_TEAM[1],
            GameData.FLAG_TEAM[2],
            GameData.FLAG_TEAM[3],
            GameData.FLAG_TEAM[4],
            GameData.FLAG_TEAM[5],
            GameData.FLAG_TEAM[6],
            GameData.FLAG_TEAM[7],
            GameData.FLAG_TEAM[8],
            GameData.FLAG_TEAM[9],
            GameData.FLAG_TEAM[10],
            GameData.FLAG_TEAM[11],
            GameData.FLAG_TEAM[12],
            GameData.FLAG_TEAM[13],
            GameData.FLAG_TEAM[14],
            GameData.FLAG_TEAM[15],
            GameData.FLAG_TEAM[16],
            GameData.FLAG_TEAM[17],
            GameData.FLAG_TEAM[18],
            GameData.FLAG_TEAM[19],
            GameData.FLAG_TEAM[20],
            GameData.FLAG_TEAM[21],
            GameData.FLAG_TEAM[22],
            GameData.FLAG_TEAM[23],
            GameData.FLAG_TEAM[24],
            GameData.FLAG_TEAM[25],
            GameData.FLAG_TEAM[26],
            GameData.FLAG_TEAM[27],
            GameData.FLAG_TEAM[28],
            GameData.FLAG_TEAM[29],
            GameData.FLAG_TEAM[30],
            GameData.FLAG_TEAM[31],

    }};

    /**
     * Holds the very same inner array as FLAG_LEFT, not a copy, so writing to either one changes
     * both.
     */
    public static int[][] FLAG_RIGHT = {
            FLAG_LEFT[0]
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_octa);
        RecyclerView recyclerView = findViewById(R.id.eight_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));
        // Both rows read group 0 of group_three, so they carry the same 32 entries and differ only
        // in their first element, taken from column 0 or column 1 of the first row of
        // GameData.three.
        List<List<String>> listLeft = loadList(0, GameData.three, new int[]{0});
        List<List<String>> listRight = loadList(1, GameData.three, new int[]{0});

        OctaAdapter mAdapter =
                new OctaAdapter(getApplicationContext(), 11, listLeft, listRight, new int[][]{{0, 0}}, FLAG_LEFT, FLAG_RIGHT);

        recyclerView.setAdapter(mAdapter);
    }

    // builds one row: the team name from the table followed by the 32 entries of the selected group
    private List<List<String>> loadList(int column, String[][] table, int[] groups) {
        List<List<String>> list = new ArrayList<>();
        // Runs once, and the bound must not exceed groups.length. table[0] needs that column and
        // group_three[groups[0]] at least 32 entries, or the access throws.
        for (int index = 0; index < 1; index++) {
            List<String> options = new ArrayList<>();
            options.add(table[index][column]);
            for (int i = 0; i < 32; i++) {
                options.add(GameData.group_three[groups[index]][i]);
            }
            list.add(options);
        }
        return list;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Respond to the action bar's Up/Home button
        if (id == android.R.id.home) {
            // Starts GroupActivity and finishes this one, so pressing back from GroupActivity does
            // not come back here.
            startActivity(new Intent(this, GroupActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
