/*
 * Reads, inserts, updates and deletes rows in the three rich-text tables, mapping each row to a
 * RichTextBean with an id and content. Each method gets the database from MyOpenHelper, does one
 * operation and closes the database before returning, so no connection is held between calls.
 * Queries and inserts catch exceptions and fall back to a default: an empty list or a result of 0.
 * Updates let exceptions reach the caller. Deletion is offered only for the project table.
 */
package com.sydator.chuang.data.source_local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sydator.chuang.data.bean.RichTextBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Func:SQLite数据库访问类
 */

public class ProjectDao {

    /**
     * This one helper serves every method, so all calls share the same database file.
     */
    private MyOpenHelper helper;

    public ProjectDao(Context context) {

        helper = new MyOpenHelper(context);
    }
    //发布项目

    public List<RichTextBean> queryRichTextProject() {//查询富文本列表
        // A writable handle is requested even for reads. It is closed in finally, so the next call
        // reopens the database.
        SQLiteDatabase db = helper.getWritableDatabase();//获取到数据库
        Cursor cursor = null;
        List<RichTextBean> richTextBeanList = new ArrayList<>();//新建一个集合 来保存cursor的数据
        try {
            // If the query throws, cursor stays null, and the null check in finally avoids a
            // second exception there.
            cursor = db.rawQuery("select * from rich_text_project", null);//获取到cursor
            while (cursor.moveToNext()) {
                RichTextBean richTextBean = new RichTextBean();
                // getColumnIndex looks the column up by name, so the mapping does not depend on
                // column order.
                richTextBean.setId(cursor.getInt(cursor.getColumnIndex("rich_id")));
                richTextBean.setContent(cursor.getString(cursor.getColumnIndex("rich_content")));
                richTextBeanList.add(richTextBean);
            }
        } catch (Exception e) {
            // Errors are only printed. The caller gets whatever rows were added before the
            // failure, possibly none.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        // The list is never null. It is empty when the table has no rows or the query failed at
        // once.
        return richTextBeanList;
    }
    //UI

    public List<RichTextBean> queryRichTextUI() {//查询富文本列表
        SQLiteDatabase db = helper.getWritableDatabase();//获取到数据库
        Cursor cursor = null;
        List<RichTextBean> richTextBeanList = new ArrayList<>();//新建一个集合 来保存cursor的数据
        try {
            // Reads in the same way as queryRichTextProject, but from rich_text_ui.
            cursor = db.rawQuery("select * from rich_text_ui", null);//获取到cursor
            while (cursor.moveToNext()) {
                RichTextBean richTextBean = new RichTextBean();
                richTextBean.setId(cursor.getInt(cursor.getColumnIndex("rich_id")));
                richTextBean.setContent(cursor.getString(cursor.getColumnIndex("rich_content")));
                richTextBeanList.add(richTextBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return richTextBeanList;
    }

    //原创
    public List<RichTextBean> queryRichTextResource() {//查询富文本列表
        SQLiteDatabase db = helper.getWritableDatabase();//获取到数据库
        Cursor cursor = null;
        List<RichTextBean> richTextBeanList = new ArrayList<>();//新建一个集合 来保存cursor的数据
        try {
            // Reads in the same way as queryRichTextProject, but from rich_text_resource.
            cursor = db.rawQuery("select * from rich_text_resource", null);//获取到cursor
            while (cursor.moveToNext()) {
                RichTextBean richTextBean = new RichTextBean();
                richTextBean.setId(cursor.getInt(cursor.getColumnIndex("rich_id")));
                richTextBean.setContent(cursor.getString(cursor.getColumnIndex("rich_content")));
                richTextBeanList.add(richTextBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return richTextBeanList;
    }

    //发布项目中的插入
    public long insertRichTextProject(RichTextBean richTextBean) {
        // This stays 0 when binding or inserting throws. A successful insert returns the new
        // rich_id, which starts at 1, so 0 can mean failure.
        long result = 0;
        SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
        // The statement is compiled before the transaction begins. If compiling throws, the method
        // exits without opening a transaction.
        SQLiteStatement statement = sqLiteDatabase.compileStatement("insert into rich_text_project" + "(rich_content)" + " " + "values(?)");
        sqLiteDatabase.beginTransaction();
        try {
            // A null content makes bindString throw IllegalArgumentException. The catch below
            // handles it, and nothing is inserted.
            statement.bindString(1, richTextBean.getContent());
            result = statement.executeInsert();
            // Without this mark, endTransaction rolls the insert back.
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            statement.close();
            // The transaction is ended before the database is closed, and the statement is
            // released before either.
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.close();
        }
        return result;
    }

    //发布项目中的ui模块
    public long insertRichTextUI(RichTextBean richTextBean) {
        long result = 0;
        SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
        SQLiteStatement statement = sqLiteDatabase.compileStatement("insert into rich_text_ui" + "(rich_content)" + " " + "values(?)");
        sqLiteDatabase.beginTransaction();
        try {
            statement.bindString(1, richTextBean.getContent());
            result = statement.executeInsert();
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            statement.close();
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.close();
        }
        return result;
    }

    //发布项目中的原创模块
    public long insertRichTextResource(RichTextBean richTextBean) {
        long result = 0;
        SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
        SQLiteStatement statement = sqLiteDatabase.compileStatement("insert into rich_text_resource" + "(rich_content)" + " " + "values(?)");
        sqLiteDatabase.beginTransaction();
        try {
            statement.bindString(1, richTextBean.getContent());
            result = statement.executeInsert();
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            statement.close();
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.close();
        }
        return result;
    }

    //更新原创模块
    public void updateRichTextResource(RichTextBean richTextBean) {
        SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("rich_content", richTextBean.getContent());
        // The bean id is turned into text for the placeholder, so id 5 matches the row where
        // rich_id is 5. If no row has that id, nothing changes. There is no try block, so errors
        // reach the caller and the database is not closed.
        sqLiteDatabase.update("rich_text_resource", contentValues, "rich_id=?", new String[]{richTextBean.getId() + ""});
        sqLiteDatabase.close();
    }
    //更新UI模块

    public void updateRichUI(RichTextBean richTextBean) {
        SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("rich_content", richTextBean.getContent());
        sqLiteDatabase.update("rich_text_ui", contentValues, "rich_id=?", new String[]{richTextBean.getId() + ""});
        sqLiteDatabase.close();
    }
    //更新发布项目模块

    public void updateRichTextProject(RichTextBean richTextBean) {
        SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("rich_content", richTextBean.getContent());
        sqLiteDatabase.update("rich_text_project", contentValues, "rich_id=?", new String[]{richTextBean.getId() + ""});
        sqLiteDatabase.close();
    }

    /**
     * Removes a row only from rich_text_project. Ids from the UI or resource tables are looked up
     * here as project rows.
     */
    public int deleterichText(int id) {//删除发布项目中对应的富文本
        int result = 0;
        SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
        try {
            // delete returns the number of rows removed: 1 for a matching id, 0 when none matches.
            // result also stays 0 if an exception is caught.
            result = sqLiteDatabase.delete("rich_text_project", "rich_id=?", new String[]{id + ""});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
        return result;
    }


}
