package com.dradadex.phcle.member;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens and shows its name, the label in the manifest, in the action bar.
 */
public class CleanVipActivity extends AppCompatActivity {
}
