/*
 * Keeps nickname remarks for the signed-in chat account in a local SQLite file. Every read and
 * write goes through db(), which lazily creates one helper named after the current user. closeDB
 * drops that helper, so the next call opens the file of whichever account is current at that time.
 */
package com.belnetec.betterman.hx.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belnetec.betterman.base.App;
import com.belnetec.betterman.data.bean.haonan.NameRemark;
import com.belnetec.betterman.util.HxNewHelper;

/**
 * 当前聊天账号的本地库：备注名
 */
public class HxDBManager {
    private static final HxDBManager instance = new HxDBManager();

    public static HxDBManager getInstance() {
        return instance;
    }

    /**
     * Null until the first db() call and again after closeDB. Both of those methods change it only
     * while holding the instance lock.
     */
    private SQLiteOpenHelper helper;

    /**
     * 每个账号一个库，切换账号前 closeDB
     */
    private synchronized SQLiteDatabase db() {
        if (helper == null) {
            // The file name is fixed when the helper is created, so a change of account is only
            // picked up after closeDB.
            helper = new SQLiteOpenHelper(App.getApp(), "hx_" + HxNewHelper.getInstance().getCurrentUserName() + ".db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // Because to_id is the primary key, the CONFLICT_REPLACE insert in
                    // saveNameRemark acts as an upsert.
                    db.execSQL("CREATE TABLE name_remark (to_id TEXT PRIMARY KEY, name TEXT, hx_id TEXT)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public void saveNameRemark(NameRemark remark) {
        ContentValues values = new ContentValues();
        values.put("to_id", remark.getToId());
        values.put("name", remark.getName());
        values.put("hx_id", remark.getHxId());
        // Saving twice for the same to_id keeps only the latest name and hx_id.
        db().insertWithOnConflict("name_remark", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * 按用户 id（byIm 为 true 时按环信 id）查备注，没有时 name 为空
     */
    public NameRemark getNameRemark(String id, boolean byIm) {
        // try-with-resources closes the cursor on both return paths.
        try (Cursor c = db().query("name_remark", new String[]{"to_id", "name", "hx_id"},
                (byIm ? "hx_id" : "to_id") + " = ?", new String[]{id}, null, null, null)) {
            // Only the first matching row is used. On a miss the given id goes in the to_id
            // position whatever byIm is, so a miss on hx id x gives NameRemark(x, "", "").
            return c.moveToFirst() ? new NameRemark(c.getString(0), c.getString(1), c.getString(2)) : new NameRemark(id, "", "");
        }
    }

    public synchronized void closeDB() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }
}
