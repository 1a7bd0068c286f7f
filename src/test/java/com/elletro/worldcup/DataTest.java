/*
 * Checks the data layer without any screen. The per-test setup builds GameData, which fills the
 * match table, and a DBGameManager. The tests then read and write matches through load, update and
 * clearResult, and check GameData's static match-day lists.
 */
package com.elletro.worldcup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;

/** The rules under the screens: the match table's loads and updates, and GameData's match days. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

    private DBGameManager crud;

    @Before
    public void seed() {
        new GameData(RuntimeEnvironment.getApplication());
        crud = new DBGameManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loadsByRangeAndByFase() {
        // load(start, end) reads a half-open range of the 64 matches: 44 to 50 gives six rows,
        // with row 0 in fase 7 and row 4 in fase 8.
        assertEquals(64, crud.load(0, 64).size());
        ArrayList<Games> range = crud.load(44, 50);
        assertEquals(6, range.size());
        assertEquals(7, range.get(0).fase);
        assertEquals(8, range.get(4).fase);
        assertEquals(29, range.get(0).team_1);

        // Eight groups of six make the 48 group matches, and the knock-out fases hold 8, 4, 2, 1
        // and 1, which sums to 64.
        int[] sizes = {6, 6, 6, 6, 6, 6, 6, 6, 8, 4, 2, 1, 1};
        for (int fase = 0; fase < sizes.length; fase++) {
            ArrayList<Games> games = crud.load(fase);
            assertEquals(sizes[fase], games.size());
            for (Games game : games) {
                assertEquals(fase, game.fase);
            }
        }
        assertEquals("Dom 15/07/2018 Moscou (Lujniki) 12:00", crud.load(12).get(0).local);
        assertEquals("Final", crud.load(12).get(0).level);
        // A second construction does not seed the table again.
        new GameData(RuntimeEnvironment.getApplication());
        assertEquals(64, crud.load(0, 64).size());
    }

    @Test
    public void updateWritesBothScoresAndClearResultOneSide() {
        int id = crud.load(2).get(1).id;
        crud.update(id, 2, 1);
        // clearResult sets only the named column of the given match to -1. So result_2 keeps the 1
        // written by update, and the neighbouring match stays unplayed at -1.
        crud.clearResult(id, "result_1", -1);
        Games game = crud.load(2).get(1);
        assertEquals(-1, game.result_1);
        assertEquals(1, game.result_2);
        assertEquals(-1, crud.load(2).get(0).result_2);
    }

    @Test
    public void matchDaysAreDistinctAndInTimeOrder() {
        assertEquals(15, GameData.date.size());
        assertEquals(GameData.date.size(), new HashSet<>(GameData.date).size());
        DateTimeFormatter day = DateTimeFormat.forPattern("dd/MM/yyyy");
        for (int i = 1; i < GameData.date.size(); i++) {
            assertTrue(day.parseDateTime(GameData.date.get(i - 1)).isBefore(day.parseDateTime(GameData.date.get(i))));
        }
        assertEquals(12, (int) GameData.hour.get(0));
        assertEquals(6, (int) GameData.month.get(47));
        assertEquals(28, (int) GameData.day.get(47));
    }
}
