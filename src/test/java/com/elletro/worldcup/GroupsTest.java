/*
 * Tests the groups screen that the start button opens: the first tab's title, flags and six match
 * rows, scores typed into row fields and kept in DBGameManager, the clear dialog, and the options
 * menu that moves to each other screen and back. Each test builds its own screens through App, and
 * a new GroupActivity reads the stored scores again.
 */
package com.elletro.worldcup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The group tables with score entry, and the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class GroupsTest {

    private static RecyclerView matches(GroupActivity groups) {
        return groups.findViewById(R.id.recycler_view);
    }

    @Test
    public void groupTabShowsItsFlagsAndMatches() throws Exception {
        // App.groups goes through the launcher screen and its start button, so the screen opens on
        // the first group's tab.
        GroupActivity groups = App.groups();
        assertEquals("Grupo A", ((TextView) groups.findViewById(R.id.section_label)).getText().toString());
        assertEquals(R.drawable.rus, App.flag(groups.findViewById(R.id.g_image1)));
        assertEquals(R.drawable.uru, App.flag(groups.findViewById(R.id.g_image4)));

        RecyclerView list = matches(groups);
        assertEquals(6, list.getAdapter().getItemCount());
        // Row texts come from the stored match: the local string, the group label, both names and
        // the right flag; row 5 is the group's last match.
        assertEquals("Qui 14/06/2018 Moscou (Lujniki) 12:00", App.text(list, 0, R.id.local_game));
        assertEquals("Grupo A", App.text(list, 0, R.id.level));
        assertEquals("Rússia", App.text(list, 0, R.id.team_left));
        assertEquals("Arábia Saudita", App.text(list, 0, R.id.team_right));
        assertEquals(R.drawable.ara, App.flag(App.row(list, 0, R.id.flag_right)));
        assertEquals("Arábia Saudita", App.text(list, 5, R.id.team_left));
        assertEquals("Egito", App.text(list, 5, R.id.team_right));
    }

    @Test
    public void scoresAreKeptAfterReopeningAndAnEmptiedFieldStaysEmpty() throws Exception {
        RecyclerView list = matches(App.groups());
        App.<EditText>row(list, 0, R.id.result_left).setText("2");
        App.<EditText>row(list, 0, R.id.result_right).setText("1");
        App.<EditText>row(list, 1, R.id.result_left).setText("3");
        // Writing "3" and then "" leaves this side empty: the stored value is -1, and the reopened
        // field shows an empty string, not "3".
        App.<EditText>row(list, 1, R.id.result_left).setText("");
        App.<EditText>row(list, 1, R.id.result_right).setText("4");

        // A second App.groups call builds a new screen whose rows are read back from the table, so
        // the scores typed above must already be stored.
        list = matches(App.groups());
        assertEquals("2", App.text(list, 0, R.id.result_left));
        assertEquals("1", App.text(list, 0, R.id.result_right));
        assertEquals("", App.text(list, 1, R.id.result_left));
        assertEquals("4", App.text(list, 1, R.id.result_right));
        assertEquals(-1, new DBGameManager(RuntimeEnvironment.getApplication()).load(0).get(1).result_1);
    }

    @Test
    public void aReusedRowEditsOnlyItsNewMatchAndDeletingADigitStoresWhatIsLeft() throws Exception {
        RecyclerView list = matches(App.groups());
        App.<EditText>row(list, 0, R.id.result_left).setText("3");
        // Binds a fresh holder to row 0 and then to row 1, the way scrolling reuses a row. The
        // edit must reach match 1 only, and deleting the "2" of "12" must store 1, so every change
        // is written, not only the first.
        EditText reused = App.rebound(list, 0, 1).findViewById(R.id.result_left);
        reused.setText("12");
        reused.getText().delete(1, 2);

        DBGameManager crud = new DBGameManager(RuntimeEnvironment.getApplication());
        assertEquals(3, crud.load(0).get(0).result_1);
        assertEquals(1, crud.load(0).get(1).result_1);
    }

    @Test
    public void clearAsksThenBlanksTheGroupScores() throws Exception {
        GroupActivity groups = App.groups();
        RecyclerView list = matches(groups);
        App.<EditText>row(list, 0, R.id.result_left).setText("2");
        App.<EditText>row(list, 2, R.id.result_right).setText("1");

        // A left score and a right score are both set first, so the check covers each side. After
        // the positive button and idle, every group A match is -1, including those never typed.
        groups.findViewById(R.id.clear_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Você deseja apagar os resultados?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();

        assertEquals("", App.text(list, 0, R.id.result_left));
        assertEquals("", App.text(list, 2, R.id.result_right));
        for (Games game : new DBGameManager(RuntimeEnvironment.getApplication()).load(0)) {
            assertEquals(-1, game.result_1);
            assertEquals(-1, game.result_2);
        }
    }

    @Test
    public void eachMenuItemOpensItsScreenWhoseUpArrowLeadsBack() throws Exception {
        int[] items = {R.id.action_dategroup, R.id.action_octa, R.id.action_quad, R.id.action_semi,
                R.id.action_three, R.id.action_final, R.id.action_statistic, R.id.action_ranking};
        Class<?>[] screens = {DateGroupActivity.class, OctaActivity.class, QuadActivity.class, SemiActivity.class,
                ThreeActivity.class, FinalActivity.class, StatisticActivity.class, RankingActivity.class};
        // A fresh groups screen is built each round because the one that opened the previous
        // screen is already finishing. Each target must show the up arrow, and pressing it
        // finishes the target and starts GroupActivity.
        for (int i = 0; i < items.length; i++) {
            GroupActivity groups = App.groups();
            shadowOf(groups).clickMenuItem(items[i]);
            assertTrue(groups.isFinishing());
            Activity screen = App.follow(groups, screens[i].asSubclass(Activity.class));
            int options = ((AppCompatActivity) screen).getSupportActionBar().getDisplayOptions();
            assertTrue(screens[i].getSimpleName(), (options & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
            App.follow(screen, GroupActivity.class);
        }

        GroupActivity groups = App.groups();
        // The groups item on the groups screen neither finishes it nor starts anything, while exit
        // finishes it without starting another screen.
        shadowOf(groups).clickMenuItem(R.id.action_group);
        assertFalse(groups.isFinishing());
        assertNull(shadowOf(groups).getNextStartedActivity());
        shadowOf(groups).clickMenuItem(R.id.action_exit);
        assertTrue(groups.isFinishing());
        assertNull(shadowOf(groups).getNextStartedActivity());
    }
}
