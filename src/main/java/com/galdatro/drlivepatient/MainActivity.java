/*
 * A bare activity whose onCreate only sets activty_doctor_profile as its content; no views are
 * looked up or wired.
 */
package com.galdatro.drlivepatient;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

public class MainActivity extends AppCompatActivity {

    RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_doctor_profile);

    }
}
