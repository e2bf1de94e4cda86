/*
 * Sets up change tracking for the database over its two tables, subtitles and downloads, with no
 * extra table mappings, since both maps passed are empty.
 */
package ir.veltebex.local.db;

import dao.DownloadDao;
import dao.SubtitleDao;

import room.InvalidationTracker;

import java.util.HashMap;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    private volatile DownloadDao _downloadDao;
    private volatile SubtitleDao _subtitleDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "subtitles", "downloads");
    }
}
