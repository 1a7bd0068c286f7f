package com.elletro.worldcup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Tela das 8 partidas das oitavas de final, onde o nome e a imagem do time vencedor dos grupos é escolhido
 * por Spinners.
 * @see OctaAdapter
 */
public class OctaActivity extends AppCompatActivity {


    /**
     * Contem as bandeiras possíveis de cada spinner do LADO ESQUERDO das OITAVAS DE FINAL, onde:
     *      O primeiro valor FLAG_TEAM[32] é a bandeira que preenche o campo VOID
     *      Os demais são as bandeiras dos 4 times de um grupo, ex.: FLAG_TEAM[0,1,2,3] no grupo A
     */
    public static int[][] FLAG_LEFT = {
            {GameData.FLAG_TEAM[32], GameData.FLAG_TEAM[0], GameData.FLAG_TEAM[1], GameData.FLAG_TEAM[2], GameData.FLAG_TEAM[3]}, //left oitavas oitavas A1
            {GameData.FLAG_TEAM[32], GameData.FLAG_TEAM[8], GameData.FLAG_TEAM[9], GameData.FLAG_TEAM[10], GameData.FLAG_TEAM[11]}, //left oitavas oitavas C1
            {GameData.FLAG_TEAM[32], GameData.FLAG_TEAM[16],GameData.FLAG_TEAM[17], GameData.FLAG_TEAM[18], GameData.FLAG_TEAM[19]}, //left oitavas oitavas E1
            {GameData.FLAG_TEAM[32], GameData.FLAG_TEAM[24], GameData.FLAG_TEAM[25], GameData.FLAG_TEAM[26], GameData.FLAG_TEAM[27]}, //left oitavas oitavas G1

            {GameData.FLAG_TEAM[32], GameData.FLAG_TEAM[4], GameData.FLAG_TEAM[5], GameData.FLAG_TEAM[6], GameData.FLAG_TEAM[7]}, //left oitavas oitavas B1
            {GameData.FLAG_TEAM[32], GameData.FLAG_TEAM[12], GameData.FLAG_TEAM[13], GameData.FLAG_TEAM[14], GameData.FLAG_TEAM[15]}, //left oitavas oitavas D1
            {GameData.FLAG_TEAM[32], GameData.FLAG_TEAM[20], GameData.FLAG_TEAM[21], GameData.FLAG_TEAM[22], GameData.FLAG_TEAM[23]}, //left oitavas oitavas F1
            {GameData.FLAG_TEAM[32], GameData.FLAG_TEAM[28], GameData.FLAG_TEAM[29], GameData.FLAG_TEAM[30], GameData.FLAG_TEAM[31]}}; //left oitavas oitavas H1

    /**
     * Contem as bandeiras possíveis de cada spinner do LADO DIREITO das OITAVAS DE FINAL:
     *      são as linhas de FLAG_LEFT com as duas metades trocadas, por exemplo FLAG_RIGHT[3] = FLAG_LEFT[7]
     */
    public static int[][] FLAG_RIGHT = {
            FLAG_LEFT[4], FLAG_LEFT[5], FLAG_LEFT[6], FLAG_LEFT[7],  //right oitavas B1, D1, F1, H1
            FLAG_LEFT[0], FLAG_LEFT[1], FLAG_LEFT[2], FLAG_LEFT[3]}; //right oitavas A1, C1, E1, G1

    /**
     * Monta a lista das oitavas de final com os times possíveis de cada spinner (left e right) e as bandeiras.
     *
     * @param savedInstanceState: Estado salvo da activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_octa);
        RecyclerView recyclerView = findViewById(R.id.eight_recycler_view);
        Context context = getApplicationContext();

        // Rows use groups 0,2,4,6,1,3,5,7 so that row i matches FLAG_LEFT[i], where group g uses
        // FLAG_TEAM[4g..4g+3]. For example, row 1 is GameData.eight[1][0] followed by group 2's
        // teams, shown with FLAG_TEAM[8..11].
        List<List<String>> list_left = loadList(0,GameData.eight, new int[]{0,2,4,6,1,3,5,7});
        // Column 1 of GameData.eight and the group order 1,3,5,7,0,2,4,6 match the row order of
        // FLAG_RIGHT.
        List<List<String>> list_right = loadList(1,GameData.eight, new int[]{1,3,5,7,0,2,4,6});

        // Row i is {i, (i+4)%8}. Match i and match i+4 list the same group on opposite sides:
        // match 0's left and match 4's right both list group 0. A team chosen in one of them is
        // therefore disabled in the other.
        int[][] spinner_enable = {{0,4},{1,5},{2,6},{3,7},{4,0},{5,1},{6,2},{7,3}};

        // 8 is the group key for crud.load. Its list has to hold these 8 matches in the same order
        // as the rows.
        OctaAdapter adapter = new OctaAdapter(context, 8, list_left, list_right, spinner_enable, FLAG_LEFT, FLAG_RIGHT);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Prepara os dados antes de serem carregados na classe OctaAdapter.java.
     *
     * @param column: Qual coluna (0 ou 1) da matriz será usada como primeiro item.
     * @param team: Qual matriz será usada.
     * @param groups: Qual grupo fornece os 4 times de cada partida.
     * @return para cada uma das 8 partidas, a lista com o item de team seguido dos 4 times do grupo.
     */
    private List<List<String>> loadList(int column, String[][] team, int[] groups) {
        // team needs 8 rows that have that column, and groups needs 8 group indices.
        List<List<String>> list = new ArrayList<>();
        for(int i = 0; i < 8; i++) {
            List<String> options = new ArrayList<>();
            // Item 0 comes from team and items 1-4 are the group's teams, so spinner position p
            // lines up with column p of a FLAG_LEFT or FLAG_RIGHT row.
            options.add(team[i][column]);
            for (int j = 0; j < 4; j++) {
                options.add(GameData.group[groups[i]][j]);
            }
            list.add(options);
        }
        return list;
    }

    /**
     * Trata a seta de voltar da ActionBar fechando a tela e voltando aos grupos
     *
     * @param item: Item da barra de ação precionado.
     * @return true se a seta foi precionada.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(this, GroupActivity.class));
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
