/*
 * Builds the app's shared match tables and keeps them in static fields that other classes read
 * directly, so a GameData must be constructed before they are used. The constructor reads resource
 * arrays: comma-separated ranking rows, match strings parsed for day, month, hour and minute, team
 * names, and left/right labels for each knock-out round. It arranges the 32 team names into groups
 * of four and into the wider round grids, and it moves each group's key flag to the front. It
 * seeds the database with 64 rows when an initial load comes back empty, then loads the rows kept
 * in notification_game.
 */
package com.elletro.worldcup;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.joda.time.DateTime;

public class GameData {
    /**
     * Team indices 0 to 31 are listed four per group in group order, so team t belongs to group t
     * / 4; for example SEN = 31 is in group 7. They index FLAG_TEAM and team, and the seed rows
     * store them as team_1 and team_2.
     */
    static public final int RUS = 0;
    static public final int ARA = 1;
    static public final int EGI = 2;
    static public final int URU = 3;
    static public final int MAR = 4;
    static public final int IRA = 5;
    static public final int POR = 6;
    static public final int ESP = 7;
    static public final int FRA = 8;
    static public final int AUS = 9;
    static public final int PER = 10;
    static public final int DIN = 11;
    static public final int ARG = 12;
    static public final int ISL = 13;
    static public final int CRO = 14;
    static public final int NIG = 15;
    static public final int COS = 16;
    static public final int SER = 17;
    static public final int BRA = 18;
    static public final int SUI = 19;
    static public final int ALE = 20;
    static public final int MEX = 21;
    static public final int SUE = 22;
    static public final int COR = 23;
    static public final int BEL = 24;
    static public final int PAN = 25;
    static public final int TUN = 26;
    static public final int ING = 27;
    static public final int COL = 28;
    static public final int JAP = 29;
    static public final int POL = 30;
    static public final int SEN = 31;
    /**
     * Flag drawable per team index, in the same order as the constants, so FLAG_TEAM[ESP] is
     * R.drawable.esp. It has 33 entries, but the group fill reads only indices 0 to 31.
     */
    static public int[] FLAG_TEAM = {
            R.drawable.rus,R.drawable.ara,R.drawable.egi,R.drawable.uru,R.drawable.mar,R.drawable.ira,
            R.drawable.por,R.drawable.esp,R.drawable.fra,R.drawable.aus,R.drawable.per,R.drawable.din,
            R.drawable.arg,R.drawable.isl,R.drawable.cro,R.drawable.nig,R.drawable.cos,R.drawable.ser,
            R.drawable.bra,R.drawable.sui,R.drawable.ale,R.drawable.mex,R.drawable.sue,R.drawable.cor,
            R.drawable.bel,R.drawable.pan,R.drawable.tun,R.drawable.ing,R.drawable.col,R.drawable.jap,
            R.drawable.pol,R.drawable.sen,R.drawable.not
    };


    /**
     * One team per group: KEY[i] always lies inside group i's range 4*i..4*i+3. For example,
     * KEY[1] = POR = 6 falls in 4..7.
     */
    static public final int[] KEY = {RUS,POR,FRA,ARG,BRA,ALE,BEL,POL};
    static public int[] ranking_image = {ALE,BRA,BEL,POR,ARG,SUI,FRA,ESP,POL,PER,DIN,ING,TUN,MEX,COL,URU,CRO,ISL,SUE,COS,SEN,SER,IRA,AUS,MAR,EGI,NIG,PAN,JAP,COR,RUS,ARA};
    static public String[] ranking_name = new String[32];
    static public int[] ranking = new int[32];
    static public String[] ranking_point = new String[32];
    /**
     * Puts the earlier DateTime first and returns 0 for equal instants, so sorting with it gives
     * chronological order.
     */
    static public final Comparator<DateTime> ORDER = new Comparator<DateTime>() {
        public int compare(DateTime aKey, DateTime anotherKey) {

            return aKey.isBefore(anotherKey) ? -1 :
                    aKey.isAfter(anotherKey) ? 1 : 0;
        }
    };


    /**
     * Rows are groups A to H and columns are the four teams of each group; after filling, only
     * flag_id is reordered.
     */
    static public int[][] flag_id = new int[8][4];
    static public String[][] group = new String[8][4];
    /**
     * Each knock-out round keeps a left/right label pair per slot (eight 8, quad 4, semi 2, three
     * and final_game 1). It also keeps a grid of all 32 names split into rows (group_quad 4x8,
     * group_semi 2x16, group_three and group_final 1x32).
     */
    static public final String[][] eight = new String[8][2];
    static public String[][] group_quad = new String[4][8];
    static public final String[][] quad = new String[4][2];
    static public String[][] group_semi = new String[2][16];
    static public final String[][] semi = new String[2][2];
    static public String[][] group_three = new String[1][32];
    static public final String[][] three = new String[1][2];
    static public String[][] group_final = new String[1][32];
    static public final String[][] final_game = new String[1][2];
    static public final String[] NAME = {"A", "B", "C", "D", "E", "F", "G", "H"};

