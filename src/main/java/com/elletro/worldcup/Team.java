/*
 * Holds either one team's match statistics or its ranking data, depending on the constructor used,
 * and offers two comparators for sorting teams. CLASSIFICATION orders by p then sg, both
 * descending; RANKING orders by ranking ascending.
 */
package com.elletro.worldcup;

import java.util.Comparator;

public class Team {
    int p; // points
    int j; // jogos
    int v; // vitorias
    int e; // empates
    int d; // derrotas
    int gp;// gols pró
    int gc;// gols contra
    int sg;// saldo de gols
    float per; // aproveitamento


    String name;
    int id;
    String point;
    int ranking;

    String label[] = new String[9];



    /**
     * Fills identity and statistics; ranking stays 0 and point stays null.
     */
    public Team(int id, String name, int p, int j, int v, int e, int d, int gp, int gc, int sg, float per) {
        this.name = name;
        this.id = id;
        this.p = p;
        this.v = v;
        this.j = j;
        this.e = e;
        this.d = d;
        this.gp = gp;
        this.gc = gc;
        this.sg = sg;
        this.per = per;

    }

    /**
     * Sets identity and ranking data only, leaving every statistic at 0.
     */
    public Team(String name, int id, int ranking, String point) {
        this.name = name;
        this.id = id;
        this.point = point;
        this.ranking = ranking;

    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }


    // classifica por pontos e saldo de gols
    public static final Comparator<Team> CLASSIFICATION = new Comparator<Team>() {
        @Override
        public int compare(Team o1, Team o2) {
            int pointsInverseOrder = -Float.compare(o1.p, o2.p);
            // Ties on p fall to sg: two teams on 6 with sg 2 and 5 put the sg 5 team first; equal
            // p and sg compare as 0.
            return o1.p == o2.p ? -Float.compare(o1.sg, o2.sg) : pointsInverseOrder ;
        }
    };

    public static final Comparator<Team> RANKING = new Comparator<Team>() {
        @Override
        public int compare(Team o1, Team o2) {
            // Smaller ranking sorts first.
            return Float.compare(o1.ranking, o2.ranking);
        }
    };

}
