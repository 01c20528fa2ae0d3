/*
 * Declares the app's Room database as a process-wide singleton stored in the file Data.db, with
 * one DAO accessor per entity group. getInstance records the Application and returns the holder's
 * instance, which is built the first time the holder is touched. The builder uses destructive
 * migration, so a schema version change without a migration drops the stored data and recreates
 * the tables.
 */
package com.obtador.calendertool.db;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.obtador.calendertool.db.dao.EntityMarkDownDao;
import com.obtador.calendertool.db.dao.EntityPlanDao;
import com.obtador.calendertool.db.dao.EntityWorkLogDao;
import com.obtador.calendertool.db.dao.HLCSEntityDao;
import com.obtador.calendertool.db.dao.HolidayListBeanDao;
import com.obtador.calendertool.db.dao.HourlyEntityDao;
import com.obtador.calendertool.db.dao.LHLEntityDao;
import com.obtador.calendertool.db.dao.LSEntityDao;
import com.obtador.calendertool.db.dao.LSEntityV2Dao;
import com.obtador.calendertool.db.dao.LSListEntityDao;
import com.obtador.calendertool.db.dao.LSUrlEntityDao;
import com.obtador.calendertool.db.dao.NewslistDao;
import com.obtador.calendertool.db.dao.OilEntityDao;
import com.obtador.calendertool.db.dao.RubbishDao;
import com.obtador.calendertool.db.dao.StarEntityDao;
import com.obtador.calendertool.db.dao.ToolsDao;
import com.obtador.calendertool.db.dao.XZPDEntityDao;

/**
 * Room builds the concrete subclass from this class and implements each abstract DAO accessor.
 */
public abstract class CalenderToolDatabase extends RoomDatabase {
    /**
     * Static so the holder's initializer can read it; it holds an Application rather than an
     * Activity, so no screen is kept alive through it.
     */
    private static Application context;

    public static CalenderToolDatabase getInstance(Application application) {
        // Each call overwrites context, but only the first access to SingletonHolder builds the
        // database, so later arguments are ignored. A null application at that first access makes
        // class initialization fail.
        context = application;
        return SingletonHolder.instance;
    }

    // Lazily builds the database on first access, using the context stored by getInstance
    private static class SingletonHolder {
        /**
         * The JVM runs this initializer once, so concurrent first calls still share a single
         * instance; getApplicationContext ties the database to the application-wide context.
         */
        private final static CalenderToolDatabase instance = Room.databaseBuilder(context.getApplicationContext(),
                CalenderToolDatabase.class, "Data.db").fallbackToDestructiveMigration().build();
    }

    /**
     * Accessors are implemented by Room and are reached through the instance returned by
     * getInstance.
     */
    public abstract HourlyEntityDao hourlyEntityDao();

    public abstract LHLEntityDao lhlEntityDao();

    public abstract LSEntityDao lsEntityDao();

    public abstract HolidayListBeanDao holidayListBeanDao();

    public abstract EntityPlanDao entityPlanDao();

    public abstract EntityWorkLogDao entityWorkLogDao();

    public abstract EntityMarkDownDao entityMarkDownDao();

    public abstract LSListEntityDao lsListEntityDao();

    public abstract NewslistDao newslistDao();

    public abstract RubbishDao rubbishDao();

    public abstract StarEntityDao starEntityDao();

    public abstract LSUrlEntityDao lsUrlEntityDao();

    public abstract ToolsDao toolsDao();

    public abstract HLCSEntityDao hlcsEntityDao();

    public abstract OilEntityDao oilEntityDao();

    public abstract LSEntityV2Dao lsEntityV2Dao();

    public abstract XZPDEntityDao xzpdEntityDao();
}
