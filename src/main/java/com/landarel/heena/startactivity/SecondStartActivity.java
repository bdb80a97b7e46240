package com.landarel.heena.startactivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.landarel.heena.ui.activity.main.MainActivity;

/**
 * Step after FirstStartActivity: opens MainActivity, the hub, and leaves the back stack.
 */
public class SecondStartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

}
