package com.dradadex.phcle.home.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens and shows its name, the label in the manifest, in the action bar.
 */
public class ClearGarbageActivity extends AppCompatActivity {
}
