package com.elletro.worldcup;

import java.util.ArrayList;

/**
 * Agrupa um level com a sua lista de times
 *
 */
public class GroupGame {
    /**
     * The constructor always replaces this empty list with its argument, keeping that list by
     * reference.
     */
    ArrayList<Team> teamList = new ArrayList<>();
    String level;

    /**
     * Construtor que guarda o level e a lista de times
     *
     * @param level: Level referente ao grupo.
     * @param teamList: Lista de times.
     */
    public GroupGame(String level, ArrayList<Team> teamList) {
        this.level = level;
        this.teamList = teamList;
    }
}
