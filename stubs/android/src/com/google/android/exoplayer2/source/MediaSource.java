// Stand-in for ExoPlayer's MediaSource (old com.google.android.exoplayer2 API): not served here (only
// ExoPlayer 2.19 is, which no longer has the 2.4-era API the app calls). The media a player is prepared
// with.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {

    Uri getUri();
}
