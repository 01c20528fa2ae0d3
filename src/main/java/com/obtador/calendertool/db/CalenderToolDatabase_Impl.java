/*
 * Implements the app's Room database. It builds the SQLite open helper whose delegate creates,
 * drops and checks eighteen tables at schema version 16, and it hands out one lazily built DAO per
 * accessor. On each open, Room's RoomOpenHelper compares the stored version and identity hash with
 * the values given here, then creates or migrates, runs onValidateSchema, and calls onOpen. The
 * same table names appear in five places that must stay in step: createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables. DAOs are cached in volatile
 * fields and created under the database's own monitor.
 */
package com.obtador.calendertool.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obtador.calendertool.db.dao.EntityMarkDownDao;
import com.obtador.calendertool.db.dao.EntityMarkDownDao_Impl;
import com.obtador.calendertool.db.dao.EntityPlanDao;
import com.obtador.calendertool.db.dao.EntityPlanDao_Impl;
import com.obtador.calendertool.db.dao.EntityWorkLogDao;
import com.obtador.calendertool.db.dao.EntityWorkLogDao_Impl;
import com.obtador.calendertool.db.dao.HLCSEntityDao;
import com.obtador.calendertool.db.dao.HLCSEntityDao_Impl;
import com.obtador.calendertool.db.dao.HolidayListBeanDao;
import com.obtador.calendertool.db.dao.HolidayListBeanDao_Impl;
import com.obtador.calendertool.db.dao.HourlyEntityDao;
import com.obtador.calendertool.db.dao.HourlyEntityDao_Impl;
import com.obtador.calendertool.db.dao.LHLEntityDao;
import com.obtador.calendertool.db.dao.LHLEntityDao_Impl;
import com.obtador.calendertool.db.dao.LSEntityDao;
import com.obtador.calendertool.db.dao.LSEntityDao_Impl;
import com.obtador.calendertool.db.dao.LSEntityV2Dao;
import com.obtador.calendertool.db.dao.LSEntityV2Dao_Impl;
import com.obtador.calendertool.db.dao.LSListEntityDao;
import com.obtador.calendertool.db.dao.LSListEntityDao_Impl;
import com.obtador.calendertool.db.dao.LSUrlEntityDao;
import com.obtador.calendertool.db.dao.LSUrlEntityDao_Impl;
import com.obtador.calendertool.db.dao.NewslistDao;
import com.obtador.calendertool.db.dao.NewslistDao_Impl;
import com.obtador.calendertool.db.dao.OilEntityDao;
import com.obtador.calendertool.db.dao.OilEntityDao_Impl;
import com.obtador.calendertool.db.dao.RubbishDao;
import com.obtador.calendertool.db.dao.RubbishDao_Impl;
import com.obtador.calendertool.db.dao.StarEntityDao;
import com.obtador.calendertool.db.dao.StarEntityDao_Impl;
import com.obtador.calendertool.db.dao.ToolsDao;
import com.obtador.calendertool.db.dao.ToolsDao_Impl;
import com.obtador.calendertool.db.dao.XZPDEntityDao;
import com.obtador.calendertool.db.dao.XZPDEntityDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's builder loads this class by appending _Impl to the abstract database class name, so the
 * class name must keep that form. The class supplies the open helper, the invalidation tracker and
 * the table reset, and it implements each abstract DAO accessor declared by CalenderToolDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CalenderToolDatabase_Impl extends CalenderToolDatabase {
  // Each DAO field holds the shared instance for its accessor and stays null until that accessor
  // is first called. The volatile modifier means a thread that reads a non-null value without
  // taking the lock also sees a fully constructed object.
  private volatile ToolsDao _toolsDao;

  private volatile StarEntityDao _starEntityDao;

  private volatile LHLEntityDao _lHLEntityDao;

  private volatile HLCSEntityDao _hLCSEntityDao;

  private volatile EntityPlanDao _entityPlanDao;

  private volatile XZPDEntityDao _xZPDEntityDao;

  private volatile LSEntityDao _lSEntityDao;

  private volatile LSEntityV2Dao _lSEntityV2Dao;

  private volatile LSListEntityDao _lSListEntityDao;

  private volatile LSUrlEntityDao _lSUrlEntityDao;

  private volatile OilEntityDao _oilEntityDao;

  private volatile EntityWorkLogDao _entityWorkLogDao;

  private volatile EntityMarkDownDao _entityMarkDownDao;

  private volatile HourlyEntityDao _hourlyEntityDao;

  private volatile HolidayListBeanDao _holidayListBeanDao;

  private volatile RubbishDao _rubbishDao;

  private volatile NewslistDao _newslistDao;

  // Room calls this once while the database object is being built. It wraps the schema logic in a
  // RoomOpenHelper callback and asks the configured factory for the real helper. No file is opened
  // here; that happens when a DAO or Room first asks for a readable or writable database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 16, which RoomOpenHelper compares with the version
    // stored in the file to choose between create, migrate or plain open. The two hash strings
    // passed after the delegate are the identity hash, which must equal the one written into
    // room_master_table below, and the older-style hash that Room accepts for files lacking a
    // master-table row.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
      // Runs for a brand-new file, and again right after dropAllTables when the builder allows
      // destructive migration. IF NOT EXISTS keeps a repeated run from failing on a table that is
      // already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each statement here must agree column for column with its expected TableInfo in
        // onValidateSchema. Here `_order` is nullable while `isAdd` is NOT NULL, and the
        // validation block below repeats exactly those flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ToolsBean` (`id` TEXT NOT NULL, `name` TEXT, `_order` INTEGER, `describe` TEXT, `isAdd` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StarBean` (`id` TEXT NOT NULL, `date` TEXT, `type` TEXT, `name` TEXT, `weekth` TEXT, `month` TEXT, `happyMagic` TEXT, `job` TEXT, `QFriend` TEXT, `color` TEXT, `datetime` TEXT, `health` TEXT, `love` TEXT, `work` TEXT, `money` TEXT, `number` TEXT, `summary` TEXT, `all` TEXT, `resultcode` TEXT, `error_code` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LHLBean` (`id` TEXT NOT NULL, `date` TEXT, `yangli` TEXT, `yinli` TEXT, `wuxing` TEXT, `chongsha` TEXT, `baiji` TEXT, `jishen` TEXT, `yi` TEXT, `xiongshen` TEXT, `ji` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `XZPDBean` (`id` TEXT NOT NULL, `men` TEXT, `women` TEXT, `zhishu` TEXT, `bizhong` TEXT, `xiangyue` TEXT, `tcdj` TEXT, `jieguo` TEXT, `lianai` TEXT, `zhuyi` TEXT, PRIMARY KEY(`id`))");
        // This table keys on `_id` rather than `id`. Its year, month and day columns are INTEGER
        // NOT NULL, so every row must carry all three values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LSBean` (`_id` TEXT NOT NULL, `title` TEXT, `pic` TEXT, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `des` TEXT, `lunar` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EntityAccount` (`id_` TEXT NOT NULL, `account_` TEXT, `password_` TEXT, `gender_` INTEGER NOT NULL, `vip_` INTEGER NOT NULL, `avator_` TEXT, `nick_name_` TEXT, `email_` TEXT, `remark_` TEXT, `status_` INTEGER NOT NULL, `create_at_` TEXT, `edit_at_` TEXT, `phone_` TEXT, `token_` TEXT, `sign_` TEXT, `anchor_` INTEGER NOT NULL, PRIMARY KEY(`id_`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OilBean` (`id` TEXT NOT NULL, `date` TEXT, `city` TEXT, `_92h` TEXT, `_95h` TEXT, `_98h` TEXT, `_0h` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EntityPlan` (`id_` TEXT NOT NULL, `account_id_` TEXT, `content_` TEXT, `date_` TEXT, `time_` TEXT, `create_at_` TEXT, `edit_at_` TEXT, `event_id_` INTEGER NOT NULL, `repeat_` INTEGER NOT NULL, `finish_` INTEGER NOT NULL, `sync_` INTEGER NOT NULL, `anchor_` INTEGER NOT NULL, PRIMARY KEY(`id_`))");
        // Three columns use REAL affinity and are NOT NULL. Changing any of them to INTEGER here
        // without changing the validation map would make every open fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EntityWorkLog` (`id_` TEXT NOT NULL, `account_id_` TEXT, `type_` INTEGER NOT NULL, `amount_` REAL NOT NULL, `unit_price_` REAL NOT NULL, `number_` REAL NOT NULL, `con_type_` TEXT, `time_` TEXT, `remark_` TEXT, `create_at_` TEXT, `edit_at_` TEXT, `sync_` INTEGER NOT NULL, `anchor_` INTEGER NOT NULL, PRIMARY KEY(`id_`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HLSCBean` (`id` TEXT NOT NULL, `date` TEXT, `yangli` TEXT, `hours` TEXT, `des` TEXT, `yi` TEXT, `ji` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EntityMarkDown` (`id_` TEXT NOT NULL, `account_id_` TEXT, `title` TEXT, `content` TEXT, `image` TEXT, `create_at_` TEXT, `edit_at_` TEXT, `sync_` INTEGER NOT NULL, `anchor_` INTEGER NOT NULL, PRIMARY KEY(`id_`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LSListBean` (`e_id` TEXT NOT NULL, `day` TEXT, `date` TEXT, `title` TEXT, PRIMARY KEY(`e_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LSBeanV2` (`e_id` TEXT NOT NULL, `title` TEXT, `pic` TEXT, `picNo` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`e_id`))");
        // This is the only table with a two-column primary key. A row is identified by the pair
        // (e_id, id), so the same id may repeat under different e_id values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LSPicUrlBean` (`e_id` TEXT NOT NULL, `id` TEXT NOT NULL, `pic_title` TEXT, `url` TEXT, PRIMARY KEY(`e_id`, `id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HourlyEntity` (`id` TEXT NOT NULL, `location` TEXT, `time` TEXT, `fxTime` TEXT, `temp` TEXT, `icon` TEXT, `text` TEXT, `wind360` TEXT, `windDir` TEXT, `windScale` TEXT, `windSpeed` TEXT, `humidity` TEXT, `precip` TEXT, `pop` TEXT, `pressure` TEXT, `cloud` TEXT, `dew` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Rubbish` (`name` TEXT NOT NULL, `type` INTEGER NOT NULL, `aipre` INTEGER NOT NULL, `explain` TEXT, `contain` TEXT, `tip` TEXT, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HolidayListBean` (`date` TEXT NOT NULL, `status` TEXT, PRIMARY KEY(`date`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Newslist` (`name` TEXT NOT NULL, `nameimg` TEXT, `day` TEXT, `yuanyin` TEXT, `shiju` TEXT, `jieshao` TEXT, `xishu` TEXT, `meishi` TEXT, `yiji` TEXT, PRIMARY KEY(`name`))");
        // The bookkeeping table Room reads on every open to check the identity hash. It is created
        // together with the app tables so a freshly created file passes that check at once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed row id keeps exactly one row. A rerun after a destructive
        // reset overwrites the stored hash instead of adding a second row. The hash written here
        // must equal the identity hash given to RoomOpenHelper, or the next open is rejected.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad228230b5ef0c938e8bff8955f56e29')");
      }

      // Used only by destructive migration, and followed by createAllTables. The master table is
      // not dropped; its single row is overwritten by the INSERT OR REPLACE in createAllTables. A
      // table created above but missing from this list would keep its old data and old shape
      // across the reset.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ToolsBean`");
        _db.execSQL("DROP TABLE IF EXISTS `StarBean`");
        _db.execSQL("DROP TABLE IF EXISTS `LHLBean`");
        _db.execSQL("DROP TABLE IF EXISTS `XZPDBean`");
        _db.execSQL("DROP TABLE IF EXISTS `LSBean`");
        _db.execSQL("DROP TABLE IF EXISTS `EntityAccount`");
        _db.execSQL("DROP TABLE IF EXISTS `OilBean`");
        _db.execSQL("DROP TABLE IF EXISTS `EntityPlan`");
        _db.execSQL("DROP TABLE IF EXISTS `EntityWorkLog`");
        _db.execSQL("DROP TABLE IF EXISTS `HLSCBean`");
        _db.execSQL("DROP TABLE IF EXISTS `EntityMarkDown`");
        _db.execSQL("DROP TABLE IF EXISTS `LSListBean`");
        _db.execSQL("DROP TABLE IF EXISTS `LSBeanV2`");
        _db.execSQL("DROP TABLE IF EXISTS `LSPicUrlBean`");
        _db.execSQL("DROP TABLE IF EXISTS `HourlyEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `Rubbish`");
        _db.execSQL("DROP TABLE IF EXISTS `HolidayListBean`");
        _db.execSQL("DROP TABLE IF EXISTS `Newslist`");
        // mCallbacks is null when the builder registered no callbacks. The index loop notifies
        // callbacks in registration order, and only after every drop has run, so each callback
        // sees an empty schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables and schema validation on a brand-new file. It forwards the
      // event to each registered callback, which can seed rows during the same open.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs after the identity check passes on every open.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored on the base class first so later queries and transactions use
        // it. Invalidation tracking is then set up before user callbacks run, so any writes a
        // callback makes in onOpen already reach observers.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration step, Room removes the sync triggers it keeps for full-text tables so
      // that migrations can alter tables freely. No table here is full-text, so onPostMigrate has
      // no triggers to restore.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes, in order: name, declared type, not-null flag, position in the primary
        // key (0 when the column is not part of it), default value (none here), and where the
        // definition came from. The map capacity, 5, equals this table's column count.
        final HashMap<String, TableInfo.Column> _columnsToolsBean = new HashMap<String, TableInfo.Column>(5);
        // `id` is the only key column, so its key position is 1. notNull is true to match `id`
        // TEXT NOT NULL in the CREATE statement.
        _columnsToolsBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolsBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // `_order` is declared INTEGER without NOT NULL, so notNull is false here. A file where
        // this column had been made NOT NULL would fail the comparison.
        _columnsToolsBean.put("_order", new TableInfo.Column("_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolsBean.put("describe", new TableInfo.Column("describe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // `isAdd` is INTEGER NOT NULL, so notNull is true. This is one of the two not-null columns
        // in the table, the other being the key.
        _columnsToolsBean.put("isAdd", new TableInfo.Column("isAdd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the CREATE statement declares no foreign key and no index.
        // The same holds for every table below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysToolsBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToolsBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToolsBean = new TableInfo("ToolsBean", _columnsToolsBean, _foreignKeysToolsBean, _indicesToolsBean);
        // Reads the table's current shape from the open file. A table missing from the file reads
        // back with no columns, so it fails the equals check below instead of throwing.
        final TableInfo _existingToolsBean = TableInfo.read(_db, "ToolsBean");
        // Equality covers the table name, every column, the foreign keys and the indices. For
        // columns it compares name, type affinity, not-null flag and key position, so for example
        // a TEXT column that became INTEGER, or a dropped NOT NULL, ends validation here.
        if (!_infoToolsBean.equals(_existingToolsBean)) {
          // The message gives the table name, then the entity class in parentheses, then both
          // schemas in full. A crash log therefore shows exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "ToolsBean(com.obtador.calendertool.db.entity.ToolsBean).\n"
                  + " Expected:\n" + _infoToolsBean + "\n"
                  + " Found:\n" + _existingToolsBean);
        }
        // Twenty columns, all TEXT except `error_code`. Only `id` and `error_code` are not-null,
        // matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsStarBean = new HashMap<String, TableInfo.Column>(20);
        _columnsStarBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStarBean.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStarBean.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStarBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStarBean.put("weekth", new TableInfo.Column("weekth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStarBean.put("month", new TableInfo.Column("month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStarBean.put("happyMagic", new TableInfo.Column("happyMagic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStarBean.put("job", new TableInfo.Column("job", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStarBean.put("QFriend", new TableInfo.Column("QFriend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStarBean.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStarBean.put("datetime", new TableInfo.Column("datetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStarBean.put("health", new TableInfo.Column("health", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStarBean.put("love", new TableInfo.Column("love", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStarBean.put("work", new TableInfo.Column("work", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStarBean.put("money", new TableInfo.Column("money", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStarBean.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStarBean.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStarBean.put("all", new TableInfo.Column("all", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStarBean.put("resultcode", new TableInfo.Column("resultcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // `error_code` is the one INTEGER column in this table and the only not-null column
        // besides the key.
        _columnsStarBean.put("error_code", new TableInfo.Column("error_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStarBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStarBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStarBean = new TableInfo("StarBean", _columnsStarBean, _foreignKeysStarBean, _indicesStarBean);
        final TableInfo _existingStarBean = TableInfo.read(_db, "StarBean");
        if (!_infoStarBean.equals(_existingStarBean)) {
          // The entity class named in this message sits in a different package from the one in the
          // ToolsBean message. The class name is part of the text only, not of the comparison.
          return new RoomOpenHelper.ValidationResult(false, "StarBean(com.obtador.calendertool.net.bean.StarBean).\n"
                  + " Expected:\n" + _infoStarBean + "\n"
                  + " Found:\n" + _existingStarBean);
        }
        // Eleven TEXT columns. Only the key `id` is not-null, so every other column may be null in
        // stored rows.
        final HashMap<String, TableInfo.Column> _columnsLHLBean = new HashMap<String, TableInfo.Column>(11);
        _columnsLHLBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLHLBean.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLHLBean.put("yangli", new TableInfo.Column("yangli", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLHLBean.put("yinli", new TableInfo.Column("yinli", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLHLBean.put("wuxing", new TableInfo.Column("wuxing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLHLBean.put("chongsha", new TableInfo.Column("chongsha", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLHLBean.put("baiji", new TableInfo.Column("baiji", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLHLBean.put("jishen", new TableInfo.Column("jishen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLHLBean.put("yi", new TableInfo.Column("yi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLHLBean.put("xiongshen", new TableInfo.Column("xiongshen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLHLBean.put("ji", new TableInfo.Column("ji", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLHLBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLHLBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLHLBean = new TableInfo("LHLBean", _columnsLHLBean, _foreignKeysLHLBean, _indicesLHLBean);
        final TableInfo _existingLHLBean = TableInfo.read(_db, "LHLBean");
        if (!_infoLHLBean.equals(_existingLHLBean)) {
          return new RoomOpenHelper.ValidationResult(false, "LHLBean(com.obtador.calendertool.net.bean.LHLBean).\n"
                  + " Expected:\n" + _infoLHLBean + "\n"
                  + " Found:\n" + _existingLHLBean);
        }
        // Ten TEXT columns, with `id` as the sole not-null key, so the map capacity is 10.
        final HashMap<String, TableInfo.Column> _columnsXZPDBean = new HashMap<String, TableInfo.Column>(10);
        _columnsXZPDBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXZPDBean.put("men", new TableInfo.Column("men", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXZPDBean.put("women", new TableInfo.Column("women", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXZPDBean.put("zhishu", new TableInfo.Column("zhishu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXZPDBean.put("bizhong", new TableInfo.Column("bizhong", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXZPDBean.put("xiangyue", new TableInfo.Column("xiangyue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXZPDBean.put("tcdj", new TableInfo.Column("tcdj", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXZPDBean.put("jieguo", new TableInfo.Column("jieguo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXZPDBean.put("lianai", new TableInfo.Column("lianai", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXZPDBean.put("zhuyi", new TableInfo.Column("zhuyi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysXZPDBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesXZPDBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoXZPDBean = new TableInfo("XZPDBean", _columnsXZPDBean, _foreignKeysXZPDBean, _indicesXZPDBean);
        final TableInfo _existingXZPDBean = TableInfo.read(_db, "XZPDBean");
        if (!_infoXZPDBean.equals(_existingXZPDBean)) {
          return new RoomOpenHelper.ValidationResult(false, "XZPDBean(com.obtador.calendertool.net.bean.XZPDBean).\n"
                  + " Expected:\n" + _infoXZPDBean + "\n"
                  + " Found:\n" + _existingXZPDBean);
        }
        // The key column here is `_id`, key position 1. year, month and day are INTEGER and
        // not-null, so they are the only non-key columns that can fail on a missing NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsLSBean = new HashMap<String, TableInfo.Column>(8);
        _columnsLSBean.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLSBean.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLSBean.put("pic", new TableInfo.Column("pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // year, month and day must stay INTEGER; a file storing any of them as TEXT would mismatch
        // on affinity.
        _columnsLSBean.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLSBean.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLSBean.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLSBean.put("des", new TableInfo.Column("des", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLSBean.put("lunar", new TableInfo.Column("lunar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLSBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLSBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLSBean = new TableInfo("LSBean", _columnsLSBean, _foreignKeysLSBean, _indicesLSBean);
        final TableInfo _existingLSBean = TableInfo.read(_db, "LSBean");
        if (!_infoLSBean.equals(_existingLSBean)) {
          return new RoomOpenHelper.ValidationResult(false, "LSBean(com.obtador.calendertool.net.bean.LSBean).\n"
                  + " Expected:\n" + _infoLSBean + "\n"
                  + " Found:\n" + _existingLSBean);
        }
        // Sixteen columns keyed by `id_`. Four INTEGER columns are not-null: gender_, vip_,
        // status_ and anchor_. Every TEXT column other than the key may be null.
        final HashMap<String, TableInfo.Column> _columnsEntityAccount = new HashMap<String, TableInfo.Column>(16);
        _columnsEntityAccount.put("id_", new TableInfo.Column("id_", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityAccount.put("account_", new TableInfo.Column("account_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityAccount.put("password_", new TableInfo.Column("password_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityAccount.put("gender_", new TableInfo.Column("gender_", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityAccount.put("vip_", new TableInfo.Column("vip_", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityAccount.put("avator_", new TableInfo.Column("avator_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityAccount.put("nick_name_", new TableInfo.Column("nick_name_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityAccount.put("email_", new TableInfo.Column("email_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityAccount.put("remark_", new TableInfo.Column("remark_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityAccount.put("status_", new TableInfo.Column("status_", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityAccount.put("create_at_", new TableInfo.Column("create_at_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityAccount.put("edit_at_", new TableInfo.Column("edit_at_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityAccount.put("phone_", new TableInfo.Column("phone_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityAccount.put("token_", new TableInfo.Column("token_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityAccount.put("sign_", new TableInfo.Column("sign_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // anchor_ appears as INTEGER NOT NULL here and in the EntityPlan, EntityWorkLog and
        // EntityMarkDown maps. Each map must be edited on its own if that column changes.
        _columnsEntityAccount.put("anchor_", new TableInfo.Column("anchor_", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntityAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntityAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntityAccount = new TableInfo("EntityAccount", _columnsEntityAccount, _foreignKeysEntityAccount, _indicesEntityAccount);
        final TableInfo _existingEntityAccount = TableInfo.read(_db, "EntityAccount");
        if (!_infoEntityAccount.equals(_existingEntityAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "EntityAccount(com.obtador.calendertool.db.entity.EntityAccount).\n"
                  + " Expected:\n" + _infoEntityAccount + "\n"
                  + " Found:\n" + _existingEntityAccount);
        }
        // Seven TEXT columns keyed by `id`. The underscore-prefixed column names are matched
        // exactly as written in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsOilBean = new HashMap<String, TableInfo.Column>(7);
        _columnsOilBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOilBean.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOilBean.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOilBean.put("_92h", new TableInfo.Column("_92h", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOilBean.put("_95h", new TableInfo.Column("_95h", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOilBean.put("_98h", new TableInfo.Column("_98h", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOilBean.put("_0h", new TableInfo.Column("_0h", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOilBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOilBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOilBean = new TableInfo("OilBean", _columnsOilBean, _foreignKeysOilBean, _indicesOilBean);
        final TableInfo _existingOilBean = TableInfo.read(_db, "OilBean");
        if (!_infoOilBean.equals(_existingOilBean)) {
          return new RoomOpenHelper.ValidationResult(false, "OilBean(com.obtador.calendertool.net.bean.OilBean).\n"
                  + " Expected:\n" + _infoOilBean + "\n"
                  + " Found:\n" + _existingOilBean);
        }
        // Twelve columns. The five INTEGER columns event_id_, repeat_, finish_, sync_ and anchor_
        // are all not-null, while the TEXT columns other than `id_` are nullable.
        final HashMap<String, TableInfo.Column> _columnsEntityPlan = new HashMap<String, TableInfo.Column>(12);
        _columnsEntityPlan.put("id_", new TableInfo.Column("id_", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityPlan.put("account_id_", new TableInfo.Column("account_id_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityPlan.put("content_", new TableInfo.Column("content_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityPlan.put("date_", new TableInfo.Column("date_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityPlan.put("time_", new TableInfo.Column("time_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityPlan.put("create_at_", new TableInfo.Column("create_at_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityPlan.put("edit_at_", new TableInfo.Column("edit_at_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityPlan.put("event_id_", new TableInfo.Column("event_id_", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityPlan.put("repeat_", new TableInfo.Column("repeat_", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityPlan.put("finish_", new TableInfo.Column("finish_", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityPlan.put("sync_", new TableInfo.Column("sync_", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityPlan.put("anchor_", new TableInfo.Column("anchor_", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntityPlan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntityPlan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntityPlan = new TableInfo("EntityPlan", _columnsEntityPlan, _foreignKeysEntityPlan, _indicesEntityPlan);
        final TableInfo _existingEntityPlan = TableInfo.read(_db, "EntityPlan");
        if (!_infoEntityPlan.equals(_existingEntityPlan)) {
          return new RoomOpenHelper.ValidationResult(false, "EntityPlan(com.obtador.calendertool.db.entity.EntityPlan).\n"
                  + " Expected:\n" + _infoEntityPlan + "\n"
                  + " Found:\n" + _existingEntityPlan);
        }
        // Thirteen columns keyed by `id_`, including three REAL not-null columns. Together with
        // the INTEGER columns type_, sync_ and anchor_, six non-key columns must hold a value in
        // every row.
        final HashMap<String, TableInfo.Column> _columnsEntityWorkLog = new HashMap<String, TableInfo.Column>(13);
        _columnsEntityWorkLog.put("id_", new TableInfo.Column("id_", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityWorkLog.put("account_id_", new TableInfo.Column("account_id_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityWorkLog.put("type_", new TableInfo.Column("type_", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL gives floating-point affinity. Altering amount_, unit_price_ or number_ to INTEGER
        // in the file would fail this comparison even though SQLite would still accept the values.
        _columnsEntityWorkLog.put("amount_", new TableInfo.Column("amount_", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityWorkLog.put("unit_price_", new TableInfo.Column("unit_price_", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityWorkLog.put("number_", new TableInfo.Column("number_", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityWorkLog.put("con_type_", new TableInfo.Column("con_type_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityWorkLog.put("time_", new TableInfo.Column("time_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityWorkLog.put("remark_", new TableInfo.Column("remark_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityWorkLog.put("create_at_", new TableInfo.Column("create_at_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityWorkLog.put("edit_at_", new TableInfo.Column("edit_at_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityWorkLog.put("sync_", new TableInfo.Column("sync_", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityWorkLog.put("anchor_", new TableInfo.Column("anchor_", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntityWorkLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntityWorkLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntityWorkLog = new TableInfo("EntityWorkLog", _columnsEntityWorkLog, _foreignKeysEntityWorkLog, _indicesEntityWorkLog);
        final TableInfo _existingEntityWorkLog = TableInfo.read(_db, "EntityWorkLog");
        if (!_infoEntityWorkLog.equals(_existingEntityWorkLog)) {
          return new RoomOpenHelper.ValidationResult(false, "EntityWorkLog(com.obtador.calendertool.db.entity.EntityWorkLog).\n"
                  + " Expected:\n" + _infoEntityWorkLog + "\n"
                  + " Found:\n" + _existingEntityWorkLog);
        }
        // Seven TEXT columns keyed by `id`. The table name used for validation is exactly
        // "HLSCBean", as in the CREATE and DROP statements.
        final HashMap<String, TableInfo.Column> _columnsHLSCBean = new HashMap<String, TableInfo.Column>(7);
        _columnsHLSCBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHLSCBean.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHLSCBean.put("yangli", new TableInfo.Column("yangli", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHLSCBean.put("hours", new TableInfo.Column("hours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHLSCBean.put("des", new TableInfo.Column("des", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHLSCBean.put("yi", new TableInfo.Column("yi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHLSCBean.put("ji", new TableInfo.Column("ji", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHLSCBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHLSCBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHLSCBean = new TableInfo("HLSCBean", _columnsHLSCBean, _foreignKeysHLSCBean, _indicesHLSCBean);
        final TableInfo _existingHLSCBean = TableInfo.read(_db, "HLSCBean");
        if (!_infoHLSCBean.equals(_existingHLSCBean)) {
          return new RoomOpenHelper.ValidationResult(false, "HLSCBean(com.obtador.calendertool.net.bean.HLSCBean).\n"
                  + " Expected:\n" + _infoHLSCBean + "\n"
                  + " Found:\n" + _existingHLSCBean);
        }
        // Nine columns keyed by `id_`. sync_ and anchor_ are the only non-key not-null columns,
        // the same pair that EntityPlan and EntityWorkLog carry.
        final HashMap<String, TableInfo.Column> _columnsEntityMarkDown = new HashMap<String, TableInfo.Column>(9);
        _columnsEntityMarkDown.put("id_", new TableInfo.Column("id_", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityMarkDown.put("account_id_", new TableInfo.Column("account_id_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityMarkDown.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityMarkDown.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityMarkDown.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityMarkDown.put("create_at_", new TableInfo.Column("create_at_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityMarkDown.put("edit_at_", new TableInfo.Column("edit_at_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityMarkDown.put("sync_", new TableInfo.Column("sync_", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityMarkDown.put("anchor_", new TableInfo.Column("anchor_", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntityMarkDown = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntityMarkDown = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntityMarkDown = new TableInfo("EntityMarkDown", _columnsEntityMarkDown, _foreignKeysEntityMarkDown, _indicesEntityMarkDown);
        final TableInfo _existingEntityMarkDown = TableInfo.read(_db, "EntityMarkDown");
        if (!_infoEntityMarkDown.equals(_existingEntityMarkDown)) {
          return new RoomOpenHelper.ValidationResult(false, "EntityMarkDown(com.obtador.calendertool.db.entity.EntityMarkDown).\n"
                  + " Expected:\n" + _infoEntityMarkDown + "\n"
                  + " Found:\n" + _existingEntityMarkDown);
        }
        // Four TEXT columns keyed by `e_id`. The capacity of 4 is the full column count.
        final HashMap<String, TableInfo.Column> _columnsLSListBean = new HashMap<String, TableInfo.Column>(4);
        _columnsLSListBean.put("e_id", new TableInfo.Column("e_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLSListBean.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLSListBean.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLSListBean.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLSListBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLSListBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLSListBean = new TableInfo("LSListBean", _columnsLSListBean, _foreignKeysLSListBean, _indicesLSListBean);
        final TableInfo _existingLSListBean = TableInfo.read(_db, "LSListBean");
        if (!_infoLSListBean.equals(_existingLSListBean)) {
          return new RoomOpenHelper.ValidationResult(false, "LSListBean(com.obtador.calendertool.net.bean.LSListBean).\n"
                  + " Expected:\n" + _infoLSListBean + "\n"
                  + " Found:\n" + _existingLSListBean);
        }
        // Five columns keyed by `e_id`. picNo is the only INTEGER column and is not-null.
        final HashMap<String, TableInfo.Column> _columnsLSBeanV2 = new HashMap<String, TableInfo.Column>(5);
        _columnsLSBeanV2.put("e_id", new TableInfo.Column("e_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLSBeanV2.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLSBeanV2.put("pic", new TableInfo.Column("pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLSBeanV2.put("picNo", new TableInfo.Column("picNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLSBeanV2.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLSBeanV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLSBeanV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLSBeanV2 = new TableInfo("LSBeanV2", _columnsLSBeanV2, _foreignKeysLSBeanV2, _indicesLSBeanV2);
        final TableInfo _existingLSBeanV2 = TableInfo.read(_db, "LSBeanV2");
        if (!_infoLSBeanV2.equals(_existingLSBeanV2)) {
          return new RoomOpenHelper.ValidationResult(false, "LSBeanV2(com.obtador.calendertool.net.bean.LSBeanV2).\n"
                  + " Expected:\n" + _infoLSBeanV2 + "\n"
                  + " Found:\n" + _existingLSBeanV2);
        }
        // Two key columns: positions 1 and 2 must follow the order in PRIMARY KEY(`e_id`, `id`).
        final HashMap<String, TableInfo.Column> _columnsLSPicUrlBean = new HashMap<String, TableInfo.Column>(4);
        _columnsLSPicUrlBean.put("e_id", new TableInfo.Column("e_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // `id` is the second key column. Reversing the key order either here or in the CREATE
        // statement would make the positions differ and fail validation, even with identical
        // columns.
        _columnsLSPicUrlBean.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLSPicUrlBean.put("pic_title", new TableInfo.Column("pic_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLSPicUrlBean.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLSPicUrlBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLSPicUrlBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLSPicUrlBean = new TableInfo("LSPicUrlBean", _columnsLSPicUrlBean, _foreignKeysLSPicUrlBean, _indicesLSPicUrlBean);
        final TableInfo _existingLSPicUrlBean = TableInfo.read(_db, "LSPicUrlBean");
        if (!_infoLSPicUrlBean.equals(_existingLSPicUrlBean)) {
          return new RoomOpenHelper.ValidationResult(false, "LSPicUrlBean(com.obtador.calendertool.net.bean.LSPicUrlBean).\n"
                  + " Expected:\n" + _infoLSPicUrlBean + "\n"
                  + " Found:\n" + _existingLSPicUrlBean);
        }
        // Seventeen columns, all TEXT, with only `id` not-null. The capacity of 17 matches the
        // number of put calls below.
        final HashMap<String, TableInfo.Column> _columnsHourlyEntity = new HashMap<String, TableInfo.Column>(17);
        _columnsHourlyEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyEntity.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyEntity.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyEntity.put("fxTime", new TableInfo.Column("fxTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyEntity.put("temp", new TableInfo.Column("temp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyEntity.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyEntity.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyEntity.put("wind360", new TableInfo.Column("wind360", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyEntity.put("windDir", new TableInfo.Column("windDir", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyEntity.put("windScale", new TableInfo.Column("windScale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyEntity.put("windSpeed", new TableInfo.Column("windSpeed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyEntity.put("humidity", new TableInfo.Column("humidity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyEntity.put("precip", new TableInfo.Column("precip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyEntity.put("pop", new TableInfo.Column("pop", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyEntity.put("pressure", new TableInfo.Column("pressure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyEntity.put("cloud", new TableInfo.Column("cloud", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHourlyEntity.put("dew", new TableInfo.Column("dew", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHourlyEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHourlyEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHourlyEntity = new TableInfo("HourlyEntity", _columnsHourlyEntity, _foreignKeysHourlyEntity, _indicesHourlyEntity);
        final TableInfo _existingHourlyEntity = TableInfo.read(_db, "HourlyEntity");
        if (!_infoHourlyEntity.equals(_existingHourlyEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "HourlyEntity(com.obtador.calendertool.db.entity.HourlyEntity).\n"
                  + " Expected:\n" + _infoHourlyEntity + "\n"
                  + " Found:\n" + _existingHourlyEntity);
        }
        // Keyed by `name` rather than an id column. `type` and `aipre` are INTEGER not-null, while
        // explain, contain and tip may be null.
        final HashMap<String, TableInfo.Column> _columnsRubbish = new HashMap<String, TableInfo.Column>(6);
        _columnsRubbish.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRubbish.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRubbish.put("aipre", new TableInfo.Column("aipre", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRubbish.put("explain", new TableInfo.Column("explain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRubbish.put("contain", new TableInfo.Column("contain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRubbish.put("tip", new TableInfo.Column("tip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRubbish = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRubbish = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRubbish = new TableInfo("Rubbish", _columnsRubbish, _foreignKeysRubbish, _indicesRubbish);
        final TableInfo _existingRubbish = TableInfo.read(_db, "Rubbish");
        if (!_infoRubbish.equals(_existingRubbish)) {
          return new RoomOpenHelper.ValidationResult(false, "Rubbish(com.obtador.calendertool.db.entity.Rubbish).\n"
                  + " Expected:\n" + _infoRubbish + "\n"
                  + " Found:\n" + _existingRubbish);
        }
        // Two columns, keyed by `date`. Storing a second row with an existing date conflicts on
        // the key, so each date can hold at most one status.
        final HashMap<String, TableInfo.Column> _columnsHolidayListBean = new HashMap<String, TableInfo.Column>(2);
        _columnsHolidayListBean.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHolidayListBean.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHolidayListBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHolidayListBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHolidayListBean = new TableInfo("HolidayListBean", _columnsHolidayListBean, _foreignKeysHolidayListBean, _indicesHolidayListBean);
        final TableInfo _existingHolidayListBean = TableInfo.read(_db, "HolidayListBean");
        if (!_infoHolidayListBean.equals(_existingHolidayListBean)) {
          return new RoomOpenHelper.ValidationResult(false, "HolidayListBean(com.obtador.calendertool.net.bean.HolidayListBean).\n"
                  + " Expected:\n" + _infoHolidayListBean + "\n"
                  + " Found:\n" + _existingHolidayListBean);
        }
        // Nine TEXT columns keyed by `name`. Only the key is not-null.
        final HashMap<String, TableInfo.Column> _columnsNewslist = new HashMap<String, TableInfo.Column>(9);
        _columnsNewslist.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewslist.put("nameimg", new TableInfo.Column("nameimg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewslist.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewslist.put("yuanyin", new TableInfo.Column("yuanyin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewslist.put("shiju", new TableInfo.Column("shiju", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewslist.put("jieshao", new TableInfo.Column("jieshao", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewslist.put("xishu", new TableInfo.Column("xishu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewslist.put("meishi", new TableInfo.Column("meishi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewslist.put("yiji", new TableInfo.Column("yiji", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewslist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewslist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewslist = new TableInfo("Newslist", _columnsNewslist, _foreignKeysNewslist, _indicesNewslist);
        final TableInfo _existingNewslist = TableInfo.read(_db, "Newslist");
        if (!_infoNewslist.equals(_existingNewslist)) {
          // The entity class in this message sits one package deeper than the other net.bean
          // entities. It appears only in the error text.
          return new RoomOpenHelper.ValidationResult(false, "Newslist(com.obtador.calendertool.net.bean.tx.Newslist).\n"
                  + " Expected:\n" + _infoNewslist + "\n"
                  + " Found:\n" + _existingNewslist);
        }
        // Reached only when all eighteen comparisons pass. The null message is never shown because
        // the result is valid.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ad228230b5ef0c938e8bff8955f56e29", "84baee46c1b0f1c696905f6f2f2f2bf5");
    // The name comes from the builder; SupportSQLiteOpenHelper treats a null name as an in-memory
    // database. The callback is the RoomOpenHelper built above, so create, upgrade and open events
    // all go through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is the one set on the builder, or Room's framework-backed SQLite factory by
    // default. The returned helper is kept by the base class and opened on first use.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells Room which tables to watch so that observable queries are re-run after writes.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no full-text shadow tables and no views are declared. The name
    // list must contain every table that a DAO query observes, since an observer for a name not
    // listed here is rejected with an error.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ToolsBean","StarBean","LHLBean","XZPDBean","LSBean","EntityAccount","OilBean","EntityPlan","EntityWorkLog","HLSCBean","EntityMarkDown","LSListBean","LSBeanV2","LSPicUrlBean","HourlyEntity","Rubbish","HolidayListBean","Newslist");
  }

  // Empties every app table but keeps the schema and the master-table row, so the identity check
  // still passes on the next open.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and the VACUUM below block the thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eighteen deletes share one transaction. If any statement throws,
      // setTransactionSuccessful is skipped and endTransaction in the finally block rolls every
      // delete back, leaving all tables as they were.
      super.beginTransaction();
      // No table declares a foreign key (every validation set is empty), so the order of these
      // deletes has no effect on constraint checks.
      _db.execSQL("DELETE FROM `ToolsBean`");
      _db.execSQL("DELETE FROM `StarBean`");
      _db.execSQL("DELETE FROM `LHLBean`");
      _db.execSQL("DELETE FROM `XZPDBean`");
      _db.execSQL("DELETE FROM `LSBean`");
      _db.execSQL("DELETE FROM `EntityAccount`");
      _db.execSQL("DELETE FROM `OilBean`");
      _db.execSQL("DELETE FROM `EntityPlan`");
      _db.execSQL("DELETE FROM `EntityWorkLog`");
      _db.execSQL("DELETE FROM `HLSCBean`");
      _db.execSQL("DELETE FROM `EntityMarkDown`");
      _db.execSQL("DELETE FROM `LSListBean`");
      _db.execSQL("DELETE FROM `LSBeanV2`");
      _db.execSQL("DELETE FROM `LSPicUrlBean`");
      _db.execSQL("DELETE FROM `HourlyEntity`");
      _db.execSQL("DELETE FROM `Rubbish`");
      _db.execSQL("DELETE FROM `HolidayListBean`");
      _db.execSQL("DELETE FROM `Newslist`");
      // Marks success only after the last delete has run, so a partial clear is never committed.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction on both the success and the failure path before the file is
      // compacted, since the checkpoint and VACUUM must run outside it.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file so VACUUM can reclaim the
      // freed pages. The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
      // endTransaction above ended only the nested one, so compaction is skipped and the rows are
      // still deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation. The unlocked read returns the cached DAO on the fast path, and
  // the second check under the database monitor stops two racing threads from each building one,
  // so every caller shares a single instance.
  @Override
  public ToolsDao toolsDao() {
    if (_toolsDao != null) {
      return _toolsDao;
    } else {
      // All accessors lock the same database object. First-time creation of different DAOs
      // therefore runs one at a time, while later calls take no lock at all.
      synchronized(this) {
        if(_toolsDao == null) {
          // The DAO is built with this database, so its queries use the same open helper,
          // transactions and invalidation tracker as everything else here.
          _toolsDao = new ToolsDao_Impl(this);
        }
        // Returning from inside the lock reads the value this thread just wrote, or the one a
        // racing thread wrote before this thread acquired the monitor.
        return _toolsDao;
      }
    }
  }

  // Built on the first call and cached in _starEntityDao for all later calls, following the
  // toolsDao pattern.
  @Override
  public StarEntityDao starEntityDao() {
    if (_starEntityDao != null) {
      return _starEntityDao;
    } else {
      synchronized(this) {
        if(_starEntityDao == null) {
          _starEntityDao = new StarEntityDao_Impl(this);
        }
        return _starEntityDao;
      }
    }
  }

  // The accessor name is lhlEntityDao while the field is _lHLEntityDao; both refer to the same
  // cached instance.
  @Override
  public LHLEntityDao lhlEntityDao() {
    if (_lHLEntityDao != null) {
      return _lHLEntityDao;
    } else {
      synchronized(this) {
        if(_lHLEntityDao == null) {
          _lHLEntityDao = new LHLEntityDao_Impl(this);
        }
        return _lHLEntityDao;
      }
    }
  }

  // The accessor hlcsEntityDao caches its instance in _hLCSEntityDao. The field is null until the
  // first call and is never reassigned afterwards.
  @Override
  public HLCSEntityDao hlcsEntityDao() {
    if (_hLCSEntityDao != null) {
      return _hLCSEntityDao;
    } else {
      synchronized(this) {
        if(_hLCSEntityDao == null) {
          _hLCSEntityDao = new HLCSEntityDao_Impl(this);
        }
        return _hLCSEntityDao;
      }
    }
  }

  // Creates EntityPlanDao_Impl at most once. Concurrent first calls wait on the database monitor
  // and then receive the same instance.
  @Override
  public EntityPlanDao entityPlanDao() {
    if (_entityPlanDao != null) {
      return _entityPlanDao;
    } else {
      synchronized(this) {
        if(_entityPlanDao == null) {
          _entityPlanDao = new EntityPlanDao_Impl(this);
        }
        return _entityPlanDao;
      }
    }
  }

  // Lazy and shared, like the other accessors. The null check inside the lock is what keeps a
  // second thread from replacing an instance already handed out.
  @Override
  public XZPDEntityDao xzpdEntityDao() {
    if (_xZPDEntityDao != null) {
      return _xZPDEntityDao;
    } else {
      synchronized(this) {
        if(_xZPDEntityDao == null) {
          _xZPDEntityDao = new XZPDEntityDao_Impl(this);
        }
        return _xZPDEntityDao;
      }
    }
  }

  // Returns the cached LSEntityDao. The volatile read outside the lock avoids synchronising on
  // every call once the instance exists.
  @Override
  public LSEntityDao lsEntityDao() {
    if (_lSEntityDao != null) {
      return _lSEntityDao;
    } else {
      synchronized(this) {
        if(_lSEntityDao == null) {
          _lSEntityDao = new LSEntityDao_Impl(this);
        }
        return _lSEntityDao;
      }
    }
  }

  // Same lazy scheme, with its own field, so creating this DAO does not create any other.
  @Override
  public LSEntityV2Dao lsEntityV2Dao() {
    if (_lSEntityV2Dao != null) {
      return _lSEntityV2Dao;
    } else {
      synchronized(this) {
        if(_lSEntityV2Dao == null) {
          _lSEntityV2Dao = new LSEntityV2Dao_Impl(this);
        }
        return _lSEntityV2Dao;
      }
    }
  }

  // The shared LSListEntityDao instance is created under the database lock on the first call only.
  @Override
  public LSListEntityDao lsListEntityDao() {
    if (_lSListEntityDao != null) {
      return _lSListEntityDao;
    } else {
      synchronized(this) {
        if(_lSListEntityDao == null) {
          _lSListEntityDao = new LSListEntityDao_Impl(this);
        }
        return _lSListEntityDao;
      }
    }
  }

  // Caches LSUrlEntityDao_Impl in _lSUrlEntityDao. Later calls skip the synchronized block
  // entirely.
  @Override
  public LSUrlEntityDao lsUrlEntityDao() {
    if (_lSUrlEntityDao != null) {
      return _lSUrlEntityDao;
    } else {
      synchronized(this) {
        if(_lSUrlEntityDao == null) {
          _lSUrlEntityDao = new LSUrlEntityDao_Impl(this);
        }
        return _lSUrlEntityDao;
      }
    }
  }

  // On first use, builds OilEntityDao_Impl bound to this database and keeps it for the life of the
  // database object.
  @Override
  public OilEntityDao oilEntityDao() {
    if (_oilEntityDao != null) {
      return _oilEntityDao;
    } else {
      synchronized(this) {
        if(_oilEntityDao == null) {
          _oilEntityDao = new OilEntityDao_Impl(this);
        }
        return _oilEntityDao;
      }
    }
  }

  // Returns one EntityWorkLogDao for all callers. Double-checked creation under the database
  // monitor keeps the instance unique.
  @Override
  public EntityWorkLogDao entityWorkLogDao() {
    if (_entityWorkLogDao != null) {
      return _entityWorkLogDao;
    } else {
      synchronized(this) {
        if(_entityWorkLogDao == null) {
          _entityWorkLogDao = new EntityWorkLogDao_Impl(this);
        }
        return _entityWorkLogDao;
      }
    }
  }

  // Lazily built EntityMarkDownDao, cached in a volatile field so an unlocked reader never sees a
  // partly built object.
  @Override
  public EntityMarkDownDao entityMarkDownDao() {
    if (_entityMarkDownDao != null) {
      return _entityMarkDownDao;
    } else {
      synchronized(this) {
        if(_entityMarkDownDao == null) {
          _entityMarkDownDao = new EntityMarkDownDao_Impl(this);
        }
        return _entityMarkDownDao;
      }
    }
  }

  // The HourlyEntityDao instance is made on the first call; every later call returns that same
  // object.
  @Override
  public HourlyEntityDao hourlyEntityDao() {
    if (_hourlyEntityDao != null) {
      return _hourlyEntityDao;
    } else {
      synchronized(this) {
        if(_hourlyEntityDao == null) {
          _hourlyEntityDao = new HourlyEntityDao_Impl(this);
        }
        return _hourlyEntityDao;
      }
    }
  }

  // Builds HolidayListBeanDao_Impl once under the database lock and caches it for later unlocked
  // reads.
  @Override
  public HolidayListBeanDao holidayListBeanDao() {
    if (_holidayListBeanDao != null) {
      return _holidayListBeanDao;
    } else {
      synchronized(this) {
        if(_holidayListBeanDao == null) {
          _holidayListBeanDao = new HolidayListBeanDao_Impl(this);
        }
        return _holidayListBeanDao;
      }
    }
  }

  // Caches RubbishDao_Impl in _rubbishDao. The repeated null check inside the lock handles two
  // threads arriving at the same time.
  @Override
  public RubbishDao rubbishDao() {
    if (_rubbishDao != null) {
      return _rubbishDao;
    } else {
      synchronized(this) {
        if(_rubbishDao == null) {
          _rubbishDao = new RubbishDao_Impl(this);
        }
        return _rubbishDao;
      }
    }
  }

  // Creates NewslistDao_Impl at most once. As with every accessor here, the instance lives as long
  // as this database object.
  @Override
  public NewslistDao newslistDao() {
    if (_newslistDao != null) {
      return _newslistDao;
    } else {
      synchronized(this) {
        if(_newslistDao == null) {
          _newslistDao = new NewslistDao_Impl(this);
        }
        return _newslistDao;
      }
    }
  }
}
