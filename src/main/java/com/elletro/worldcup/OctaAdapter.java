package com.elletro.worldcup;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adaptador referente aos dados das partidas das oitavas de final, onde o nome e a imagem do time vencedor dos grupos é escolhido
 * por Spinners.
 * Esta classe é reponsável por carregar os dados de cada jogo, lidos do SQLite, para a lista.
 */

public class OctaAdapter extends RecyclerView.Adapter<OctaAdapter.MyViewHolder>{

    /**
     * Created in MyViewHolder's constructor, so it stays null until the first holder exists, which
     * always happens before a bind.
     */
    private DBGameManager crud;
    private List<List<String>> list_left = new ArrayList<>();
    private List<List<String>> list_right = new ArrayList<>();

    private int[][] spinner_enable;
    private int[][] FLAG_LEFT;
    private int[][] FLAG_RIGHT;
    public Context context;
    private int group;

    /**
     * Construtor do adaptador do Spinner.
     *
     * @param context : Contexto.
     * @param group: Grupo de jogos carregado do banco de dados.
     * @param list_left : Opções do spinner do lado esquerdo de cada partida.
     * @param list_right: Opções do spinner do lado direito de cada partida.
     * @param spinner_enable: Índices das partidas usadas para desativar no Spinner a opção já escolhida.
     * @param FLAG_LEFT: Bandeiras de cada opção do spinner do lado esquerdo.
     * @param FLAG_RIGHT: Bandeiras de cada opção do spinner do lado direito.
     */
    public OctaAdapter(Context context, int group, List<List<String>> list_left, List<List<String>> list_right,
                       int[][] spinner_enable, int[][] FLAG_LEFT, int[][] FLAG_RIGHT) {
        // context is not set here; onCreateViewHolder sets it.
        this.group = group;
        this.list_left = list_left;
        this.list_right = list_right;
        this.spinner_enable = spinner_enable;
        this.FLAG_LEFT = FLAG_LEFT;
        this.FLAG_RIGHT = FLAG_RIGHT;
    }

