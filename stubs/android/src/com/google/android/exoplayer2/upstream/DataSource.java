// Stand-in for ExoPlayer's DataSource (old com.google.android.exoplayer2 API): not served here (only
// ExoPlayer 2.19 is, which no longer has the 2.4-era API the app calls).
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
