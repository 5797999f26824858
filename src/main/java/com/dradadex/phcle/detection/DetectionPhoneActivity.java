package com.dradadex.phcle.detection;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens and shows its name, the label in the manifest, in the action bar.
 */
public class DetectionPhoneActivity extends AppCompatActivity {
}