    /**
     * Carrega o layout game_item_edit_list para cada item da lista das oitavas de final
     *
     * @param parent: Lista onde o item será inserido.
     * @param viewType
     * @return o holder com o layout game_item_edit_list.xml.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This must come before new MyViewHolder, because that constructor builds crud from this
        // context.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_item_edit_list, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Carrega do banco de dados o jogo da posição e monta os Spinners com os times e bandeiras de cada lado;
     * a opção já escolhida na partida correspondente fica desativada (em cinza) para não ser escolhida duas vezes.
     * Cada escolha e placar alterado é gravado no banco de dados.
     *
     * @param item: Chamada de MyViewHolder para carregar os dados nas respectivas intâncias dele.
     * @param position_games: Contador da lista.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder item, final int position_games) {
        Log.d("Posição: ", "" + position_games);
        // The whole group is reloaded from the db on every bind. position_games indexes it, so the
        // db list needs at least getItemCount() games.
        final Games current_game = crud.load(group).get(position_games);

        item.local.setText(current_game.local);
        item.level_next.setText(current_game.level);
        ArrayAdapter<String> left = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list_left.get(position_games)) {
            @Override
            public boolean isEnabled(int position) {
                ArrayList<Games> list = crud.load(group);
                int filter_team = 0;
                // The size of list_left chooses the partner match and side. With 8 or 1 items the
                // filter uses the opposite side of spinner_enable[...][1]; with 4 or 2 items it
                // uses the same side of spinner_enable[...][0]. Any other size leaves filter_team
                // at 0.
                if (list_left.size() == 8 || list_left.size() == 1) {
                    filter_team = list.get(spinner_enable[position_games][1]).team_2;
                } else if (list_left.size() == 4 || list_left.size() == 2) {
                    filter_team = list.get(spinner_enable[position_games][0]).team_1;
                }
                // 0 is the placeholder, meaning the partner has chosen nothing, so every option is
                // enabled. Otherwise only the position equal to the partner's choice is disabled,
                // which works because both spinners list the group's teams at positions 1-4 in the
                // same order.
                return (filter_team == 0) || (position != filter_team);
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView teams = (TextView) view;
                ArrayList<Games> list = crud.load(group);
                int filter_team = 0;
                if (list_left.size() == 8 || list_left.size() == 1) {
                    filter_team = list.get(spinner_enable[position_games][1]).team_2;
                } else if (list_left.size() == 4 || list_left.size() == 2) {
                    filter_team = list.get(spinner_enable[position_games][0]).team_1;
                }

                // Uses the same rule as isEnabled, so the grey option is always the disabled one.
                // The two must change together.
                if ((filter_team != 0) && (position == filter_team)) {
                    teams.setTextColor(Color.GRAY);
                } else {
                    teams.setTextColor(Color.BLACK);
                }
                return view;
            }
        };

        left.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        item.team_left.setAdapter(left);
        ArrayAdapter<String> right = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list_right.get(position_games)) {
            @Override
            public boolean isEnabled(int position) {
                ArrayList<Games> list = crud.load(group);
                int filter_team = 0;
                // Mirrors the left spinner with the team sides swapped: with 8 items it reads the
                // partner's team_1.
                if (list_left.size() == 8 || list_left.size() == 1) {
                    filter_team = list.get(spinner_enable[position_games][1]).team_1;
                } else if (list_left.size() == 4 || list_left.size() == 2) {
                    filter_team = list.get(spinner_enable[position_games][0]).team_2;
                }
                return (filter_team == 0) || (position != filter_team);
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView teams = (TextView) view;
                ArrayList<Games> list = crud.load(group);
                int filter_team = 0;
                if (list_left.size() == 8 || list_left.size() == 1) {
                    filter_team = list.get(spinner_enable[position_games][1]).team_1;
                } else if (list_left.size() == 4 || list_left.size() == 2) {
                    filter_team = list.get(spinner_enable[position_games][0]).team_2;
                }

                if ((filter_team != 0) && (position == filter_team)) {
                    teams.setTextColor(Color.GRAY);
                } else {
                    teams.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        right.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        item.team_right.setAdapter(right);

        item.team_left.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View container, int position, long id) {
                // position indexes the row of flags directly, so position 0 shows the placeholder
                // FLAG_TEAM[32].
                item.flag_left.setImageResource(FLAG_LEFT[position_games][position]);
                // This stores the spinner position, not a GameData team index. The selection
                // restored from current_game.team_1 is read back as a spinner position.
                crud.updateEightLeft(current_game.id, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        item.team_right.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View container, int position, long id) {
                item.flag_right.setImageResource(FLAG_RIGHT[position_games][position]);
                crud.updateEightRight(current_game.id, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // A reused holder still carries the watchers of the game it showed before.
        item.result_left.removeTextChangedListener(item.left_watcher);
        item.result_right.removeTextChangedListener(item.right_watcher);
        item.result_left.addTextChangedListener(item.left_watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike GroupAdapter, emptying the field keeps the last parsed value and still
                // writes both results.
                if (s.length() > 0) {
                    current_game.result_1 = Integer.parseInt(String.valueOf(s));
                }
                crud.update(current_game.id, current_game.result_1, current_game.result_2);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        item.result_right.addTextChangedListener(item.right_watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    current_game.result_2 = Integer.parseInt(String.valueOf(s));
                }
                crud.update(current_game.id, current_game.result_1, current_game.result_2);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // These calls run after the listeners are attached, so restoring values also fires them
        // and writes the same data back. Scores are shown as stored, with no -1 check.
        item.result_left.setText(String.valueOf(current_game.result_1));
        item.result_right.setText(String.valueOf(current_game.result_2));
        // isEnabled reads the db on each call, so a choice restored here affects the other
        // spinner's options the next time they are drawn.
        item.team_right.setSelection(current_game.team_2);
        item.team_left.setSelection(current_game.team_1);
    }

    /**
     * Contador de partidas da lista.
     *
     * @return o tamanho da lista do lado esquerdo.
     */
    @Override
    public int getItemCount() {
        // list_left's size also selects the filter branch in isEnabled and getDropDownView.
        return list_left.size();
    }

    /**
     * Classe do pré definição do que terá a lista e escolha dos IDs
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView local;
        private TextView level_next;
        private ImageView flag_left;
        private ImageView flag_right;
        private Spinner team_left;
        private Spinner team_right;
        private EditText result_left;
        private EditText result_right;
        private TextWatcher left_watcher;
        private TextWatcher right_watcher;

        /**
         * Abre o acesso ao banco de dados e localiza as views do game_item_edit_list (local, level, bandeira, spinners, placar)
         *
         * @param view: View do item da lista.
         */
        public MyViewHolder(View view) {
            super(view);
            // context is the adapter field that onCreateViewHolder set just before. Each holder
            // replaces the shared crud.
            crud = new DBGameManager(context);
            local = view.findViewById(R.id.edit_local_game);
            level_next = view.findViewById(R.id.level_next);
            flag_left = view.findViewById(R.id.edit_flag_left);
            flag_right = view.findViewById(R.id.edit_flag_right);
            team_left = view.findViewById(R.id.edit_team_left);
            team_right = view.findViewById(R.id.edit_team_right);
            result_left = view.findViewById(R.id.edit_result_left);
            result_right = view.findViewById(R.id.edit_result_right);
        }
    }

}
