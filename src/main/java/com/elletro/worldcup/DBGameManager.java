/*
 * Wraps every read and write of table_games. Each method opens a database through the shared
 * DBGame helper, runs one insert, query, update or delete, and closes it again, keeping the handle
 * in the db field. Games are written from the public fields of Games objects and read back into
 * new Games with their row id set. A score of -1 marks a game with no result entered, and update
 * and clearResult are how callers write it.
 */
package com.elletro.worldcup;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public class DBGameManager {

    private DBGame base;
    /**
     * Holds only the handle from the most recent call; every method below overwrites it and closes
     * it before returning.
     */
    private SQLiteDatabase db;

    public DBGameManager(Context context){
        // Every manager opens the same file, game06, at version 1; raising the version makes
        // DBGame.onUpgrade drop all games.
        base = new DBGame(context, "game06", null, 1);
    }

    //add tables
    public String add(Games game){

        db= base.getWritableDatabase(); //autoriza to write no database

        ContentValues values = new ContentValues();

        values.put("level" ,game.level);
        values.put("fase" ,game.fase);
        values.put("team_1" ,game.team_1);
        values.put("team_2" ,game.team_2);
        values.put("result_1" ,game.result_1);
        values.put("result_2" ,game.result_2);
        values.put("local" ,game.local);

        // insert returns the new row id, or -1 when the insert fails, which picks the message
        // returned below.
        long reg_affected = db.insert("table_games", null, values); //add

        db.close(); //closing


        if (reg_affected == -1){
            return "Erro ao inserir Json";
        } else {
            return "Json Inserido com sucesso";
        }
    }


    /**
     * Returns the rows at cursor positions s up to but not including count, in the order the
     * unsorted query yields them; for example load(0, 48) gives rows 0 through 47. The loop stops
     * only when the position equals count, so callers must pass s no greater than count and count
     * no larger than the row count. An empty table gives an empty list.
     */
    public ArrayList<Games> load(int s, int count){
        String[] columns = new String[]{
                "id",
                "level",
                "fase",
                "team_1",
                "team_2",
                "result_1",
                "result_2",
                "local"
        };

        db = base.getReadableDatabase();  //to read

        // Selects all columns of all rows with no filter or ordering; picking positions happens in
        // the loop below.
        Cursor cursor = db.query("table_games", columns,null,null,null,null,null,null);

        ArrayList<Games> list = new ArrayList<>();


        if(cursor.getCount() != 0){ //read rows from position s up to position count

            cursor.moveToPosition(s);

            while(cursor.getPosition() != count){

                int fase = cursor.getInt(cursor.getColumnIndex("fase"));
                int team_1 = cursor.getInt(cursor.getColumnIndex("team_1"));
                int team_2 = cursor.getInt(cursor.getColumnIndex("team_2"));
                int result_1 = cursor.getInt(cursor.getColumnIndex("result_1"));
                int result_2 = cursor.getInt(cursor.getColumnIndex("result_2"));
                String local = cursor.getString(cursor.getColumnIndex("local"));
                String level = cursor.getString(cursor.getColumnIndex("level"));
                // The Games constructor takes level and local first, then fase, both teams and
                // both scores; the id is set separately afterwards.
                Games game = new Games(level,local,fase,team_1,team_2,result_1,result_2);

                //new entry set
                game.setID(cursor.getInt(cursor.getColumnIndex("id")));


                list.add(game); //add to arraylist
                cursor.moveToNext();
            }
        }


        cursor.close();//fecha cursor
        db.close(); //fecha db

        return list;
    }


    /**
     * Returns every row whose fase equals f, scanning the whole table in query order and filtering
     * in Java. The result is empty when the table is empty or no row matches.
     */
    public ArrayList<Games> load(int f){
        String[] columns = new String[]{
                "id",
                "level",
                "fase",
                "team_1",
                "team_2",
                "result_1",
                "result_2",
                "local"
        };

        db = base.getReadableDatabase();  //to read

        Cursor cursor = db.query("table_games", columns,null,null,null,null,null,null);

        ArrayList<Games> list = new ArrayList<>();


        if(cursor.moveToFirst()) { //if the table has at least one row
            do {
                int fase_td = cursor.getInt(cursor.getColumnIndex("fase"));

                // Reads fase again instead of using fase_td; both hold the same value.
                if(cursor.getInt(cursor.getColumnIndex("fase"))== f){

                    int team_1 = cursor.getInt(cursor.getColumnIndex("team_1"));
                    int team_2 = cursor.getInt(cursor.getColumnIndex("team_2"));
                    int result_1 = cursor.getInt(cursor.getColumnIndex("result_1"));
                    int result_2 = cursor.getInt(cursor.getColumnIndex("result_2"));
                    String local = cursor.getString(cursor.getColumnIndex("local"));
                    String level = cursor.getString(cursor.getColumnIndex("level"));

                    Games game = new Games(level, local, fase_td, team_1, team_2, result_1, result_2);

                    //new entry set
                    game.setID(cursor.getInt(cursor.getColumnIndex("id")));


                    list.add(game); //add to arraylist


                }
            } while (cursor.moveToNext());
        }
            cursor.close();//fecha cursor
            db.close(); //fecha db

            return list;
    }

    /*
    Update method which updates points
     */

    public void update (int id, int val_1, int val_2){

        // Overwrites both scores of the row with this id; passing -1 for both, as the reset dialog
        // does, marks the game as having no result. An id with no row changes nothing.
        db = base.getWritableDatabase();

        String where = "id = "+ id;

        ContentValues values = new ContentValues();

        values.put("result_1", val_1);
        values.put("result_2", val_2);


        db.update("table_games", values, where, null);

        db.close();
    }

    /*
    Update method which cleans the box
     */

    public void clearResult(int id, String tableID,  int value) {

        // tableID is the column to set, such as result_1 or result_2, so one side's score can be
        // reset without touching the other.
        db = base.getWritableDatabase();

        String where = "id = "+ id;

        ContentValues values = new ContentValues();

        values.put(tableID, value);

        db.update("table_games", values, where, null);

        db.close();
    }

    /*
    Update methods for the left and right team of a game
     */

    public void updateEightLeft (int id, int team1){

        // Replaces only team_1, the left team, of the row with this id; team_2 and both scores
        // keep their values.
        db = base.getWritableDatabase();

        String where = "id = "+ id;

        ContentValues values = new ContentValues();

        values.put("team_1", team1);

        db.update("table_games", values, where, null);

        db.close();
    }

    public void updateEightRight (int id, int team2){

        // Same as updateEightLeft but for team_2, the right team; the new index is also logged.
        db = base.getWritableDatabase();

        String where = "id = "+ id;

        ContentValues values = new ContentValues();

        values.put("team_2", team2);
        Log.d("team2_sqlite: ", ""+team2);

        db.update("table_games", values, where, null);

        db.close();
    }

    /**
     * Delete
     */

    public void clear(){ //apaga todo o banco de dados
        // Deletes every row but keeps the table; with an autoincrement id, later inserts do not
        // reuse the deleted ids.
        db = base.getWritableDatabase();
        db.delete("table_games", null, null);
        db.close();
    }

    public void close(){
        // Closes the handle left by the last call, so some other method must have run first,
        // because db starts out null.
        db.close();
    }


}
