// Stand-in for ExoPlayer's ExtractorMediaSource (old com.google.android.exoplayer2 API): not served here
// (only ExoPlayer 2.19 is, which no longer has the 2.4-era API the app calls). A media file at a Uri;
// nothing is loaded from it.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public class ExtractorMediaSource implements MediaSource {

    private final Uri uri;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
                                Handler eventHandler, EventListener eventListener) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /** Told of load errors in the library; this stand-in loads nothing. */
    public interface EventListener {
    }
}