    /**
     * Starts as 32 nulls and is replaced by R.array.team in the constructor.
     */
    static public String[] team = new String[32];

    /**
     * date holds distinct match days as dd/MM/yyyy in chronological order. day, month, hour and
     * min are parallel lists whose index i is the kick-off of match[i], for i from 0 to 47.
     */
    public static ArrayList<String> date = new ArrayList<>();
    public static ArrayList<Integer> hour = new ArrayList<>();
    public static ArrayList<Integer> min = new ArrayList<>();
    public static ArrayList<Integer> day = new ArrayList<>();
    public static ArrayList<Integer> month = new ArrayList<>();
    /**
     * GroupActivity reads row i of this list together with index i of day, month, hour and min, so
     * the two must describe the same match.
     */
    public static ArrayList<Games> notification_game = new ArrayList<>();



    public GameData(Context context) {
        String[] match = context.getResources().getStringArray(R.array.local);
        String[] rank = context.getResources().getStringArray(R.array.ranking);
        // Fills the three parallel ranking arrays. Each string needs at least three
        // comma-separated fields with an integer second field, so "name,7,pts" gives name, 7 and
        // "pts". Fewer than 32 strings, or a bad field, throws.
        for(int i = 0; i < ranking.length; i++)
        {
            ranking_name[i] = rank[i].split(",")[0];
            ranking[i] = Integer.parseInt(rank[i].split(",")[1]);
            ranking_point[i] = rank[i].split(",")[2];
        }
        ArrayList<DateTime> date_list = new ArrayList<>();
        // Only the first 48 entries, the group stage, are parsed for dates. Knock-out entries from
        // index 48 on are not. A repeated construction refills the lists instead of appending.
        day.clear(); month.clear(); hour.clear(); min.clear();
        for (int i = 0; i < 48; i++) {
            // Reads fixed positions: characters 4 to 13 are split on "/" with part 0 as the day
            // and part 1 as the month, and the last five characters are HH:MM. A string ending in
            // "16:00" gives hour 16 and min 0. The year comes from the code rather than the text,
            // and the time uses the default time zone.
            int match_length = match[i].length();
            int time_string_length = 5;
            day.add(Integer.parseInt(match[i].substring(4, 14).split("/")[0]));
            month.add(Integer.parseInt(match[i].substring(4, 14).split("/")[1]));
            hour.add(Integer.parseInt(match[i].substring(match_length - time_string_length, match_length).split(":")[0]));
            min.add(Integer.parseInt(match[i].substring(match_length - time_string_length, match_length).split(":")[1]));
            date_list.add(new DateTime(2018,month.get(i),day.get(i),hour.get(i),min.get(i)));
        }
        // Sorting before the dedupe keeps date chronological; three matches on one day add a
        // single entry.
        Collections.sort(date_list,ORDER);
        for(int i = 0; i < date_list.size(); i++)
        {
            String date_string = date_list.get(i).toString("dd/MM/yyyy");
            // contains also blocks duplicates on a later construction, because date itself is not
            // cleared.
            if(!date.contains(date_string))
                date.add(date_string);
        }

        // Names must follow the order of the index constants, since the group tables and the seed
        // rows both depend on it.
        team = context.getApplicationContext().getResources().getStringArray(R.array.team);


        String[] name = context.getApplicationContext().getResources().getStringArray(R.array.level);
        String[] eight_left = context.getApplicationContext().getResources().getStringArray(R.array.eight_left);
        String[] eight_right = context.getApplicationContext().getResources().getStringArray(R.array.eight_right);
        for(int i = 0; i < 8; i++)
        {
            eight[i][0] = eight_left[i];
            eight[i][1] = eight_right[i];
        }
        int j = 0;
        // j walks 0 to 31 across both loops, so group[i][k] = team[4*i + k]; for example, group C
        // column 2 is team[10], PER.
        for (int i = 0; i < 8; i++) {
            for (int k = 0; k < 4; k++) {
                group[i][k] = team[j];
                flag_id[i][k] = FLAG_TEAM[j];
                j++;
            }
        }
        // Move each group's key team flag to the first position
        for(int i = 0; i < 8; i++)
        {
            for(int k = 0; k < 4; k++)
            {
                // Group B starts as MAR, IRA, POR, ESP; POR at column 2 swaps with MAR, giving
                // POR, IRA, MAR, ESP. A key that is already first swaps with itself. group keeps
                // resource order, so after a swap group[i][k] and flag_id[i][k] can name different
                // teams.
                if(flag_id[i][k] == FLAG_TEAM[KEY[i]])
                {
                    int backup = flag_id[i][0];
                    flag_id[i][0] = flag_id[i][k];
                    flag_id[i][k] = backup;
                }
            }
        }



        String[] quad_left = context.getApplicationContext().getResources().getStringArray(R.array.quad_left);
        String[] quad_right = context.getApplicationContext().getResources().getStringArray(R.array.quad_right);
        for(int i = 0; i < 4; i++)
        {
            quad[i][0] = quad_left[i];
            quad[i][1] = quad_right[i];
        }
        j = 0;
        // Same row-major fill with eight names per row, so group_quad[1][0] is team[8]; the semi,
        // three and final grids below use 16 and 32 per row.
        for (int i = 0; i < 4; i++) {
            for (int k = 0; k < 8; k++) {
                group_quad[i][k] = team[j];
                j++;
            }
        }



        String[] semi_left = context.getApplicationContext().getResources().getStringArray(R.array.semi_left);
        String[] semi_right = context.getApplicationContext().getResources().getStringArray(R.array.semi_right);
        for(int i = 0; i < 2; i++)
        {
            semi[i][0] = semi_left[i];
            semi[i][1] = semi_right[i];
        }
        j = 0;
        for (int i = 0; i < 2; i++) {
            for (int k = 0; k < 16; k++) {
                group_semi[i][k] = team[j];
                j++;
            }
        }



        String[] three_left = context.getApplicationContext().getResources().getStringArray(R.array.three_left);
        String[] three_right = context.getApplicationContext().getResources().getStringArray(R.array.three_right);
        for(int i = 0; i < 1; i++)
        {
            three[i][0] = three_left[i];
            three[i][1] = three_right[i];
        }
        j = 0;
        for (int i = 0; i < 1; i++) {
            for (int k = 0; k < 32; k++) {
                group_three[i][k] = team[j];
                j++;
            }
        }


        String[] final_left = context.getApplicationContext().getResources().getStringArray(R.array.final_left);
        String[] final_right = context.getApplicationContext().getResources().getStringArray(R.array.final_right);
        for(int i = 0; i < 1; i++)
        {
            final_game[i][0] = final_left[i];
            final_game[i][1] = final_right[i];
        }
        j = 0;
        for (int i = 0; i < 1; i++) {
            for (int k = 0; k < 32; k++) {
                group_final[i][k] = team[j];
                j++;
            }
        }
        // The seed runs only when load(0,30) returns nothing, so changes to these calls or to the
        // resources do not reach a database that already has rows.
        DBGameManager crud = new DBGameManager(context);
        ArrayList<Games> test;
        test = crud.load(0,30);
        if(test.size() == 0) {
            // In group rows the third argument is the group number 0 to 7, the same number each
            // tab loads by, and both results start at -1. Each group's six rows pair its four
            // teams once each.
            crud.add(new Games(name[0], match[0], 0, RUS, ARA, -1, -1));
            crud.add(new Games(name[1], match[1], 0, EGI, URU, -1, -1));
            crud.add(new Games(name[2], match[2], 0, RUS, EGI, -1, -1));
            crud.add(new Games(name[3], match[3], 0, URU, ARA, -1, -1));
            crud.add(new Games(name[4], match[4], 0, URU, RUS, -1, -1));
            crud.add(new Games(name[5], match[5], 0, ARA, EGI, -1, -1));
            crud.add(new Games(name[6], match[6], 1, MAR, IRA, -1, -1));
            crud.add(new Games(name[7], match[7], 1, POR, ESP, -1, -1));
            crud.add(new Games(name[8], match[8], 1, POR, MAR, -1, -1));
            crud.add(new Games(name[9], match[9], 1, IRA, ESP, -1, -1));
            crud.add(new Games(name[10], match[10], 1, IRA, POR, -1, -1));
            crud.add(new Games(name[11], match[11], 1, ESP, MAR, -1, -1));
            crud.add(new Games(name[12], match[12], 2, FRA, AUS, -1, -1));
            crud.add(new Games(name[13], match[13], 2, PER, DIN, -1, -1));
            crud.add(new Games(name[14], match[14], 2, DIN, AUS, -1, -1));
            crud.add(new Games(name[15], match[15], 2, FRA, PER, -1, -1));
            crud.add(new Games(name[16], match[16], 2, DIN, FRA, -1, -1));
            crud.add(new Games(name[17], match[17], 2, AUS, PER, -1, -1));
            crud.add(new Games(name[18], match[18], 3, ARG, ISL, -1, -1));
            crud.add(new Games(name[19], match[19], 3, CRO, NIG, -1, -1));
            crud.add(new Games(name[20], match[20], 3, ARG, CRO, -1, -1));
            crud.add(new Games(name[21], match[21], 3, NIG, ISL, -1, -1));
            crud.add(new Games(name[22], match[22], 3, NIG, ARG, -1, -1));
            crud.add(new Games(name[23], match[23], 3, ISL, CRO, -1, -1));
            crud.add(new Games(name[24], match[24], 4, COS, SER, -1, -1));
            crud.add(new Games(name[25], match[25], 4, BRA, SUI, -1, -1));
            crud.add(new Games(name[26], match[26], 4, BRA, COS, -1, -1));
            crud.add(new Games(name[27], match[27], 4, SER, SUI, -1, -1));
            crud.add(new Games(name[28], match[28], 4, SER, BRA, -1, -1));
            crud.add(new Games(name[29], match[29], 4, SUI, COS, -1, -1));
            crud.add(new Games(name[30], match[30], 5, ALE, MEX, -1, -1));
            crud.add(new Games(name[31], match[31], 5, SUE, COR, -1, -1));
            crud.add(new Games(name[32], match[32], 5, COR, MEX, -1, -1));
            crud.add(new Games(name[33], match[33], 5, ALE, SUE, -1, -1));
            crud.add(new Games(name[34], match[34], 5, COR, ALE, -1, -1));
            crud.add(new Games(name[35], match[35], 5, MEX, SUE, -1, -1));
            crud.add(new Games(name[36], match[36], 6, BEL, PAN, -1, -1));
            crud.add(new Games(name[37], match[37], 6, TUN, ING, -1, -1));
            crud.add(new Games(name[38], match[38], 6, BEL, TUN, -1, -1));
            crud.add(new Games(name[39], match[39], 6, ING, PAN, -1, -1));
            crud.add(new Games(name[40], match[40], 6, ING, BEL, -1, -1));
            crud.add(new Games(name[41], match[41], 6, PAN, TUN, -1, -1));
            crud.add(new Games(name[42], match[42], 7, COL, JAP, -1, -1));
            crud.add(new Games(name[43], match[43], 7, POL, SEN, -1, -1));
            crud.add(new Games(name[44], match[44], 7, JAP, SEN, -1, -1));
            crud.add(new Games(name[45], match[45], 7, POL, COL, -1, -1));
            crud.add(new Games(name[46], match[46], 7, JAP, POL, -1, -1));
            crud.add(new Games(name[47], match[47], 7, SEN, COL, -1, -1));
            // Rows 48 to 63 store 0 for both teams and both results. Eight rows get phase 8, four
            // get 9, two get 10, and one each gets 11 and 12.
            crud.add(new Games(name[48], match[48], 8, 0, 0, 0, 0));
            crud.add(new Games(name[49], match[49], 8, 0, 0, 0, 0));
            crud.add(new Games(name[50], match[50], 8, 0, 0, 0, 0));
            crud.add(new Games(name[51], match[51], 8, 0, 0, 0, 0));
            crud.add(new Games(name[52], match[52], 8, 0, 0, 0, 0));
            crud.add(new Games(name[53], match[53], 8, 0, 0, 0, 0));
            crud.add(new Games(name[54], match[54], 8, 0, 0, 0, 0));
            crud.add(new Games(name[55], match[55], 8, 0, 0, 0, 0));
            crud.add(new Games(name[56], match[56], 9, 0, 0, 0, 0));
            crud.add(new Games(name[57], match[57], 9, 0, 0, 0, 0));
            crud.add(new Games(name[58], match[58], 9, 0, 0, 0, 0));
            crud.add(new Games(name[59], match[59], 9, 0, 0, 0, 0));
            crud.add(new Games(name[60], match[60], 10, 0, 0, 0, 0));
            crud.add(new Games(name[61], match[61], 10, 0, 0, 0, 0));
            crud.add(new Games(name[62], match[62], 11, 0, 0, 0, 0));
            crud.add(new Games(name[63], match[63], 12, 0, 0, 0, 0));
        }
        // This runs on every construction, whether or not seeding happened.
        notification_game = crud.load(0,48);
    }

}
