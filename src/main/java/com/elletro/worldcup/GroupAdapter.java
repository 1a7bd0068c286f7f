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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adaptador referente aos jogos de um grupo.
 * Esta classe é reponsável por carregar os dados de cada jogo para a lista.
 *
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.MyViewHolder> {

    /**
     * Index i of rightResults and leftResults is always added in the same bind, so both lists keep
     * the same size; the clear loop below relies on that.
     */
    private boolean isClear = false;
    private DBGameManager crud;
    private ArrayList<EditText> rightResults = new ArrayList<>();
    private ArrayList<EditText> leftResults = new ArrayList<>();

    public List<Games> list_game;
    public Context context;
    private Button clear;

    /**
     * Construtor padrão carrega a lista com os dados do jogo e o botão de limpar
     *
     * @param context: Contexto.
     * @param list_game: A lista de jogos do grupo.
     * @param clear: Botão para retirar dados do placar.
     */
    public GroupAdapter(Context context, List<Games> list_game, Button clear) {
        this.list_game = list_game;
        this.context = context;
        this.clear = clear;
    }

    /**
     * Carrega o layout game_item_list para cada item da lista e abre o acesso ao banco de dados SQLite
     *
     * @param parent: Lista onde o item será inserido.
     * @param viewType
     * @return o holder com o layout game_item_list.xml.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context replaces the one from the constructor, and the clear dialog and
        // DBGameManager are built from it.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_item_list, parent, false);
        // Each created holder replaces crud. The listeners read the field when they run, so they
        // always use the latest instance.
        crud = new DBGameManager(context);
        return new MyViewHolder(view);
    }

    /**
     * Carrega os dados do jogo para cada item do Grupo, configura o botão de limpar o placar e grava no banco de dados
     * SQLite cada alteração do placar; se o usuário apagar o valor do placar, apaga do db o campo correspondente
     *
     * @param holder: Chamada de MyViewHolder para carregar os dados nas respectivas intâncias dele.
     * @param position: Contador da lista.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Games games = list_game.get(position);

        holder.local.setText(games.local);
        // team_1 and team_2 index both GameData.FLAG_TEAM and GameData.team, so each must be a
        // valid index in both arrays.
        holder.flag_left.setImageResource(GameData.FLAG_TEAM[games.team_1]);
        holder.flag_right.setImageResource(GameData.FLAG_TEAM[games.team_2]);
        holder.team_left.setText(GameData.team[games.team_1]);
        holder.team_right.setText(GameData.team[games.team_2]);
        holder.level.setText(games.level);
        rightResults.add(holder.result_right);
        leftResults.add(holder.result_left);
        Log.d("item counter", "" + rightResults.size());

        // The clear listener is set again on every bind. Every version clears all of list_game and
        // every EditText collected so far, so the last one set behaves like any other.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View sentView) {
                final AlertDialog.Builder alerta = new AlertDialog.Builder(context);
                alerta.setTitle("Atenção");
                alerta.setMessage("Você deseja apagar os resultados?");
                alerta.setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // -1 means "no result". It is written to the db and to the in-memory games
                        // so that a later bind shows empty fields (see the -1 checks at the end).
                        for (int i = 0; i < list_game.size(); i++) {
                            crud.update(list_game.get(i).id, -1, -1);
                            list_game.get(i).result_1 = -1;
                            list_game.get(i).result_2 = -1;
                            Log.d("size: ", "" + list_game.size());
                        }
                        // Only EditTexts collected in onBindViewHolder are emptied. setText("")
                        // fires their watchers, which also call clearResult.
                        for (int i = 0; i < rightResults.size(); i++) {
                            rightResults.get(i).setText("");
                            leftResults.get(i).setText("");
                        }
                        dialog.dismiss();
                    }
                });
                alerta.setNegativeButton("NÃO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = alerta.create();
                dialog.show();
            }
        });

        // A reused holder still carries the watchers of the match it showed before.
        holder.result_left.removeTextChangedListener(holder.left_watcher);
        holder.result_right.removeTextChangedListener(holder.right_watcher);
        holder.result_left.addTextChangedListener(holder.left_watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A field left with a number stores it. An emptied field stores -1 for result_1,
                // in the db and in games, so that a later edit of the other side does not write
                // the old score back.
                if (s.length() > 0) {
                    // The whole field text is parsed, not just the inserted part. Both results are
                    // written together, so result_2 goes back with its current value.
                    games.result_1 = Integer.parseInt(String.valueOf(s));
                    crud.update(games.id, games.result_1, games.result_2);
                } else {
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
                if (s.length() > 0) {
                    games.result_2 = Integer.parseInt(String.valueOf(s));
                    crud.update(games.id, games.result_1, games.result_2);
                } else {
                    // Same rule as the left field, applied to result_2.
                    games.result_2 = -1;
                    crud.clearResult(games.id, "result_2", -1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This runs after the watchers are attached, so restoring the text also goes through
        // onTextChanged. A stored score is written back unchanged, and an empty field calls
        // clearResult with -1.
        if (games.result_1 != -1) {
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

    private void showRegisterDialog() {

    }

    /**
     * Contador de jogos para saber quantos jogos o grupo possui
     * @return o tamanho da lista.
     */
    @Override
    public int getItemCount() {
        return list_game.size();
    }

    /**
     * Classe do pré definição do que terá a lista e escolha dos IDs
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView local;
        private ImageView flag_left;
        private ImageView flag_right;
        private TextView team_left;
        private TextView team_right;
        private EditText result_left;
        private EditText result_right;
        private TextWatcher left_watcher;
        private TextWatcher right_watcher;
        private TextView level;

        /**
         * Localiza as views do game_item_list (local, nome time, bandeira, placar, level)
         * @param view: View do item da lista.
         */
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

}
