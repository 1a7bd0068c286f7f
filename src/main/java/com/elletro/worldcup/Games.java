/*
 * Holds one match row: match text, level label, phase number, two team indices and two results.
 * The constructor takes level before local, and id is set only through setID.
 */
package com.elletro.worldcup;

public class Games {
    String local;
    String level;
    int fase;
    int team_1;
    int team_2;
    int result_1;
    int result_2;
    int id;

    public Games(String level,String local,int fase,int team_1, int team_2,int result_1,int result_2)
    {
        this.local = local;
        this.team_1 = team_1;
        this.team_2 = team_2;
        this.result_1 = result_1;
        this.result_2 = result_2;
        this.fase = fase;
        this.level = level;
    }
    public void setID(int id)
    {
        this.id = id;
    }
}
