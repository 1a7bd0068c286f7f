/*
 * Renders one standings table per GroupGame. Each bind zeroes the tallies on that group's Team
 * objects and loads the games stored for the adapter position through DBGameManager. It adds every
 * game to each of the first four teams with updatePoint, sorts teamList with Team.CLASSIFICATION,
 * and writes names, flags and nine numbers per team into the holder's cells. The tallies live on
 * the Team objects of list_game, so binding both reads and rewrites shared state, recomputing it
 * from zero each time.
 */
package com.elletro.worldcup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StatisticAdapter extends RecyclerView.Adapter<StatisticAdapter.MyViewHolder> {

    /**
     * Created anew in every onCreateViewHolder; binding relies on it being set, which holds
     * because RecyclerView creates a holder before it binds one.
     */
    private DBGameManager crud;
    /**
     * Stored as passed; onBindViewHolder resets, refills and reorders each group's teamList in
     * place.
     */
    public List<GroupGame> list_game;
    public Context context;

    public StatisticAdapter(Context context, List<GroupGame> list_game) {

        this.list_game = list_game;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView list;

        // group
        private TextView group_name;

        // cols
        private TextView[] team_name = new TextView[4];
        /**
         * Index k of team_name and team_flag shows the team at teamList index k after sorting.
         */
        private ImageView[] team_flag = new ImageView[4];

        // rows
        private ArrayList<TextView> row0 = new ArrayList<>();
        /**
         * row0 collects the first id row of id_cell and row1 to row4 the next four;
         * onBindViewHolder writes only row1 to row4, one per sorted team.
         */
        private ArrayList<TextView> row1 = new ArrayList<>();
        private ArrayList<TextView> row2 = new ArrayList<>();
        private ArrayList<TextView> row3 = new ArrayList<>();
        private ArrayList<TextView> row4 = new ArrayList<>();

        /**
         * Looks up every view once per holder, so binding only sets text and images.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            group_name = itemView.findViewById(R.id.ranking_group_name);

            int[] id_team_name = {
                    R.id.team_1,
                    R.id.team_2,
                    R.id.team_3,
                    R.id.team_4
            };

            int[] id_team_flag = {
                    R.id.coll_image1,
                    R.id.coll_image2,
                    R.id.coll_image3,
                    R.id.coll_image4
            };

            // Five rows of nine ids; row r feeds the ArrayList named row r. In rows 1 to 4, column
            // c shows the same statistic for each team: p, then j, v, e, d, gp, gc, sg and per.
            int[][] id_cell =
                    {
                            {
                                    R.id.coll_p,
                                    R.id.coll_j,
                                    R.id.coll_v,
                                    R.id.coll_e,
                                    R.id.coll_d,
                                    R.id.coll_gp,
                                    R.id.coll_gc,
                                    R.id.coll_sg,
                                    R.id.coll_per
                            },
                            {
                                    R.id.coll_01,
                                    R.id.coll_02,
                                    R.id.coll_03,
                                    R.id.coll_04,
                                    R.id.coll_05,
                                    R.id.coll_06,
                                    R.id.coll_07,
                                    R.id.coll_08,
                                    R.id.coll_09
                            },
                            {
                                    R.id.coll_11,
                                    R.id.coll_12,
                                    R.id.coll_13,
                                    R.id.coll_14,
                                    R.id.coll_15,
                                    R.id.coll_16,
                                    R.id.coll_17,
                                    R.id.coll_18,
                                    R.id.coll_19
                            },
                            {
                                    R.id.coll_21,
                                    R.id.coll_22,
                                    R.id.coll_23,
                                    R.id.coll_24,
                                    R.id.coll_25,
                                    R.id.coll_26,
                                    R.id.coll_27,
                                    R.id.coll_28,
                                    R.id.coll_29
                            },
                            {
                                    R.id.coll_31,
                                    R.id.coll_32,
                                    R.id.coll_33,
                                    R.id.coll_34,
                                    R.id.coll_35,
                                    R.id.coll_36,
                                    R.id.coll_37,
                                    R.id.coll_38,
                                    R.id.coll_39
                            }
                    };

            // team_name.length is 4, so all four name and flag ids are looked up; the id arrays
            // must keep that length.
            for (int i = 0; i < team_name.length; i++) {

                team_name[i] = itemView.findViewById(id_team_name[i]);
                team_flag[i] = itemView.findViewById(id_team_flag[i]);
            }

            // 9 is the width of every id_cell row; adding a column means changing both the table
            // and this bound.
            for (int i = 0; i < 9; i++) {

                row0.add(itemView.findViewById(id_cell[0][i]));
                row1.add(itemView.findViewById(id_cell[1][i]));
                row2.add(itemView.findViewById(id_cell[2][i]));
                row3.add(itemView.findViewById(id_cell[3][i]));
                row4.add(itemView.findViewById(id_cell[4][i]));
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int tipo_visao) {

        // Overwrites the constructor's context with the parent's, and that context also builds
        // crud below.
        context = parent.getContext();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_row_statistic, parent, false);

        // Each new holder replaces crud with a fresh manager, so only the latest one is used by
        // binding.
        crud = new DBGameManager(context);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        GroupGame game = list_game.get(position);

        // The group's level string becomes the table's title.
        holder.group_name.setText(game.level);

        // Zeroing is required because the totals accumulate on the shared Team objects; without it
        // each rebind, such as after scrolling back, would add the same games again and double
        // every count.
        for(int k = 0; k < game.teamList.size(); k++){

            game.teamList.get(k).p = 0;
            game.teamList.get(k).j = 0;
            game.teamList.get(k).v = 0;
            game.teamList.get(k).e = 0;
            game.teamList.get(k).d = 0;
            game.teamList.get(k).gp = 0;
            game.teamList.get(k).gc = 0;
            game.teamList.get(k).sg = 0;
            game.teamList.get(k).per = 0;
        }

        // The adapter position is the only key passed to load, so the order of list_game decides
        // which games are tallied for which group.
        ArrayList<Games> list = crud.load(position);

        // Every game is offered to each of the first four teams. updatePoint changes a team's
        // counts only when its id equals team_1 or team_2, so a game between two other teams
        // leaves them as they were. teamList needs at least four entries.
        for (int j = 0; j < list.size(); j++) {
            for(int k = 0; k < 4; k++) {
                updatePoint(k, j, list, game.teamList);
            }
        }

        // Sorting runs after all games are counted and reorders teamList itself, so the next bind
        // starts from this order; counts are rebuilt from zero anyway.
        Collections.sort(game.teamList, Team.CLASSIFICATION);

        // Four rows are filled whatever the teamList size; fewer than four teams throws
        // IndexOutOfBoundsException.
        for(int k = 0; k < holder.team_name.length; k++){

            holder.team_name[k].setText(game.teamList.get(k).name);
            // Team.id is used as an index into FLAG_TEAM here, not as a resource id.
            holder.team_flag[k].setImageResource(GameData.FLAG_TEAM[game.teamList.get(k).id]);
        }

        // Appending "" turns each int into a String, so setText shows the number instead of
        // treating it as a resource id.
        holder.row1.get(0).setText(game.teamList.get(0).p+"");
        holder.row1.get(1).setText(game.teamList.get(0).j+"");
        holder.row1.get(2).setText(game.teamList.get(0).v+"");
        holder.row1.get(3).setText(game.teamList.get(0).e+"");
        holder.row1.get(4).setText(game.teamList.get(0).d+"");
        holder.row1.get(5).setText(game.teamList.get(0).gp+"");
        holder.row1.get(6).setText(game.teamList.get(0).gc+"");
        holder.row1.get(7).setText(game.teamList.get(0).sg+"");
        holder.row1.get(8).setText(game.teamList.get(0).per+"");

        holder.row2.get(0).setText(game.teamList.get(1).p+"");
        holder.row2.get(1).setText(game.teamList.get(1).j+"");
        holder.row2.get(2).setText(game.teamList.get(1).v+"");
        holder.row2.get(3).setText(game.teamList.get(1).e+"");
        holder.row2.get(4).setText(game.teamList.get(1).d+"");
        holder.row2.get(5).setText(game.teamList.get(1).gp+"");
        holder.row2.get(6).setText(game.teamList.get(1).gc+"");
        holder.row2.get(7).setText(game.teamList.get(1).sg+"");
        holder.row2.get(8).setText(game.teamList.get(1).per+"");

        holder.row3.get(0).setText(game.teamList.get(2).p+"");
        holder.row3.get(1).setText(game.teamList.get(2).j+"");
        holder.row3.get(2).setText(game.teamList.get(2).v+"");
        holder.row3.get(3).setText(game.teamList.get(2).e+"");
        holder.row3.get(4).setText(game.teamList.get(2).d+"");
        holder.row3.get(5).setText(game.teamList.get(2).gp+"");
        holder.row3.get(6).setText(game.teamList.get(2).gc+"");
        holder.row3.get(7).setText(game.teamList.get(2).sg+"");
        holder.row3.get(8).setText(game.teamList.get(2).per+"");

        holder.row4.get(0).setText(game.teamList.get(3).p+"");
        holder.row4.get(1).setText(game.teamList.get(3).j+"");
        holder.row4.get(2).setText(game.teamList.get(3).v+"");
        holder.row4.get(3).setText(game.teamList.get(3).e+"");
        holder.row4.get(4).setText(game.teamList.get(3).d+"");
        holder.row4.get(5).setText(game.teamList.get(3).gp+"");
        holder.row4.get(6).setText(game.teamList.get(3).gc+"");
        holder.row4.get(7).setText(game.teamList.get(3).sg+"");
        holder.row4.get(8).setText(game.teamList.get(3).per+"");
    }

    @Override
    public int getItemCount() {
        return list_game.size();
    }

    /**
     * Adds one game to one team: position selects the team in team, and i the game in game. A win
     * on either side gives the winner 3 p and one v, and the loser one d. Both get one j, their
     * own goals in gp and the other side's in gc. Example: with result_1 2, result_2 1 and the
     * team as team_2, d goes to 1, j 1, gp 1, gc 2, sg -1, per 0.
     */
    private void updatePoint(int position, int i, ArrayList<Games> game, ArrayList<Team> team) {

        // team_1 scored more, so team_1 takes the win and team_2 the d.
        if (game.get(i).result_1 > game.get(i).result_2) {

            if (team.get(position).id == game.get(i).team_1) {

                team.get(position).p += 3;
                team.get(position).v++;
                team.get(position).j++;
                team.get(position).gp += game.get(i).result_1;
                team.get(position).gc += game.get(i).result_2;

            } else if (team.get(position).id == game.get(i).team_2) {

                team.get(position).d++;
                team.get(position).j++;
                team.get(position).gp += game.get(i).result_2;
                team.get(position).gc += game.get(i).result_1;
            }
            // sg and per are recomputed from the running totals after every call, even when the
            // team was not in this game, so they match the latest p, gp and gc.
            team.get(position).sg = team.get(position).gp - team.get(position).gc;
            // Integer division truncates: 7 points give 700 / 9 = 77.
            team.get(position).per = (team.get(position).p*100)/9;

        } else if (game.get(i).result_1 < game.get(i).result_2) {

            // team_2 scored more, so the roles swap: team_2 takes the 3 p and the v, team_1 the d.
            if (team.get(position).id == game.get(i).team_2) {

                team.get(position).p += 3;
                team.get(position).v++;
                team.get(position).j++;
                team.get(position).gp += game.get(i).result_2;
                team.get(position).gc += game.get(i).result_1;

            } else if (team.get(position).id == game.get(i).team_1) {

                team.get(position).d++;
                team.get(position).gp += game.get(i).result_1;
                team.get(position).gc += game.get(i).result_2;
                team.get(position).j++;
            }
            team.get(position).sg = team.get(position).gp - team.get(position).gc;
            team.get(position).per = (team.get(position).p*100)/9;

        } else {

            // Equal scores, including a game stored as -1 to -1; the -1 checks below keep such a
            // game out of every count, so neither side gets p, e or j from it.
            if (team.get(position).id == game.get(i).team_1) {

                if (game.get(i).result_1 != -1) {
                    team.get(position).p++;
                    team.get(position).e++;
                    team.get(position).gp += game.get(i).result_1;
                    team.get(position).gc += game.get(i).result_2;
                    team.get(position).j++;
                }

            } else if (team.get(position).id == game.get(i).team_2) {

                if (game.get(i).result_2 != -1) {
                    team.get(position).p++;
                    team.get(position).e++;
                    team.get(position).gp += game.get(i).result_2;
                    team.get(position).gc += game.get(i).result_1;
                    team.get(position).j++;
                }
            }
            // Same recomputation as in the other two branches, so a game that adds nothing still
            // leaves sg and per current.
            team.get(position).sg = team.get(position).gp - team.get(position).gc;
            team.get(position).per = (team.get(position).p*100)/9;
        }
    }
}
