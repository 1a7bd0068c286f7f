/*
 * Checks three smaller pieces: the ranking screen reached from the menu, a TeamGroupActivity built
 * directly, and an ImagePlayer view made from XML attributes.
 */
package com.elletro.worldcup;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The FIFA ranking, TeamGroupActivity and ImagePlayer. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void rankingListsTheTeamsByPlace() throws Exception {
        RankingActivity screen = App.menu(R.id.action_ranking, RankingActivity.class);
        RecyclerView list = screen.findViewById(R.id.ranking_recycler_view);
        assertEquals(32, list.getAdapter().getItemCount());
        // Rows show the place with a degree sign, the name, the points as text and the flag.
        // RankingAdapter's list_game is read directly to check the order and each Team's id, which
        // holds the flag drawable.
        assertEquals("1°", App.text(list, 0, R.id.ranking_number));
        assertEquals("Alemanha", App.text(list, 0, R.id.ranking_name_item));
        assertEquals("1558", App.text(list, 0, R.id.ranking_point));
        assertEquals(R.drawable.ale, App.flag(App.row(list, 0, R.id.ranking_image)));
        // Poland (8th) comes before Spain (10th), though the resource lists Spain first.
        List<Team> teams = ((RankingAdapter) list.getAdapter()).list_game;
        assertEquals("Polônia", teams.get(7).name);
        assertEquals(R.drawable.pol, teams.get(7).id);
        assertEquals("Espanha", teams.get(8).name);
        assertEquals("Rússia", teams.get(31).name);
    }

    @Test
    public void teamGroupOpensItsLayout() {
        TeamGroupActivity screen = Robolectric.buildActivity(TeamGroupActivity.class).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Exactly one view is set as content.
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void imagePlayerReadsItsTextFromXml() {
        // The attribute set is built in the test, so this checks only that the player_name
        // attribute reaches the text field.
        ImagePlayer player = new ImagePlayer(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.player_name, "Neymar").build());
        assertEquals("Neymar", player.text);
    }
}
