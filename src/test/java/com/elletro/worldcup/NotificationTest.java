/*
 * Checks the match alarms the app sets at start and the notification that one of them posts.
 * alarmsAt fixes the Joda clock, runs the normal start and reads the scheduled alarms from
 * AlarmManager's shadow. The @After method puts the system clock back, so a fixed time cannot leak
 * into later tests.
 */
package com.elletro.worldcup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;
import java.util.List;

/** The match-day notifications. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @After
    public void systemClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** The alarms set when the app is first started. */
    private static List<ShadowAlarmManager.ScheduledAlarm> alarmsAt(DateTime now) throws Exception {
        DateTimeUtils.setCurrentMillisFixed(now.getMillis());
        App.groups();
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    @Test
    public void anAlarmAtEachKickOffPostsTheNotificationThatOpensItsDay() throws Exception {
        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarmsAt(new DateTime(2018, 6, 1, 0, 0));
        // Starting well before the cup gives 48 alarms, as many as there are group matches, and
        // the earliest fires at the first kick-off, 12:00 on its day.
        assertEquals(48, alarms.size());
        ShadowAlarmManager.ScheduledAlarm first = Collections.min(alarms);
        assertEquals(new DateTime(2018, 6, 14, 12, 0).getMillis(), first.getTriggerAtMs());

        // Sending the alarm's PendingIntent does what the alarm would do, and idling lets the
        // posted work run.
        first.operation.send();
        App.idle();
        Context app = RuntimeEnvironment.getApplication();
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Acompanhe agora", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Rússia x Arábia Saudita", posted.get(0).extras.getString(Notification.EXTRA_TEXT));

        // The notification's tap intent targets DateGroupActivity and opens it on the day of that
        // match.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(DateGroupActivity.class.getName(), tap.getComponent().getClassName());
        Activity day = Robolectric.buildActivity(DateGroupActivity.class, tap).setup().get();
        assertEquals("14/06/2018", ((Spinner) day.findViewById(R.id.date_edit)).getSelectedItem());
    }

    @Test
    public void aTapInANewProcessOpensTheDayWithItsMatches() throws Exception {
        App.groups();
        // With GameData's static lists and team names emptied, the screen must still select the
        // day from the extra and list its three matches with their names.
        GameData.date.clear();
        GameData.day.clear();
        GameData.month.clear();
        GameData.hour.clear();
        GameData.min.clear();
        GameData.team = new String[32];
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), DateGroupActivity.class).putExtra("date", "20");
        Activity day = Robolectric.buildActivity(DateGroupActivity.class, tap).setup().get();
        App.idle();
        assertEquals("20/06/2018", ((Spinner) day.findViewById(R.id.date_edit)).getSelectedItem());
        RecyclerView list = day.findViewById(R.id.date_recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Portugal", App.text(list, 0, R.id.team_left));
    }

    @Test
    public void onlyMatchesStillAheadGetAnAlarm() throws Exception {
        // After 25/06 12:00 come two matches that day at 15:00 and four on each of 26, 27 and 28/06.
        assertEquals(14, alarmsAt(new DateTime(2018, 6, 25, 12, 0)).size());
    }

    @Test
    public void noAlarmAfterTheCup() throws Exception {
        // Starting after the final day schedules nothing.
        assertEquals(0, alarmsAt(new DateTime(2018, 7, 16, 0, 0)).size());
    }
}
