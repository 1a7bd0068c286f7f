/*
 * Shows the activity_team_group layout and nothing else; it keeps no state and wires no listeners.
 */
package com.elletro.worldcup;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class TeamGroupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_group);
    }
}
