/*
 * Shows two entries through OctaAdapter, filled from GameData. onCreate builds two front and two
 * back string lists with loadList, each holding 17 strings. It pairs them with the two 17-id flag
 * tables and the groups pairs, so list i matches row i of each flag table. The home action returns
 * to GroupActivity.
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
import static com.elletro.worldcup.GameData.semi;

public class SemiActivity extends AppCompatActivity {

    /**
     * Both rows are identical: FLAG_TEAM[32] in slot 0, paired with the leading semi entry, then
     * FLAG_TEAM 0 to 15, giving 17 ids to match the 17 strings per list. Read at class load, so
     * FLAG_TEAM needs at least 33 entries by then.
     */
    public static int[][] FLAG_LEFT = {
            {FLAG_TEAM[32],FLAG_TEAM[0],FLAG_TEAM[1],FLAG_TEAM[2],FLAG_TEAM[3],FLAG_TEAM[4],
                    FLAG_TEAM[5],FLAG_TEAM[6],FLAG_TEAM[7],FLAG_TEAM[8],FLAG_TEAM[9],FLAG_TEAM[10],
                    FLAG_TEAM[11],FLAG_TEAM[12],FLAG_TEAM[13],FLAG_TEAM[14],FLAG_TEAM[15]},
            {FLAG_TEAM[32],FLAG_TEAM[0],FLAG_TEAM[1],FLAG_TEAM[2],FLAG_TEAM[3],FLAG_TEAM[4],
                    FLAG_TEAM[5],FLAG_TEAM[6],FLAG_TEAM[7],FLAG_TEAM[8],FLAG_TEAM[9],FLAG_TEAM[10],
                    FLAG_TEAM[11],FLAG_TEAM[12],FLAG_TEAM[13],FLAG_TEAM[14],FLAG_TEAM[15]}
    };

    /**
     * Same as FLAG_LEFT but with FLAG_TEAM 16 to 31 after slot 0.
     */
    public static int[][] FLAG_RIGHT = {
            {FLAG_TEAM[32],FLAG_TEAM[16],FLAG_TEAM[17],FLAG_TEAM[18],FLAG_TEAM[19],FLAG_TEAM[20],
                    FLAG_TEAM[21],FLAG_TEAM[22],FLAG_TEAM[23],FLAG_TEAM[24],FLAG_TEAM[25],FLAG_TEAM[26],
                    FLAG_TEAM[27],FLAG_TEAM[28],FLAG_TEAM[29],FLAG_TEAM[30],FLAG_TEAM[31]},
            {FLAG_TEAM[32],FLAG_TEAM[16],FLAG_TEAM[17],FLAG_TEAM[18],FLAG_TEAM[19],FLAG_TEAM[20],
                    FLAG_TEAM[21],FLAG_TEAM[22],FLAG_TEAM[23],FLAG_TEAM[24],FLAG_TEAM[25],FLAG_TEAM[26],
                    FLAG_TEAM[27],FLAG_TEAM[28],FLAG_TEAM[29],FLAG_TEAM[30],FLAG_TEAM[31]}
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_octa);

        RecyclerView recycler = findViewById(R.id.eight_recycler_view);
        final Context context = getApplicationContext();

        // Both front lists use semi[i][0] followed by all 16 strings of group_semi[0].
        List<List<String>> lista_front = loadList(0, semi ,new int[]{0, 0} );
        // Back lists use semi[i][1] followed by group_semi[1], so both the leading entry and the
        // group row change.
        List<List<String>> lista_back = loadList(1, semi ,new int[]{1, 1} );
        int[][] groups = {{1, 1}, {0, 0}};

        OctaAdapter adapter = new OctaAdapter(context, 10, lista_front, lista_back, groups, FLAG_LEFT, FLAG_RIGHT);

        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recycler.setAdapter(adapter);
    }

    /**
     * Always builds two lists of 1 + 16 strings. semi needs two rows with a column at pos, and
     * each group_semi row named in id needs 16 entries; otherwise an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private List<List<String>> loadList(int pos, String[][] itemList, int[] id) {
        List<List<String>> list = new ArrayList<List<String>>();
        List<String> options;
        for (int i = 0; i < 2; i++) {
            options = new ArrayList<>();
            options.add(itemList[i][pos]);
            for (int j = 0; j < 16; j++) {
                options.add(GameData.group_semi[id[i]][j]);
            }
            list.add(options);
        }
        return list;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home opens GroupActivity and closes this screen, returning true so the event counts as
        // handled; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, GroupActivity.class);
            startActivity(intent);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
