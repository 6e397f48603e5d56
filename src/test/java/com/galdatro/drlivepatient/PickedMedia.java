/*
 * Feeds a file back to an activity as if the user picked it in a gallery or video picker started
 * for a result. answer registers MediaStore under the "media" authority and maps a content Uri
 * built from the file's path to that path. It gives the same Uri a duration in Robolectric's
 * metadata shadow and then delivers the Uri as the OK result of the picker the activity last
 * started. A query on the Uri then returns the path, and a metadata retriever reads the duration.
 */
package com.galdatro.drlivepatient;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The user's pick in the gallery or video picker the app started for a result: the file comes back as a
 * media store entry (content://media/...), whose DATA column is the file's path and whose length is
 * durationMillis, as the system's media store and decoder would tell it.
 */
final class PickedMedia {
    private PickedMedia() {}

    static void answer(Activity activity, File file, String durationMillis) {
        // The id comes from the path's hash, so picking the same file again gives the same Uri;
        // Math.abs keeps a minus sign out of the last segment.
        Uri uri = Uri.parse("content://media/external/file/" + Math.abs(file.getPath().hashCode()));
        // Set up on each call because each Robolectric test has a new application, whose resolver
        // would otherwise not know the authority.
        Robolectric.setupContentProvider(MediaStore.class, "media");
        MediaStore.paths.put(uri, file.getPath());
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(activity, uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, durationMillis);
        // The picker must have been started by an earlier tap; if none was, the assert fails with
        // a message instead of a NullPointerException on picker.intent.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker was started", picker);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Lets the app handle the result, such as querying the path and reading the duration,
        // before the caller checks anything.
        AppRun.settle(200);
    }

    public static class MediaStore extends ContentProvider {
        /**
         * Static and so shared by all calls and tests; the same Uri put again overwrites its path.
         */
        static final Map<Uri, String> paths = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // addRow needs one value per column, so a query must project exactly one column, the
            // path column; an unknown Uri gives an empty cursor.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (paths.containsKey(uri)) cursor.addRow(new Object[]{paths.get(uri)});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Type, insert, delete and update are not used by the picking flow, so they answer
            // null or zero.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
