/*
 * Shows four entries in a list through OctaAdapter, filled from GameData. onCreate builds two
 * parallel tables of four 9-string lists with loadList, a front one from column 0 of quad and a
 * back one from column 1. It passes them to the adapter with the groups pairs and the two 4-by-9
 * flag tables, so list i of each table lines up with row i of each flag table. The home action
 * returns to GroupActivity.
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

import static com.elletro.worldcup.GameData.FLAG_TEAM;
import static com.elletro.worldcup.GameData.quad;

public class QuadActivity extends AppCompatActivity {

    /**
     * Each row holds 9 ids to match the 9 strings loadList puts in each list. Slot 0 is
     * FLAG_TEAM[32], paired with the leading quad entry, followed by eight consecutive FLAG_TEAM
     * entries: rows 0 and 2 use 0 to 7, rows 1 and 3 use 16 to 23. The table is read from
     * FLAG_TEAM when the class loads, so FLAG_TEAM needs at least 33 entries by then.
     */
    public static int[][] QUAD_FLAG_LEFT = {
            {FLAG_TEAM[32],FLAG_TEAM[0],FLAG_TEAM[1],FLAG_TEAM[2],FLAG_TEAM[3],FLAG_TEAM[4],
                    FLAG_TEAM[5],FLAG_TEAM[6],FLAG_TEAM[7]},
            {FLAG_TEAM[32],FLAG_TEAM[16],FLAG_TEAM[17],FLAG_TEAM[18],FLAG_TEAM[19],FLAG_TEAM[20],
                    FLAG_TEAM[21],FLAG_TEAM[22],FLAG_TEAM[23]},
            {FLAG_TEAM[32],FLAG_TEAM[0],FLAG_TEAM[1],FLAG_TEAM[2],FLAG_TEAM[3],FLAG_TEAM[4],
                    FLAG_TEAM[5],FLAG_TEAM[6],FLAG_TEAM[7]},
            {FLAG_TEAM[32],FLAG_TEAM[16],FLAG_TEAM[17],FLAG_TEAM[18],FLAG_TEAM[19],FLAG_TEAM[20],
                    FLAG_TEAM[21],FLAG_TEAM[22],FLAG_TEAM[23]}
    };

    /**
     * Same layout as QUAD_FLAG_LEFT, but rows 0 and 2 use FLAG_TEAM 8 to 15 and rows 1 and 3 use
     * 24 to 31.
     */
    public static int[][] QUAD_FLAG_RIGHT = {
            {FLAG_TEAM[32],FLAG_TEAM[8],FLAG_TEAM[9],FLAG_TEAM[10],FLAG_TEAM[11],FLAG_TEAM[12],
                    FLAG_TEAM[13],FLAG_TEAM[14],FLAG_TEAM[15]},
            {FLAG_TEAM[32],FLAG_TEAM[24],FLAG_TEAM[25],FLAG_TEAM[26],FLAG_TEAM[27],FLAG_TEAM[28],
                    FLAG_TEAM[29],FLAG_TEAM[30],FLAG_TEAM[31]},
            {FLAG_TEAM[32],FLAG_TEAM[8],FLAG_TEAM[9],FLAG_TEAM[10],FLAG_TEAM[11],FLAG_TEAM[12],
                    FLAG_TEAM[13],FLAG_TEAM[14],FLAG_TEAM[15]},
            {FLAG_TEAM[32],FLAG_TEAM[24],FLAG_TEAM[25],FLAG_TEAM[26],FLAG_TEAM[27],FLAG_TEAM[28],
                    FLAG_TEAM[29],FLAG_TEAM[30],FLAG_TEAM[31]}
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_octa);

        RecyclerView recycler = findViewById(R.id.eight_recycler_view);
        final Context context = getApplicationContext();

        // Front lists take quad[i][0] followed by group_quad rows 0, 2, 0, 2; for example list 1
        // is quad[1][0] then group_quad[2][0] to group_quad[2][7].
        List<List<String>> lista_front = loadList(0, quad ,new int[]{0, 2, 0, 2} );
        // Back lists use quad[i][1] and group_quad rows 1, 3, 1, 3, so front and back differ in
        // both of their sources.
        List<List<String>> lista_back = loadList(1, quad ,new int[]{1, 3, 1, 3} );
        int[][] groups = {{2, 2}, {3, 3}, {0, 0}, {1, 1}};

        // 9 equals the length of every string list and every flag row built for this adapter.
        OctaAdapter adapter = new OctaAdapter(context, 9, lista_front, lista_back, groups, QUAD_FLAG_LEFT, QUAD_FLAG_RIGHT);

        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recycler.setAdapter(adapter);
    }

    /**
     * Always builds four lists, each being itemList[i][pos] followed by the first eight strings of
     * group_quad[id[i]]. itemList needs four rows and id four entries, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private List<List<String>> loadList(int pos, String[][] itemList, int[] id) {
        List<List<String>> list = new ArrayList<>();
        List<String> options;
        for (int i = 0; i < 4; i++) {
            options = new ArrayList<>();
            options.add(itemList[i][pos]);
            for (int j = 0; j < 8; j++) {
                options.add(GameData.group_quad[id[i]][j]);
            }
            list.add(options);
        }
        return list;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home starts GroupActivity and finishes this screen, returning true so the event counts
        // as handled; any other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, GroupActivity.class);
            startActivity(intent);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
