/*
 * Binds a list of Games to score-entry rows and keeps the database in step with what the user
 * types. Each bound row shows the local text, level, both team names and flags looked up by team
 * index in GameData, and two boxes whose TextWatchers write every change through DBGameManager.
 * Score boxes of bound rows are collected so the shared clear button can, after a confirm dialog,
 * set every game's scores to -1 in memory and in the database and blank the boxes. A score of -1
 * is stored for an empty box and shown as empty text.
 */
package com.elletro.worldcup;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.MyViewHolder>{

    /**
     * Replaced by the parent's context in onCreateViewHolder; the reset dialog is built with
     * whichever value it holds then.
     */
    public Context context;
    /**
     * The caller's own list; score edits and resets change these Games objects in place.
     */
    public List<Games> list_game;
    private ArrayAdapter<String> adapter;
    /**
     * Button that belongs to the hosting screen; this adapter only sets its click listener.
     */
    private Button clear;
    /**
     * Created in onCreateViewHolder, which RecyclerView runs before it binds any row, so it is set
     * by the time watchers or the dialog use it.
     */
    private DBGameManager crud;
    /**
     * These lists collect the score boxes of every bound row so the clear button can blank them.
     * Right and left boxes are added in pairs, so rightResults and leftResults always have the same
     * size.
     */
    private ArrayList<EditText> rightResults = new ArrayList<>();
    private ArrayList<EditText> leftResults = new ArrayList<>();


    public DateAdapter(Context context, List<Games> list_game, Button clear) {

        this.list_game = list_game;
        this.context = context;
        this.clear = clear; // declarando Button da outra tela
    }


    /**
     * Looks up the row's views once per inflated layout and remembers the two watchers now
     * attached to its score boxes so a later bind can remove them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView local, team_left, team_right, level;
        private EditText result_left, result_right;
        private TextWatcher left_watcher, right_watcher;
        private ImageView flag_left, flag_right;

        public MyViewHolder(View view) {
            super(view);
            local = view.findViewById(R.id.local_game);
            flag_left = view.findViewById(R.id.flag_left);
            flag_right = view.findViewById(R.id.flag_right);
            team_left = view.findViewById(R.id.team_left);
            team_right = view.findViewById(R.id.team_right);
            result_left = view.findViewById(R.id.result_left);
            result_right = view.findViewById(R.id.result_right);
            level = view.findViewById(R.id.level);
        }
    }

    @Override
    public DateAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();
        View view = LayoutInflater.from (parent.getContext())
                .inflate(R.layout.game_item_list, parent,false);
        // Each new holder creates a new manager and replaces crud; all of them open the same
        // game06 database, so writes land in the same table.
        crud = new DBGameManager(context);

        return new DateAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DateAdapter.MyViewHolder holder, final int position) {

        final Games games = list_game.get(position);
        holder.local.setText(games.local);
        // team_1 and team_2 are team numbers used as indices into both GameData.FLAG_TEAM and
        // GameData.team.
        holder.flag_left.setImageResource(GameData.FLAG_TEAM[games.team_1]);
        holder.flag_right.setImageResource(GameData.FLAG_TEAM[games.team_2]);
        holder.team_left.setText(GameData.team[games.team_1]);
        holder.team_right.setText(GameData.team[games.team_2]);
        holder.level.setText(games.level);

        /*
        Add views to ArrayList
         */
        rightResults.add( holder.result_right);
        leftResults.add(holder.result_left);

        /*
        Counter to check list size
         */
        Log.d("item counter", ""+rightResults.size());


        /*
        Alert Dialog to Reset Results
        */

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every bind sets a listener built the same way, so one handler stays attached and
                // it acts on the whole list, not on the row that set it.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Atenção");
                builder.setMessage("Você deseja apagar os resultados?");
                builder.setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        // Resets every game in the list, including rows never bound, by writing -1
                        // for both scores to the database and to memory.
                        for (int j = 0; j < list_game.size(); j++) {
                            crud.update(list_game.get(j).id, -1, -1);
                            list_game.get(j).result_1 = -1;
                            list_game.get(j).result_2 = -1;
                            Log.d("size: ", "" +list_game.size());


                        }



                        // Blanks every collected box; each setText fires that box's current
                        // watcher, which takes the empty-text branch and writes -1 to the column
                        // again.
                        for (int i = 0; i < rightResults.size(); i++) {
                            rightResults.get(i).setText("");
                            leftResults.get(i).setText("");
                        }


                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("NÃO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alerta = builder.create();
                alerta.show();
            }
        });

        /* result_left and result_right: Updating onBindViewHolder
        And to update the DB if the box has value,
        "-1" - clean the box.
         */

        // A reused holder still carries the watchers of the game it showed before.
        holder.result_left.removeTextChangedListener(holder.left_watcher);
        holder.result_right.removeTextChangedListener(holder.right_watcher);
        // Assigning inside the call stores the new watcher on the holder, so the next bind of this
        // holder removes exactly this one.
        holder.result_left.addTextChangedListener(holder.left_watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A field left with a number is parsed as the score. An emptied field stores -1
                // for that side.
                if (s.length() > 0) {
                    // The whole box text is parsed as an int, e.g. "3" gives 3, and both scores
                    // are saved, so the other side's current value is written back unchanged.
                    games.result_1 = Integer.parseInt(String.valueOf(s));
                    crud.update(games.id, games.result_1, games.result_2);
                } else {
                    // Only this side's column is cleared, in the db and in memory.
                    games.result_1 = -1;
                    crud.clearResult(games.id, "result_1", -1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.result_right.addTextChangedListener(holder.right_watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the left watcher for result_2: a number saves both scores, and an empty
                // box writes -1 to result_2 only.
                if (s.length() > 0) {
                    games.result_2 = Integer.parseInt(String.valueOf(s));
                    crud.update(games.id, games.result_1, games.result_2);
                } else {
                    games.result_2 = -1;
                    crud.clearResult(games.id, "result_2", -1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /*
        Do not show on screen "-1"
         */

        if (games.result_1 != -1) {
            // These setText calls run after the new watchers are attached, so each bind also fires
            // them and writes the shown value, or -1 for an empty box, back to the database.
            holder.result_left.setText(String.valueOf(games.result_1));
        } else {
            holder.result_left.setText("");
        }
        if (games.result_2 != -1) {
            holder.result_right.setText(String.valueOf(games.result_2));
        } else {
            holder.result_right.setText("");
        }
    }


    private void showRegisterDialog(){
    }



    @Override
    public int getItemCount() {

        // One row per game in the list that was passed in.
        return list_game.size();
    }
}
