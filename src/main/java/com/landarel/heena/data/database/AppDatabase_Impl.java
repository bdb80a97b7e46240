/*
 * Implements AppDatabase by declaring nine tables at schema version 1, building the SQLite open
 * helper, and creating each data access object the first time it is requested. createOpenHelper
 * attaches a RoomOpenHelper delegate whose callbacks create the tables in a new file, check the
 * file's schema against the expected columns and indexes on open, and start the invalidation
 * tracker. The tracker watches the same nine table names, so observers learn when any of those
 * tables is written. The table list is repeated in clearAllTables, createInvalidationTracker,
 * createAllTables, dropAllTables and onValidateSchema, and all five must change together when a
 * table is added or renamed.
 */
package com.landarel.heena.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set once by its getter; volatile lets later reads skip the
   * lock and still see a fully constructed object.
   */
  private volatile VideoHistoryDao _videoHistoryDao;

  private volatile SearchVideoHistoryDao _searchVideoHistoryDao;

  private volatile SearchMusicHistoryDao _searchMusicHistoryDao;

  private volatile HideVideoFolderFromScanDao _hideVideoFolderFromScanDao;

  private volatile HideMusicFolderFromScanDao _hideMusicFolderFromScanDao;

  private volatile PrivateFolderDao _privateFolderDao;

  private volatile PlayListMusicDao _playListMusicDao;

  private volatile MusicInPlayListDao _musicInPlayListDao;

  private volatile FavoriteMusicDao _favoriteMusicDao;

  /**
   * Empties all nine tables in one transaction, so either every delete is committed or none is. It
   * must run off the main thread, because assertNotMainThread throws there unless main-thread
   * queries were allowed.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // No foreign keys are declared between these tables, so the order of the deletes does not
      // matter.
      _db.execSQL("DELETE FROM `VideoHistory`");
      _db.execSQL("DELETE FROM `SearchVideoHistory`");
      _db.execSQL("DELETE FROM `SearchMusicHistory`");
      _db.execSQL("DELETE FROM `HideVideoFolderFromScan`");
      _db.execSQL("DELETE FROM `HideMusicFolderFromScan`");
      _db.execSQL("DELETE FROM `PrivateFolder`");
      _db.execSQL("DELETE FROM `PlayList`");
      _db.execSQL("DELETE FROM `MusicInPlayList`");
      _db.execSQL("DELETE FROM `FavoriteMusic`");
      // Without this mark, endTransaction rolls back every delete above.
      super.setTransactionSuccessful();
    } finally {
      // This runs even when a delete throws, so the transaction is always closed, and the
      // exception still propagates after the cleanup below.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file so that the VACUUM below
      // can shrink it; the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses to VACUUM inside a transaction, so the step is skipped when clearAllTables
      // was called inside an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Registers the nine tables with the tracker that tells observers, such as LiveData returned by
   * the DAOs, to refresh after a write. Both maps are empty because no full-text shadow tables and
   * no views are declared, and a table left off the name list would never trigger a refresh.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "VideoHistory","SearchVideoHistory","SearchMusicHistory","HideVideoFolderFromScan","HideMusicFolderFromScan","PrivateFolder","PlayList","MusicInPlayList","FavoriteMusic");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument 1 is the schema version. The two hash strings after the delegate are
    // what RoomOpenHelper checks against the identity hash stored in the file when an existing
    // database is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only when the database file is first created; IF NOT EXISTS keeps each statement
        // harmless if the table is already there. Every table has id as its autoincrement primary
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoHistory` (`duration` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `seen_duration` INTEGER NOT NULL, `video_id` INTEGER NOT NULL, `video_path` TEXT)");
        // The unique index allows at most one history row per video_id. What happens to a second
        // insert for the same video_id depends on the conflict clause of the insert that is used.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_VideoHistory_video_id` ON `VideoHistory` (`video_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchVideoHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_key_word` TEXT, `time_added` INTEGER NOT NULL)");
        // search_key_word may be NULL, and SQLite treats NULLs as distinct in a unique index, so
        // several NULL keywords can coexist while each non-null keyword appears only once.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SearchVideoHistory_search_key_word` ON `SearchVideoHistory` (`search_key_word`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchMusicHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_key_word` TEXT, `time_added` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SearchMusicHistory_search_key_word` ON `SearchMusicHistory` (`search_key_word`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HideVideoFolderFromScan` (`bucket_id` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT)");
        // Hidden folders are unique by path, not by bucket_id, so two rows may share a bucket_id
        // if their paths differ.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_HideVideoFolderFromScan_path` ON `HideVideoFolderFromScan` (`path`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HideMusicFolderFromScan` (`bucket_id` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_HideMusicFolderFromScan_path` ON `HideMusicFolderFromScan` (`path`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PrivateFolder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `private_path` TEXT)");
        // Only private_path is unique, so the same path may be paired with several private paths.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PrivateFolder_private_path` ON `PrivateFolder` (`private_path`)");
        // PlayList has no index besides its primary key, so two playlists may share a title.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlayList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_title` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MusicInPlayList` (`art_path` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `music_id` INTEGER NOT NULL, `path` TEXT, `playlist_id` INTEGER NOT NULL)");
        // The composite index lets a track path appear in many playlists but only once in each.
        // For example, rows (a.mp3, 3) and (a.mp3, 4) can both exist, but a second (a.mp3, 3)
        // cannot.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MusicInPlayList_path_playlist_id` ON `MusicInPlayList` (`path`, `playlist_id`)");
        // The 'My Favorites' default applies only when an insert leaves playlist_title out; an
        // insert that supplies NULL stores NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteMusic` (`art_path` TEXT, `playlist_title` TEXT DEFAULT 'My Favorites', `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `music_id` INTEGER NOT NULL, `path` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FavoriteMusic_path` ON `FavoriteMusic` (`path`)");
        // A bookkeeping table that holds the schema identity hash; INSERT OR REPLACE on the fixed
        // id keeps it at a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash is the same string passed first to RoomOpenHelper after the delegate, so
        // both must change together with the schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a6f2bb36559fb0d1763dcac678df97e4')");
      }

      // Drops every entity table and then tells the registered callbacks that data was destroyed.
      // Unlike clearAllTables, it removes the tables themselves, and it leaves room_master_table
      // in place.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `VideoHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchVideoHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchMusicHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `HideVideoFolderFromScan`");
        _db.execSQL("DROP TABLE IF EXISTS `HideMusicFolderFromScan`");
        _db.execSQL("DROP TABLE IF EXISTS `PrivateFolder`");
        _db.execSQL("DROP TABLE IF EXISTS `PlayList`");
        _db.execSQL("DROP TABLE IF EXISTS `MusicInPlayList`");
        _db.execSQL("DROP TABLE IF EXISTS `FavoriteMusic`");
        // mCallbacks may be null, so each callback loop is guarded, and the loop reads the size
        // only once.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so builder callbacks see the tables already in
      // place.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the open connection in mDatabase and sets up the invalidation tracker on it before
      // the builder callbacks run against the database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before a migration runs, removes the triggers used to keep full-text search tables in
      // sync.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: no views or full-text tables are declared, so nothing needs rebuilding after a
      // migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table found in the file with the schema the entities expect, in a fixed
      // order, and stops at the first mismatch, so the message names only one table even when
      // several differ. A failed result makes the open fail with the Expected and Found text,
      // which is where to look after an entity changes without a matching migration.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsVideoHistory = new HashMap<String, TableInfo.Column>(5);
        // The Column arguments are name, type affinity, not-null flag, primary key position and
        // default value. id has position 1 and every other column 0; for example, video_path is
        // nullable TEXT, so its flag is false.
        _columnsVideoHistory.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsVideoHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVideoHistory.put("seen_duration", new TableInfo.Column("seen_duration", "INTEGER", true, 0, null, 1));
        _columnsVideoHistory.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 0, null, 1));
        _columnsVideoHistory.put("video_path", new TableInfo.Column("video_path", "TEXT", false, 0, null, 1));
        // No foreign keys are expected, so a file whose table has any would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoHistory = new HashSet<TableInfo.Index>(1);
        // true marks the index as unique, so a non-unique index with the same name would not
        // match.
        _indicesVideoHistory.add(new TableInfo.Index("index_VideoHistory_video_id", true, Arrays.asList("video_id")));
        final TableInfo _infoVideoHistory = new TableInfo("VideoHistory", _columnsVideoHistory, _foreignKeysVideoHistory, _indicesVideoHistory);
        // Reads the table's actual columns, keys and indexes from the open file, for equals to
        // compare against the expected description.
        final TableInfo _existingVideoHistory = TableInfo.read(_db, "VideoHistory");
        if (! _infoVideoHistory.equals(_existingVideoHistory)) {
          // The message names the entity class mapped to the table, followed by both descriptions
          // side by side.
          return new RoomOpenHelper.ValidationResult(false, "VideoHistory(com.landarel.heena.data.database.VideoHistoryEntry).\n"
                  + " Expected:\n" + _infoVideoHistory + "\n"
                  + " Found:\n" + _existingVideoHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchVideoHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchVideoHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSearchVideoHistory.put("search_key_word", new TableInfo.Column("search_key_word", "TEXT", false, 0, null, 1));
        _columnsSearchVideoHistory.put("time_added", new TableInfo.Column("time_added", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchVideoHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchVideoHistory = new HashSet<TableInfo.Index>(1);
        _indicesSearchVideoHistory.add(new TableInfo.Index("index_SearchVideoHistory_search_key_word", true, Arrays.asList("search_key_word")));
        final TableInfo _infoSearchVideoHistory = new TableInfo("SearchVideoHistory", _columnsSearchVideoHistory, _foreignKeysSearchVideoHistory, _indicesSearchVideoHistory);
        final TableInfo _existingSearchVideoHistory = TableInfo.read(_db, "SearchVideoHistory");
        if (! _infoSearchVideoHistory.equals(_existingSearchVideoHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchVideoHistory(com.landarel.heena.data.database.SearchVideoHistoryEntry).\n"
                  + " Expected:\n" + _infoSearchVideoHistory + "\n"
                  + " Found:\n" + _existingSearchVideoHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchMusicHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchMusicHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSearchMusicHistory.put("search_key_word", new TableInfo.Column("search_key_word", "TEXT", false, 0, null, 1));
        _columnsSearchMusicHistory.put("time_added", new TableInfo.Column("time_added", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchMusicHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchMusicHistory = new HashSet<TableInfo.Index>(1);
        _indicesSearchMusicHistory.add(new TableInfo.Index("index_SearchMusicHistory_search_key_word", true, Arrays.asList("search_key_word")));
        final TableInfo _infoSearchMusicHistory = new TableInfo("SearchMusicHistory", _columnsSearchMusicHistory, _foreignKeysSearchMusicHistory, _indicesSearchMusicHistory);
        final TableInfo _existingSearchMusicHistory = TableInfo.read(_db, "SearchMusicHistory");
        if (! _infoSearchMusicHistory.equals(_existingSearchMusicHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchMusicHistory(com.landarel.heena.data.database.SearchMusicHistoryEntry).\n"
                  + " Expected:\n" + _infoSearchMusicHistory + "\n"
                  + " Found:\n" + _existingSearchMusicHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsHideVideoFolderFromScan = new HashMap<String, TableInfo.Column>(3);
        _columnsHideVideoFolderFromScan.put("bucket_id", new TableInfo.Column("bucket_id", "TEXT", false, 0, null, 1));
        _columnsHideVideoFolderFromScan.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHideVideoFolderFromScan.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHideVideoFolderFromScan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHideVideoFolderFromScan = new HashSet<TableInfo.Index>(1);
        _indicesHideVideoFolderFromScan.add(new TableInfo.Index("index_HideVideoFolderFromScan_path", true, Arrays.asList("path")));
        final TableInfo _infoHideVideoFolderFromScan = new TableInfo("HideVideoFolderFromScan", _columnsHideVideoFolderFromScan, _foreignKeysHideVideoFolderFromScan, _indicesHideVideoFolderFromScan);
        final TableInfo _existingHideVideoFolderFromScan = TableInfo.read(_db, "HideVideoFolderFromScan");
        if (! _infoHideVideoFolderFromScan.equals(_existingHideVideoFolderFromScan)) {
          return new RoomOpenHelper.ValidationResult(false, "HideVideoFolderFromScan(com.landarel.heena.data.database.HideVideoFolderFromScanEntry).\n"
                  + " Expected:\n" + _infoHideVideoFolderFromScan + "\n"
                  + " Found:\n" + _existingHideVideoFolderFromScan);
        }
        final HashMap<String, TableInfo.Column> _columnsHideMusicFolderFromScan = new HashMap<String, TableInfo.Column>(3);
        _columnsHideMusicFolderFromScan.put("bucket_id", new TableInfo.Column("bucket_id", "TEXT", false, 0, null, 1));
        _columnsHideMusicFolderFromScan.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHideMusicFolderFromScan.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHideMusicFolderFromScan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHideMusicFolderFromScan = new HashSet<TableInfo.Index>(1);
        _indicesHideMusicFolderFromScan.add(new TableInfo.Index("index_HideMusicFolderFromScan_path", true, Arrays.asList("path")));
        final TableInfo _infoHideMusicFolderFromScan = new TableInfo("HideMusicFolderFromScan", _columnsHideMusicFolderFromScan, _foreignKeysHideMusicFolderFromScan, _indicesHideMusicFolderFromScan);
        final TableInfo _existingHideMusicFolderFromScan = TableInfo.read(_db, "HideMusicFolderFromScan");
        if (! _infoHideMusicFolderFromScan.equals(_existingHideMusicFolderFromScan)) {
          return new RoomOpenHelper.ValidationResult(false, "HideMusicFolderFromScan(com.landarel.heena.data.database.HideMusicFolderFromScanEntry).\n"
                  + " Expected:\n" + _infoHideMusicFolderFromScan + "\n"
                  + " Found:\n" + _existingHideMusicFolderFromScan);
        }
        final HashMap<String, TableInfo.Column> _columnsPrivateFolder = new HashMap<String, TableInfo.Column>(3);
        _columnsPrivateFolder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPrivateFolder.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        _columnsPrivateFolder.put("private_path", new TableInfo.Column("private_path", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrivateFolder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrivateFolder = new HashSet<TableInfo.Index>(1);
        _indicesPrivateFolder.add(new TableInfo.Index("index_PrivateFolder_private_path", true, Arrays.asList("private_path")));
        final TableInfo _infoPrivateFolder = new TableInfo("PrivateFolder", _columnsPrivateFolder, _foreignKeysPrivateFolder, _indicesPrivateFolder);
        final TableInfo _existingPrivateFolder = TableInfo.read(_db, "PrivateFolder");
        if (! _infoPrivateFolder.equals(_existingPrivateFolder)) {
          return new RoomOpenHelper.ValidationResult(false, "PrivateFolder(com.landarel.heena.data.database.PrivateFolderEntry).\n"
                  + " Expected:\n" + _infoPrivateFolder + "\n"
                  + " Found:\n" + _existingPrivateFolder);
        }
        final HashMap<String, TableInfo.Column> _columnsPlayList = new HashMap<String, TableInfo.Column>(2);
        _columnsPlayList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPlayList.put("playlist_title", new TableInfo.Column("playlist_title", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayList = new HashSet<TableInfo.ForeignKey>(0);
        // An empty index set is expected, so any index added to PlayList must also be added here.
        final HashSet<TableInfo.Index> _indicesPlayList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayList = new TableInfo("PlayList", _columnsPlayList, _foreignKeysPlayList, _indicesPlayList);
        final TableInfo _existingPlayList = TableInfo.read(_db, "PlayList");
        if (! _infoPlayList.equals(_existingPlayList)) {
          // The PlayList table maps to PlayListMusicEntry, not to an entity named after the table.
          return new RoomOpenHelper.ValidationResult(false, "PlayList(com.landarel.heena.data.database.PlayListMusicEntry).\n"
                  + " Expected:\n" + _infoPlayList + "\n"
                  + " Found:\n" + _existingPlayList);
        }
        final HashMap<String, TableInfo.Column> _columnsMusicInPlayList = new HashMap<String, TableInfo.Column>(5);
        _columnsMusicInPlayList.put("art_path", new TableInfo.Column("art_path", "TEXT", false, 0, null, 1));
        _columnsMusicInPlayList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMusicInPlayList.put("music_id", new TableInfo.Column("music_id", "INTEGER", true, 0, null, 1));
        _columnsMusicInPlayList.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        _columnsMusicInPlayList.put("playlist_id", new TableInfo.Column("playlist_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMusicInPlayList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMusicInPlayList = new HashSet<TableInfo.Index>(1);
        // Index column order is part of the comparison, so the list must stay as path, then
        // playlist_id.
        _indicesMusicInPlayList.add(new TableInfo.Index("index_MusicInPlayList_path_playlist_id", true, Arrays.asList("path", "playlist_id")));
        final TableInfo _infoMusicInPlayList = new TableInfo("MusicInPlayList", _columnsMusicInPlayList, _foreignKeysMusicInPlayList, _indicesMusicInPlayList);
        final TableInfo _existingMusicInPlayList = TableInfo.read(_db, "MusicInPlayList");
        if (! _infoMusicInPlayList.equals(_existingMusicInPlayList)) {
          return new RoomOpenHelper.ValidationResult(false, "MusicInPlayList(com.landarel.heena.data.database.MusicInPlayListEntry).\n"
                  + " Expected:\n" + _infoMusicInPlayList + "\n"
                  + " Found:\n" + _existingMusicInPlayList);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteMusic = new HashMap<String, TableInfo.Column>(5);
        _columnsFavoriteMusic.put("art_path", new TableInfo.Column("art_path", "TEXT", false, 0, null, 1));
        // The expected default is the quoted SQL text, matching the DEFAULT clause given in
        // createAllTables.
        _columnsFavoriteMusic.put("playlist_title", new TableInfo.Column("playlist_title", "TEXT", false, 0, "'My Favorites'", 1));
        _columnsFavoriteMusic.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFavoriteMusic.put("music_id", new TableInfo.Column("music_id", "INTEGER", true, 0, null, 1));
        _columnsFavoriteMusic.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteMusic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteMusic = new HashSet<TableInfo.Index>(1);
        _indicesFavoriteMusic.add(new TableInfo.Index("index_FavoriteMusic_path", true, Arrays.asList("path")));
        final TableInfo _infoFavoriteMusic = new TableInfo("FavoriteMusic", _columnsFavoriteMusic, _foreignKeysFavoriteMusic, _indicesFavoriteMusic);
        final TableInfo _existingFavoriteMusic = TableInfo.read(_db, "FavoriteMusic");
        if (! _infoFavoriteMusic.equals(_existingFavoriteMusic)) {
          return new RoomOpenHelper.ValidationResult(false, "FavoriteMusic(com.landarel.heena.data.database.FavoriteMusicEntry).\n"
                  + " Expected:\n" + _infoFavoriteMusic + "\n"
                  + " Found:\n" + _existingFavoriteMusic);
        }
        // Reached only when all nine tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a6f2bb36559fb0d1763dcac678df97e4", "a9d0e43ae8a50500082261560dc4e54f");
    // Configures the helper with the builder's context and file name and with the RoomOpenHelper
    // callback above, which handles creation, migration and validation when the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so a factory set on the builder changes how the
    // file is opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Double-checked lazy creation: the volatile read returns an existing DAO without locking, and
   * the second check inside the lock stops two first callers from building two instances. Each DAO
   * is built with this database as its only argument.
   */
  @Override
  public VideoHistoryDao videoHistoryDao() {
    if (_videoHistoryDao != null) {
      return _videoHistoryDao;
    } else {
      synchronized(this) {
        if(_videoHistoryDao == null) {
          _videoHistoryDao = new VideoHistoryDao_Impl(this);
        }
        return _videoHistoryDao;
      }
    }
  }

  /**
   * Same lazy pattern as videoHistoryDao; the lock is this object, shared by all nine getters, so
   * first calls to different getters briefly wait on each other.
   */
  @Override
  public SearchVideoHistoryDao searchVideoHistoryDao() {
    if (_searchVideoHistoryDao != null) {
      return _searchVideoHistoryDao;
    } else {
      synchronized(this) {
        if(_searchVideoHistoryDao == null) {
          _searchVideoHistoryDao = new SearchVideoHistoryDao_Impl(this);
        }
        return _searchVideoHistoryDao;
      }
    }
  }

  @Override
  public SearchMusicHistoryDao searchMusicHistoryDao() {
    if (_searchMusicHistoryDao != null) {
      return _searchMusicHistoryDao;
    } else {
      synchronized(this) {
        if(_searchMusicHistoryDao == null) {
          _searchMusicHistoryDao = new SearchMusicHistoryDao_Impl(this);
        }
        return _searchMusicHistoryDao;
      }
    }
  }

  @Override
  public HideVideoFolderFromScanDao hideVideoFolderFromScanDao() {
    if (_hideVideoFolderFromScanDao != null) {
      return _hideVideoFolderFromScanDao;
    } else {
      synchronized(this) {
        if(_hideVideoFolderFromScanDao == null) {
          _hideVideoFolderFromScanDao = new HideVideoFolderFromScanDao_Impl(this);
        }
        return _hideVideoFolderFromScanDao;
      }
    }
  }

  @Override
  public HideMusicFolderFromScanDao hideMusicFolderFromScanDao() {
    if (_hideMusicFolderFromScanDao != null) {
      return _hideMusicFolderFromScanDao;
    } else {
      synchronized(this) {
        if(_hideMusicFolderFromScanDao == null) {
          _hideMusicFolderFromScanDao = new HideMusicFolderFromScanDao_Impl(this);
        }
        return _hideMusicFolderFromScanDao;
      }
    }
  }

  @Override
  public PrivateFolderDao privateFolderDao() {
    if (_privateFolderDao != null) {
      return _privateFolderDao;
    } else {
      synchronized(this) {
        if(_privateFolderDao == null) {
          _privateFolderDao = new PrivateFolderDao_Impl(this);
        }
        return _privateFolderDao;
      }
    }
  }

  @Override
  public PlayListMusicDao playListMusicDao() {
    if (_playListMusicDao != null) {
      return _playListMusicDao;
    } else {
      synchronized(this) {
        if(_playListMusicDao == null) {
          _playListMusicDao = new PlayListMusicDao_Impl(this);
        }
        return _playListMusicDao;
      }
    }
  }

  @Override
  public MusicInPlayListDao musicInPlayListDao() {
    if (_musicInPlayListDao != null) {
      return _musicInPlayListDao;
    } else {
      synchronized(this) {
        if(_musicInPlayListDao == null) {
          _musicInPlayListDao = new MusicInPlayListDao_Impl(this);
        }
        return _musicInPlayListDao;
      }
    }
  }

  /**
   * Same lazy pattern; once created, the same FavoriteMusicDao_Impl is returned for as long as
   * this database object lives.
   */
  @Override
  public FavoriteMusicDao favoriteMusicDao() {
    if (_favoriteMusicDao != null) {
      return _favoriteMusicDao;
    } else {
      synchronized(this) {
        if(_favoriteMusicDao == null) {
          _favoriteMusicDao = new FavoriteMusicDao_Impl(this);
        }
        return _favoriteMusicDao;
      }
    }
  }
}
