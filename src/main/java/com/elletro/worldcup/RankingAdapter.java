/*
 * Binds a list of Team objects to item_ranking_list rows, one row per entry. Each holder looks up
 * its four views once, and onBindViewHolder copies a Team's name, ranking, point and id into them.
 */
package com.elletro.worldcup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.MyViewHolder> {

    /**
     * Stored as passed, not copied; getItemCount and binding read it directly.
     */
    public List<Team> list_game;
    public Context context;

    public RankingAdapter(Context context, List<Team> list_game) {

        this.list_game = list_game;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView ranking;
        private TextView point;
        private ImageView image;

        public MyViewHolder(View itemview) {
            super(itemview);

            name = itemview.findViewById(R.id.ranking_name_item);
            ranking = itemview.findViewById(R.id.ranking_number);
            point = itemview.findViewById(R.id.ranking_point);
            image = itemview.findViewById(R.id.ranking_image);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int tipo_visao) {

        // Replaces the constructor's context with the parent's, the same context used for
        // inflation below.
        context = parent.getContext();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        Team obj = list_game.get(position);

        holder.name.setText(obj.name);
        // Appends the degree sign (U+00B0), so a ranking of 3 is shown as "3°"; String.valueOf
        // keeps setText from reading the number as a resource id.
        holder.ranking.setText(String.valueOf(obj.ranking)+"\u00b0");
        holder.point.setText(obj.point);
        // setImageResource takes a drawable resource id, so obj.id must hold one here, not a team
        // index.
        holder.image.setImageResource(obj.id);
    }

    @Override
    public int getItemCount() {
        return list_game.size();
    }

}
