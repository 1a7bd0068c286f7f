/*
 * Feeds a RecyclerView one row per Team in the list it was given, showing that team's nine numeric
 * columns. onCreateViewHolder inflates a row and caches its TextViews in MyViewHolder, then
 * onBindViewHolder copies the fields of the Team at the bound position into them. The adapter
 * holds the caller's list by reference, so later edits to that list change what the next bind
 * reads.
 */
package com.elletro.worldcup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class StatisticGroupAdapter extends RecyclerView.Adapter<StatisticGroupAdapter.MyViewHolder> {

    public List<Team> list_team;
    public Context context;
    private DBGameManager crud;

    public StatisticGroupAdapter(Context context, List<Team> list_team) {
        this.list_team = list_team;
        this.context = context;
    }


    /**
     * Looks up the nine column views once per inflated row, so rebinding a recycled row only sets
     * text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView p;
        private TextView j;
        private TextView v;
        private TextView e;
        private TextView d;
        private TextView gp;
        private TextView gc;
        private TextView sg;
        private TextView per;


        public MyViewHolder(View view) {
            super(view);
            p = view.findViewById(R.id.coll_p);
            j = view.findViewById(R.id.coll_j);
            v = view.findViewById(R.id.coll_v);
            e = view.findViewById(R.id.coll_e);
            d = view.findViewById(R.id.coll_d);
            gp = view.findViewById(R.id.coll_gp);
            gc = view.findViewById(R.id.coll_gc);
            sg = view.findViewById(R.id.coll_sg);
            per = view.findViewById(R.id.coll_per);

        }


    }

    @Override
    public StatisticGroupAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the returned view itself; passing parent
        // still lets the row's layout parameters resolve.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_statistic, parent, false);
        crud = new DBGameManager(context);
        return new MyViewHolder(itemView);

    }


    @Override
    public void onBindViewHolder(final StatisticGroupAdapter.MyViewHolder holder, final int i) {
        Team team = list_team.get(i);
        Log.d("ITEM>>>>>>>>", "" + list_team.get(i).name);
        // Concatenating with an empty string turns each int into its decimal text, e.g. 7 becomes
        // "7".
        holder.p.setText("" + team.p);
        holder.j.setText("" + team.j);
        holder.v.setText("" + team.v);
        holder.e.setText("" + team.e);
        holder.d.setText("" + team.d);
        holder.gp.setText("" + team.gp);
        holder.gc.setText("" + team.gc);
        holder.sg.setText("" + team.sg);
        // per is a float, so whole values keep a decimal part: 50f shows as "50.0".
        holder.per.setText(String.valueOf(team.per));
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size at each call, so an empty list gives an empty table.
        return list_team.size();
    }


}
