package app.db.asset;

import OOO0OO.oOo000Oo.oO0ooooo.o0000oO0;
import OOO0OO.oOo000Oo.oO0ooooo.oo00OooO;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 数据库文件不存在时，从assets复制预置的SQLite数据库，并创建数据库帮助类
 */
public class AssetDbCopier {

    public static String dbPath;
    public Context context;
    public String assetName;
    public int version;

    public oo00OooO helper;

    public AssetDbCopier(Context context, String assetName, int version) {
        this.context = context.getApplicationContext();
        this.assetName = assetName;
        this.version = version;

        dbPath = this.context.getDatabasePath(assetName).getAbsolutePath();

        oo00OooO.o0000oO0 configuration = new oo00OooO.o0000oO0(
                context,
                this.assetName,
                new oo00OooO.oO0ooooo(version) {
                    @Override
                    public void OOOO0O0(o0000oO0 db, int oldVersion, int newVersion) {
                    }

                    @Override
                    public void oo00OooO(o0000oO0 db) {

                    }
                }, false
        );
        helper = new OOO0OO.oOo000Oo.oO0ooooo.oo000.o0000oO0(
                configuration.oO0ooooo,
                configuration.o0000oO0,
                configuration.oo00OooO,
                configuration.ooOoo0oo
        );


        try {
            copyDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void copyDatabase() throws IOException {
        boolean exists = false;
        SQLiteDatabase db = null;
        try {
            db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (db != null) {
            db.close();
        }

        exists = db != null;
        if (exists) {
            //already a db
            return;
        }

        InputStream input = context.getAssets().open(assetName);
        String outfileName = dbPath;
        File pout = new File(dbPath);
        if (!pout.getParentFile().exists()) {
            pout.getParentFile().mkdirs();
        }

        OutputStream output = new FileOutputStream(outfileName);

        //Copy database from assets/ dir
        byte[] buffer = new byte[4096];
        int length = 0;
        while ((length = input.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }

        output.flush();
        output.close();
        input.close();
    }
}
