package com.elletro.worldcup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from the manifest's launcher entry and follows the screens it opens. */
final class App {

    static Activity launch() throws ClassNotFoundException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
    }

    static GroupActivity groups() throws ClassNotFoundException {
        Activity start = launch();
        start.findViewById(R.id.start_button).performClick();
        return follow(start, GroupActivity.class);
    }

    /** The screen that the menu item opens from the groups screen. */
    static <T extends Activity> T menu(int item, Class<T> type) throws ClassNotFoundException {
        GroupActivity groups = groups();
        shadowOf(groups).clickMenuItem(item);
        return follow(groups, type);
    }

    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the given id in the list's row at position. */
    @SuppressWarnings("unchecked")
    static <V extends View> V row(RecyclerView list, int position, int id) {
        return (V) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** A new row bound to position from, then rebound to position to, as scrolling reuses rows. */
    @SuppressWarnings("unchecked")
    static View rebound(RecyclerView list, int from, int to) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, from);
        adapter.bindViewHolder(row, to);
        return row.itemView;
    }

    /** The text of the given id in the list's row at position. */
    static String text(RecyclerView list, int position, int id) {
        return App.<TextView>row(list, position, id).getText().toString();
    }

    /** The drawable resource that the image shows. */
    static int flag(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
