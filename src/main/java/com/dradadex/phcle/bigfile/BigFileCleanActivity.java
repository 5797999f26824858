package com.dradadex.phcle.bigfile;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens and shows its name, the label in the manifest, in the action bar.
 */
public class BigFileCleanActivity extends AppCompatActivity {
}
