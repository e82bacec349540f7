/*
 * Completes the downloads a Robolectric test's DownloadManager holds: finish walks the manager's
 * query of all downloads, fetches each unfinished one from its URL into its destination file,
 * records the outcome on the shadow request, and broadcasts ACTION_DOWNLOAD_COMPLETE with its id.
 * A test calls it after the app enqueues, and may call it again.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import org.robolectric.shadows.ShadowDownloadManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * The start command's phone's download manager (a test finishes its downloads itself): each
 * download that the app enqueues is fetched from its URL into its destination, reported successful
 * (or failed) in the manager's queries, and announced with ACTION_DOWNLOAD_COMPLETE and its id.
 */
final class Downloads {

    private Downloads() {
    }

    static void finish(Application app) {
        // With no server address, nothing is fetched and queued downloads keep their status.
        if (Server.address() == null) return;
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        try (Cursor queued = manager.query(new DownloadManager.Query())) {
            while (queued.moveToNext()) {
                int status = queued.getInt(queued.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // Skipping finished rows means a repeated call fetches only newly enqueued
                // downloads.
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) continue;
                long id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
                ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(id));
                Path to = Paths.get(request.getDestination().getPath());
                try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                    // The destination's folders may not exist yet; REPLACE_EXISTING lets a rerun
                    // overwrite an earlier file.
                    Files.createDirectories(to.getParent());
                    // Files.copy returns the bytes written, so the total size and bytes so far
                    // both report a complete download, such as 2048 of 2048.
                    request.setTotalSize(Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING));
                    request.setBytesSoFar(request.getTotalSize());
                    request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
                    System.out.println("[the phone downloaded " + request.getUri() + "]");
                } catch (IOException e) {
                    request.setStatus(DownloadManager.STATUS_FAILED);
                    System.out.println("[the phone's download of " + request.getUri() + " failed: " + e + "]");
                }
                // Sent on success and failure alike, and only to the app's own package, so the
                // app's receiver learns of the id either way.
                app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                        .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id).setPackage(app.getPackageName()));
            }
        }
    }
}
