/*
 * Covers the round of 16, quarter-final, semi-final, third-place and final screens, which all use
 * the same list id and row ids. Each row has a team spinner per side, whose first option names the
 * slot and whose other options are the teams that slot may hold, plus a flag and score fields.
 * Picks and scores are checked in DBGameManager, and a team picked in one slot is expected to be
 * greyed where another slot offers it.
 */
package com.elletro.worldcup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The knock-out rounds, all through OctaAdapter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class KnockoutTest {

    private static RecyclerView matches(Activity screen) {
        return screen.findViewById(R.id.eight_recycler_view);
    }

    private static Spinner side(Activity screen, int match, int id) {
        return App.row(matches(screen), match, id);
    }

    /** Picks an option the way a user's tap does, then lets the screen react. */
    private static void pick(Activity screen, int match, int id, int position) {
        side(screen, match, id).setSelection(position);
        App.idle();
    }

    /**
     * Checks that the option is disabled and drawn grey in the drop-down, and that another option
     * (1, or 2 when position is 1) stays enabled, so the check fails if the whole spinner were
     * disabled.
     */
    private static void assertDisabled(Spinner spinner, int position) {
        ArrayAdapter<?> options = (ArrayAdapter<?>) spinner.getAdapter();
        assertFalse(options.isEnabled(position));
        TextView row = (TextView) options.getDropDownView(position, null, spinner);
        assertEquals(Color.GRAY, row.getCurrentTextColor());
        assertTrue(options.isEnabled(position == 1 ? 2 : 1));
    }

    @Test
    public void roundOf16ChoicesShowTheirFlagAreStoredAndDisableThePartnerPick() throws Exception {
        OctaActivity screen = App.menu(R.id.action_octa, OctaActivity.class);
        assertEquals(8, matches(screen).getAdapter().getItemCount());
        Spinner left = side(screen, 0, R.id.edit_team_left);
        // Five options: the slot label and group A's four teams, so position 4 is the group's
        // fourth team.
        assertEquals(5, left.getCount());
        assertEquals("1º Grupo A", left.getItemAtPosition(0));
        assertEquals("Uruguai", left.getItemAtPosition(4));
        assertEquals("2º Grupo B", side(screen, 0, R.id.edit_team_right).getItemAtPosition(0));
        assertEquals(R.drawable.not, App.flag(App.row(matches(screen), 0, R.id.edit_flag_left)));

        // The pick shows its flag in place of the not drawable and stores team_1 as the spinner
        // position, 4.
        pick(screen, 0, R.id.edit_team_left, 4);
        assertEquals(R.drawable.uru, App.flag(App.row(matches(screen), 0, R.id.edit_flag_left)));
        assertEquals(4, new DBGameManager(RuntimeEnvironment.getApplication()).load(8).get(0).team_1);
        // Match 4 lists group A on its right: Uruguai, already picked in match 0, is greyed there.
        assertDisabled(side(screen, 4, R.id.edit_team_right), 4);

        // Reopening the screen restores the pick from the table.
        screen = App.menu(R.id.action_octa, OctaActivity.class);
        assertEquals("Uruguai", side(screen, 0, R.id.edit_team_left).getSelectedItem());
    }

    @Test
    public void aReusedRowEditsOnlyItsNewMatchAndDeletingADigitStoresWhatIsLeft() throws Exception {
        OctaActivity screen = App.menu(R.id.action_octa, OctaActivity.class);
        App.<EditText>row(matches(screen), 0, R.id.edit_result_left).setText("3");
        // The same reuse check as on the other screens: a holder bound to row 0 and then to row 1
        // gets "12", its last digit is deleted, and match 1 stores 1 while match 0 keeps its 3.
        EditText reused = App.rebound(matches(screen), 0, 1).findViewById(R.id.edit_result_left);
        reused.setText("12");
        reused.getText().delete(1, 2);

        DBGameManager crud = new DBGameManager(RuntimeEnvironment.getApplication());
        assertEquals(3, crud.load(8).get(0).result_1);
        assertEquals(1, crud.load(8).get(1).result_1);
    }

    @Test
    public void laterRoundsOfferTheirTeamsAndDisableThePartnerPick() throws Exception {
        QuadActivity quad = App.menu(R.id.action_quad, QuadActivity.class);
        assertEquals(4, matches(quad).getAdapter().getItemCount());
        // Nine options here, the slot label and eight teams; the semi-final offers 17, and the
        // third-place match and the final 33 each, that is, the label plus 16 or 32 teams.
        assertEquals(9, side(quad, 0, R.id.edit_team_left).getCount());
        assertEquals("Vencedor Oitavas 1", side(quad, 0, R.id.edit_team_left).getItemAtPosition(0));
        // Quarter-finals 0 and 2 both draw their left side from groups A and B.
        pick(quad, 0, R.id.edit_team_left, 7);
        assertDisabled(side(quad, 2, R.id.edit_team_left), 7);

        SemiActivity semi = App.menu(R.id.action_semi, SemiActivity.class);
        assertEquals(2, matches(semi).getAdapter().getItemCount());
        assertEquals(17, side(semi, 1, R.id.edit_team_right).getCount());

        ThreeActivity three = App.menu(R.id.action_three, ThreeActivity.class);
        assertEquals(33, side(three, 0, R.id.edit_team_left).getCount());
        assertEquals("Perdedor Semifinal 2", side(three, 0, R.id.edit_team_right).getItemAtPosition(0));

        FinalActivity last = App.menu(R.id.action_final, FinalActivity.class);
        assertEquals(1, matches(last).getAdapter().getItemCount());
        assertEquals(33, side(last, 0, R.id.edit_team_right).getCount());
        // In the final, a team picked on one side is greyed on the other.
        pick(last, 0, R.id.edit_team_left, 19);
        assertEquals("Brasil", side(last, 0, R.id.edit_team_left).getSelectedItem());
        assertEquals(R.drawable.bra, App.flag(App.row(matches(last), 0, R.id.edit_flag_left)));
        assertDisabled(side(last, 0, R.id.edit_team_right), 19);
    }
}
