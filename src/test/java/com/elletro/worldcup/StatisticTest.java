/*
 * Checks the statistics tables against stored scores. One test types scores on the groups screen
 * and the other writes them with DBGameManager.update; both open the statistics screen from the
 * menu and read a group's table back as text. Lines are sorted by points and then by goal
 * difference, unplayed matches count for nothing, and the last column is the share of nine
 * possible points.
 */
package com.elletro.worldcup;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The group statistics, computed from the stored scores. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class StatisticTest {

    /**
     * Cell ids for the nine figures of each table line: the first digit is the line and the second
     * the column.
     */
    private static final int[][] ROWS = {
            {R.id.coll_01, R.id.coll_02, R.id.coll_03, R.id.coll_04, R.id.coll_05, R.id.coll_06, R.id.coll_07, R.id.coll_08, R.id.coll_09},
            {R.id.coll_11, R.id.coll_12, R.id.coll_13, R.id.coll_14, R.id.coll_15, R.id.coll_16, R.id.coll_17, R.id.coll_18, R.id.coll_19},
            {R.id.coll_21, R.id.coll_22, R.id.coll_23, R.id.coll_24, R.id.coll_25, R.id.coll_26, R.id.coll_27, R.id.coll_28, R.id.coll_29},
            {R.id.coll_31, R.id.coll_32, R.id.coll_33, R.id.coll_34, R.id.coll_35, R.id.coll_36, R.id.coll_37, R.id.coll_38, R.id.coll_39}};
    private static final int[] TEAMS = {R.id.team_1, R.id.team_2, R.id.team_3, R.id.team_4};

    /** Group table at position, a line per team: name then P J V E D GP GC SG %. */
    private static String table(StatisticActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.statistic_recycler_view);
        StringBuilder text = new StringBuilder(App.<TextView>row(list, position, R.id.ranking_group_name).getText());
        for (int team = 0; team < 4; team++) {
            text.append('\n').append(App.<TextView>row(list, position, TEAMS[team]).getText());
            for (int id : ROWS[team]) {
                text.append(' ').append(App.<TextView>row(list, position, id).getText());
            }
        }
        return text.toString();
    }

    @Test
    public void scoresEnteredInTheGroupsShowInTheirTable() throws Exception {
        RecyclerView matches = App.groups().findViewById(R.id.recycler_view);
        // Rows 0, 1 and 2 of group A are Rússia x Arábia Saudita, Egito x Uruguai and Rússia x
        // Egito, as the table shows: Rússia scores 5 + 3, concedes 1, and two wins give 6 points.
        String[][] scores = {{"5", "0"}, {"0", "1"}, {"3", "1"}};
        for (int i = 0; i < scores.length; i++) {
            App.<EditText>row(matches, i, R.id.result_left).setText(scores[i][0]);
            App.<EditText>row(matches, i, R.id.result_right).setText(scores[i][1]);
        }

        StatisticActivity screen = App.menu(R.id.action_statistic, StatisticActivity.class);
        // Eight tables, one per group. In the percentage column the fraction is dropped: 6 of 9
        // possible points is 66.67 and shows 66.0, and 3 of 9 shows 33.0.
        assertEquals(8, ((RecyclerView) screen.findViewById(R.id.statistic_recycler_view)).getAdapter().getItemCount());
        // Egito and Arábia Saudita have no points: the better goal difference comes first.
        assertEquals("Grupo A"
                + "\nRússia 6 2 2 0 0 8 1 7 66.0"
                + "\nUruguai 3 1 1 0 0 1 0 1 33.0"
                + "\nEgito 0 2 0 0 2 1 4 -3 0.0"
                + "\nArábia Saudita 0 1 0 0 1 0 5 -5 0.0", table(screen, 0));
    }

    @Test
    public void drawsCountAPointEachAndUnplayedMatchesNothing() throws Exception {
        App.groups();
        // Scores are written straight to the table here, so the screen's figures must come from
        // the stored scores.
        DBGameManager crud = new DBGameManager(RuntimeEnvironment.getApplication());
        // Group B: Marrocos 1x1 Irã, Portugal 2x2 Espanha, Portugal 1x0 Marrocos; the rest unplayed.
        int[][] scores = {{1, 1}, {2, 2}, {1, 0}};
        for (int i = 0; i < scores.length; i++) {
            crud.update(crud.load(1).get(i).id, scores[i][0], scores[i][1]);
        }

        StatisticActivity screen = App.menu(R.id.action_statistic, StatisticActivity.class);
        // Only the three scored matches count: Portugal plays two and earns 3 + 1 = 4 points
        // (44.0), and the others have one draw each. Group C, with nothing stored, is all zeros.
        assertEquals("Grupo B"
                + "\nPortugal 4 2 1 1 0 3 2 1 44.0"
                + "\nIrã 1 1 0 1 0 1 1 0 11.0"
                + "\nEspanha 1 1 0 1 0 2 2 0 11.0"
                + "\nMarrocos 1 2 0 1 1 1 2 -1 11.0", table(screen, 1));
        assertEquals("Grupo C"
                + "\nFrança 0 0 0 0 0 0 0 0 0.0"
                + "\nAustrália 0 0 0 0 0 0 0 0 0.0"
                + "\nPeru 0 0 0 0 0 0 0 0 0.0"
                + "\nDinamarca 0 0 0 0 0 0 0 0 0.0", table(screen, 2));
    }
}
