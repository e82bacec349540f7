package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start command's phone's gallery: two small pictures in its Pictures/Screenshots folder,
 * served as the phone's MediaStore serves them (authority "media"): rows of their columns
 * (_id, _data, mime_type, sizes, bucket, dates) for the picker's queries, and their files for
 * content://media/external/images/media/ID.
 */
public final class Gallery extends ContentProvider {

    private static final String BUCKET = "Screenshots";
    private static final int[] COLOURS = {Color.rgb(0x3F, 0x6F, 0xB5), Color.rgb(0xE0, 0x7B, 0x39)};
    private static final int WIDTH = 240, HEIGHT = 400;

    private static File[] pictures = new File[0];
    private static long added;

    /**
     * Writes the two pictures (PNG), sets the gallery up as the phone's MediaStore and lets the app
     * read it (the phone's photo and video permissions are granted).
     */
    static void put(Application app) throws IOException {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), BUCKET);
        if (!folder.isDirectory() && !folder.mkdirs()) throw new IOException("no folder " + folder);
        pictures = new File[COLOURS.length];
        for (int i = 0; i < COLOURS.length; i++) {
            pictures[i] = new File(folder, "Screenshot_" + (i + 1) + ".png");
            Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(COLOURS[i]);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(40);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("截图 " + (i + 1), WIDTH / 2f, HEIGHT / 2f, paint);
            try (OutputStream out = new FileOutputStream(pictures[i])) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        added = System.currentTimeMillis() / 1000;
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // the phone's user lets the app see them: its system prompt is not part of this phone
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** As the other query; a page of it where the arguments give a limit and an offset. */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal cancel) {
        String limit = args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
        if (limit == null && args != null && args.containsKey(ContentResolver.QUERY_ARG_LIMIT)) {
            limit = args.getInt(ContentResolver.QUERY_ARG_LIMIT) + " offset " + args.getInt(ContentResolver.QUERY_ARG_OFFSET, 0);
        }
        return rows(uri, projection, limit, args == null ? null : args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS));
    }

    /** The pictures; a page of them where the sort order ends in "limit N offset M". */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int at = sortOrder == null ? -1 : sortOrder.toLowerCase().indexOf("limit ");
        return rows(uri, projection, at < 0 ? null : sortOrder.substring(at + "limit ".length()), selectionArgs);
    }

    /**
     * The pictures, newest first, each with the columns asked for (all where none are named), the
     * page "N offset M" of them where one is given. Of the thumbnails (Glide asks them for
     * "kind = 1 AND image_id = ?"), the row of the picture whose id is the last argument: its
     * file is its own thumbnail.
     */
    private static Cursor rows(Uri uri, String[] projection, String page, String[] selectionArgs) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\s*(\\d+)(?:\\s+offset\\s+(\\d+))?.*").matcher(page == null ? "" : page);
        int limit = m.matches() ? Integer.parseInt(m.group(1)) : Integer.MAX_VALUE;
        int offset = m.matches() && m.group(2) != null ? Integer.parseInt(m.group(2)) : 0;
        String[] columns = projection != null ? projection : new String[] {
                MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.BUCKET_ID,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.MEDIA_TYPE};
        boolean thumbnails = uri.getPathSegments().contains("thumbnails");
        long only = !thumbnails ? idOf(uri)
                : selectionArgs == null || selectionArgs.length == 0 ? -1 : imageId(selectionArgs[selectionArgs.length - 1]);
        MatrixCursor cursor = new MatrixCursor(columns);
        int at = 0;
        for (int i = pictures.length - 1; i >= 0; i--) {
            if (only >= 0 && only != i + 1) continue;
            if (at++ < offset || cursor.getCount() >= limit) continue;
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) row[c] = value(columns[c], i);
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object value(String column, int i) {
        switch (column) {
            case MediaStore.MediaColumns._ID: return i + 1L;
            case MediaStore.MediaColumns.DATA: return pictures[i].getAbsolutePath();
            case MediaStore.MediaColumns.MIME_TYPE: return "image/png";
            case MediaStore.MediaColumns.WIDTH: return WIDTH;
            case MediaStore.MediaColumns.HEIGHT: return HEIGHT;
            case MediaStore.MediaColumns.DURATION: return 0L;
            case MediaStore.MediaColumns.ORIENTATION: return 0;
            case MediaStore.MediaColumns.SIZE: return pictures[i].length();
            case MediaStore.MediaColumns.DISPLAY_NAME: return pictures[i].getName();
            case MediaStore.MediaColumns.BUCKET_ID: return (long) BUCKET.hashCode();
            case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: return BUCKET;
            case MediaStore.MediaColumns.RELATIVE_PATH: return Environment.DIRECTORY_PICTURES + "/" + BUCKET + "/";
            case MediaStore.MediaColumns.DATE_ADDED:
            case MediaStore.MediaColumns.DATE_MODIFIED: return added + i;
            case MediaStore.Files.FileColumns.MEDIA_TYPE: return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            default: return column.toLowerCase().contains("count(") ? pictures.length : null;
        }
    }

    /** The picture's id in a content://media/.../ID link, else -1. */
    private static long idOf(Uri uri) {
        try {
            return ContentUris.parseId(uri);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** A thumbnail query's picture id, else 0 (no picture). */
    private static long imageId(String arg) {
        try {
            return Long.parseLong(arg);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        long id = idOf(uri);
        if (id < 1 || id > pictures.length) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(pictures[(int) id - 1], ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return idOf(uri) >= 1 ? "image/png" : null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
