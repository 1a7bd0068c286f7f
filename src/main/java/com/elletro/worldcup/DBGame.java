/*
 * Defines the SQLite schema for the games table and the helper that creates it. onCreate builds
 * table_games with an autoincrement id plus level, fase, both team indices, both scores and local
 * text. onUpgrade drops the table and rebuilds it, so any version change discards every stored
 * game and score.
 */
package com.elletro.worldcup;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBGame extends SQLiteOpenHelper {

    //Database name and version are defined in DBGameManager
    public DBGame(Context context,String name, SQLiteDatabase.CursorFactory factory, int version) {
        // The factory argument is ignored and null is passed instead, so SQLite's default cursor
        // factory is used.
        super(context,name, null, version);
    }

    //Table name
    public static final String table = "table_games";
    //Column names
    public static final String GAME_ID = "id",
                                LEVEL = "level",
                                FASE = "fase",
                                TEAM_1 = "team_1",
                                TEAM_2 = "team_2",
                                RESULT_1 = "result_1",
                                RESULT_2 = "result_2",
                                LOCAL = "local";

    //Create table table_games
    @Override
    public void onCreate(SQLiteDatabase db){

        // These column names must match the strings DBGameManager spells out literally in its
        // ContentValues and queries.
        String CREATE_TABLE = "CREATE TABLE " + table
                +" (id integer primary key autoincrement, "
                +LEVEL + " TEXT, "
                +FASE + " INTEGER, "
                +TEAM_1 + " INTEGER, "
                +TEAM_2 + " INTEGER, "
                +RESULT_1 + " INTEGER, "
                +RESULT_2 + " INTEGER, "
                +LOCAL + " TEXT );";

        db.execSQL(CREATE_TABLE);
    }

    //Drop and recreate table table_games
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldV, int newV){
        String DELETE_TABLE = "DROP TABLE IF EXISTS "+ table;
        db.execSQL(DELETE_TABLE);
        // Rebuilding through onCreate leaves an empty table with the current schema.
        onCreate(db);
    }

}
