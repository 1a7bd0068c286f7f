/*
 * Drives the matches-by-day screen opened from the groups menu. It reads the day spinner, lists
 * each row's two team names, types scores into row fields and checks what DBGameManager stored,
 * and confirms the clear dialog. The tall screen qualifier lets every row the helpers read be laid
 * out, since findViewHolderForAdapterPosition has no holder for rows that are off screen.
 */
package com.elletro.worldcup;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The matches by day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DateGroupTest {

    /**
     * Joins every row as "left x right; ", so an empty day gives an empty string and the order is
     * the adapter's.
     */
    private static String matches(DateGroupActivity screen) {
        RecyclerView list = screen.findViewById(R.id.date_recycler_view);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            text.append(App.<TextView>row(list, i, R.id.team_left).getText()).append(" x ")
                    .append(App.<TextView>row(list, i, R.id.team_right).getText()).append("; ");
        }
        return text.toString();
    }

    @Test
    public void pickingADayListsItsMatchesInKickOffOrderWithScoreEntry() throws Exception {
        DateGroupActivity screen = App.menu(R.id.action_dategroup, DateGroupActivity.class);
        Spinner days = screen.findViewById(R.id.date_edit);
        assertEquals(15, days.getCount());
        assertEquals("14/06/2018", days.getItemAtPosition(0));
        assertEquals("28/06/2018", days.getItemAtPosition(14));
        assertEquals("Rússia x Arábia Saudita; ", matches(screen));

        // Idling the main looper lets any posted selection callback run before the rows are read.
        days.setSelection(6);
        App.idle();
        assertEquals("20/06/2018", days.getSelectedItem());
        assertEquals("Portugal x Marrocos; Uruguai x Arábia Saudita; Irã x Espanha; ", matches(screen));

        RecyclerView list = screen.findViewById(R.id.date_recycler_view);
        App.<EditText>row(list, 1, R.id.result_left).setText("1");
        App.<EditText>row(list, 1, R.id.result_right).setText("0");
        // Emptying the left field after a "1" stores -1 for that side, while the right side keeps
        // the 2 typed next.
        App.<EditText>row(list, 1, R.id.result_left).setText("");
        App.<EditText>row(list, 1, R.id.result_right).setText("2");
        Games stored = new DBGameManager(RuntimeEnvironment.getApplication()).load(0).get(3);
        assertEquals(-1, stored.result_1);
        assertEquals(2, stored.result_2);

        // The clear button acts only once the dialog's positive button is pressed; after idling,
        // the row shows an empty field and the stored right score is back to -1.
        screen.findViewById(R.id.clear_button_date).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        assertEquals("", App.text(list, 1, R.id.result_right));
        assertEquals(-1, new DBGameManager(RuntimeEnvironment.getApplication()).load(0).get(3).result_2);
    }

    @Test
    public void aReusedRowEditsOnlyItsNewMatchAndDeletingADigitStoresWhatIsLeft() throws Exception {
        DateGroupActivity screen = App.menu(R.id.action_dategroup, DateGroupActivity.class);
        ((Spinner) screen.findViewById(R.id.date_edit)).setSelection(6);
        App.idle();
        RecyclerView list = screen.findViewById(R.id.date_recycler_view);
        App.<EditText>row(list, 1, R.id.result_right).setText("3");
        // One holder is bound to row 1 and then to row 0. Typing "12" and deleting its last digit
        // must write 1 to row 0's match only, so a text watcher left over from the first binding
        // would show up as a changed score for row 1.
        EditText reused = App.rebound(list, 1, 0).findViewById(R.id.result_right);
        reused.setText("12");
        reused.getText().delete(1, 2);

        // Row 1 of 20/06 is Uruguai x Arábia Saudita in group A, row 0 Portugal x Marrocos in group B.
        DBGameManager crud = new DBGameManager(RuntimeEnvironment.getApplication());
        assertEquals(3, crud.load(0).get(3).result_2);
        assertEquals(1, crud.load(1).get(2).result_2);
    }

    @Test
    public void dateExtraSelectsThatDay() throws Exception {
        App.groups();
        DateGroupActivity screen = Robolectric.buildActivity(DateGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DateGroupActivity.class).putExtra("date", "25")).setup().get();
        App.idle();
        assertEquals("25/06/2018", ((Spinner) screen.findViewById(R.id.date_edit)).getSelectedItem());
        String[] day = matches(screen).split("; ");
        assertEquals(4, day.length);
        assertEquals("Irã x Portugal", day[2]);
    }
}
