/*
 * Tests the app's first steps: the launcher entry opens WellcomeActivity, its start button leads
 * to GroupActivity with eight group tabs, and a countdown toast appears only while the cup is
 * still ahead. The @After method restores the system clock after tests that fix it.
 */
package com.elletro.worldcup;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start. Run alone, it is the README's start command and prints what it opened. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void systemClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void launcherOpensWellcomeAndStartOpensTheGroups() throws Exception {
        Activity start = App.launch();
        assertEquals(WellcomeActivity.class, start.getClass());
        System.out.println("Opened " + start.getClass().getSimpleName());

        GroupActivity groups = App.groups();
        TabLayout tabs = groups.findViewById(R.id.tabs);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(i == 0 ? "" : ", ").append(tabs.getTabAt(i).getText());
        }
        System.out.println("START opened " + groups.getClass().getSimpleName() + " with tabs " + titles);
        // Tab titles are upper case, unlike the section label on the groups screen.
        assertEquals("GRUPO A, GRUPO B, GRUPO C, GRUPO D, GRUPO E, GRUPO F, GRUPO G, GRUPO H", titles.toString());
    }

    @Test
    public void countdownToastOnlyBeforeTheCup() throws Exception {
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2018, 6, 10, 12, 0).getMillis());
        App.launch();
        assertEquals("Faltam 4 dias para a copa do mundo na Rússia", ShadowToast.getTextOfLatestToast());

        // The toast count is compared rather than the latest text, because the earlier toast stays
        // the latest when no new one is shown.
        int shown = ShadowToast.shownToastCount();
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2019, 6, 10, 12, 0).getMillis());
        App.launch();
        assertEquals(shown, ShadowToast.shownToastCount());
    }
}
