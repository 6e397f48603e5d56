package com.galdatro.drlivepatient.utility;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Helpers shared by the screens. Server dates are "yyyy-MM-dd HH:mm:ss" in UTC (chat) or start
 * with "yyyy-MM-dd" (plans, feedback); a value that does not parse is returned unchanged.
 */
public class CommonUtil {

    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final int LOCATION_REQUEST_CODE = 1101;

    /**
     * True when the text holds something, false for null or "".
     */
    public static boolean blankValidation(String value) {
        return value != null && !value.isEmpty();
    }

    public static boolean nullCheck(Collection collection) {
        return collection != null && !collection.isEmpty();
    }

    public static void showSnackBar(Context context, String message) {
        Snackbar.make(((Activity) context).findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    public static double getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Camera and media access for the image chooser. From Android 13 the media permissions
     * replace the storage ones.
     */
    public static List<String> getPermissionList() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return permissions;
    }

    /**
     * A gallery pick offered together with a camera capture. The camera writes to outputFileUri
     * and returns no data Uri, which is how the callers tell the two apart.
     */
    public static Intent getPickImageChooserIntent(Context context, Uri outputFileUri) {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (outputFileUri != null) {
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        Intent chooserIntent = Intent.createChooser(galleryIntent, "Select source");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{captureIntent});
        return chooserIntent;
    }

    /**
     * Writes an upright copy into dir when the photo's EXIF data says it is turned, and returns
     * its path. Otherwise, or when the file can't be read, the given path comes back.
     */
    public static String checkOrientation(String dir, String imagePath) {
        try {
            int orientation = new ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int degrees;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            } else {
                return imagePath;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            File file = new File(dir, "upright_" + new File(imagePath).getName());
            try (FileOutputStream out = new FileOutputStream(file)) {
                rotated.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return imagePath;
        }
    }

    /**
     * Turns a server UTC time "yyyy-MM-dd HH:mm:ss" into the device's time zone, same pattern.
     */
    public static String serverTimeCalculation(String serverTime) {
        SimpleDateFormat utcFormat = new SimpleDateFormat(SERVER_FORMAT, Locale.ENGLISH);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat localFormat = new SimpleDateFormat(SERVER_FORMAT, Locale.ENGLISH);
        try {
            return localFormat.format(utcFormat.parse(serverTime));
        } catch (ParseException e) {
            return serverTime;
        }
    }

    /**
     * date is "yyyy-MM-dd"; format names the output: MyAppConstants.DATE_FORMAT_YMD or
     * DATE_FORMAT_DMY.
     */
    public static String convertDate(String date, String format) {
        String pattern = MyAppConstants.DATE_FORMAT_DMY.equals(format) ? "dd-MM-yyyy" : "yyyy-MM-dd";
        return reformat(date, "yyyy-MM-dd", pattern);
    }

    /**
     * time is "HH:mm:ss"; format names the output: MyAppConstants.TIME_FORMAT_24 ("HH:mm") or
     * TIME_FORMAT_12 ("hh:mm a").
     */
    public static String convertTime(String time, String format) {
        String pattern = MyAppConstants.TIME_FORMAT_12.equals(format) ? "hh:mm a" : "HH:mm";
        return reformat(time, "HH:mm:ss", pattern);
    }

    public static String parseDateFormat(String date) {
        return reformat(date, "yyyy-MM-dd", "dd MMM yyyy");
    }

    public static String parseDateFormatNew(String date) {
        return reformat(date, "yyyy-MM-dd", "dd-MM-yyyy");
    }

    /**
     * The weekday name of a "yyyy-MM-dd" date.
     */
    public static String parseDateFormatDay(String date) {
        return reformat(date, "yyyy-MM-dd", "EEEE");
    }

    /**
     * The "hh:mm a" time 30 minutes after the given one: the earliest slot that may be booked for
     * today.
     */
    public static String timeCalculation(String time) {
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(time));
            calendar.add(Calendar.MINUTE, 30);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return time;
        }
    }

    private static String reformat(String value, String inPattern, String outPattern) {
        try {
            return new SimpleDateFormat(outPattern).format(new SimpleDateFormat(inPattern, Locale.ENGLISH).parse(value));
        } catch (ParseException e) {
            return value;
        }
    }

    /**
     * Opens the picture full screen in the given activity class, growing out of the tapped view.
     */
    public static void showLargeImage(Context context, Class<?> activityClass, ImageView imageView, String imageUrl) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("image_path", imageUrl);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(imageView, 0, 0, imageView.getWidth(), imageView.getHeight());
        ContextCompat.startActivity(context, intent, options.toBundle());
    }

    /**
     * True when location may be read and GPS is on. Without the location permission it asks for
     * it and answers false; the caller checks again on its next resume.
     */
    public static boolean checkGPS(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST_CODE);
            return false;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
