/*
 * Creates and versions the local SQLite database file. It defines three rich-text tables with the
 * same shape, an auto-increment id plus one content column, and a user_detail table with profile
 * columns. ProjectDao reads and writes the rich-text tables through this helper.
 */
package com.sydator.chuang.data.source_local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Func:SQLite管理帮助类
 */

public class MyOpenHelper extends SQLiteOpenHelper {//sqlite数据库的帮助类

    private static final String DB_NAME = "chuang.db";//数据库名
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases instead of
     * onCreate.
     */
    private static final int DB_VERSION = 1;//数据库版本

    public MyOpenHelper(Context context) {//构造函数

        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * SQLiteOpenHelper calls this only when the database file does not exist yet. On devices that
     * already have the file, changes to these statements never run.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {//呢个函数是在数据库第一次创建的时候调用, 也就是说这个创建只会调用一次. 但是系统退出再进入的话.那就是没有被调用了.

        // The three rich_text_ tables must keep the column names rich_id and rich_content, because
        // ProjectDao reads and writes those names directly.
        db.execSQL("create table rich_text_project(rich_id integer primary key autoincrement,  rich_content varchar )");
        db.execSQL("create table rich_text_ui(rich_id integer primary key autoincrement,  rich_content varchar )");
        db.execSQL("create table rich_text_resource(rich_id integer primary key autoincrement,  rich_content varchar )");
        // The user profile is stored as a single flat row. Counts such as attentionNum are stored
        // as varchar while age and sex are integer.
        db.execSQL("create table user_detail(id integer primary key autoincrement,  userId varchar,accessToken varchar,userName varchar,headImg " +
                "varchar,birthday varchar,phone varchar,age integer,sex integer, cityName varchar,corporatName varchar,position integer, industry varchar," +
                "reserveD varchar, workHour integer,attentionNum varchar,fanssNum varchar," +
                "collectNum varchar)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
