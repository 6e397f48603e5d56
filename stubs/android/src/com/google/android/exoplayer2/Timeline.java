// Stand-in for ExoPlayer's Timeline (old com.google.android.exoplayer2 API): not served here (only
// ExoPlayer 2.19 is, which no longer has the 2.4-era API the app calls). Only named by the app's listener;
// this stand-in never reports one.
package com.google.android.exoplayer2;

public class Timeline {
}
