/*
 * Makes sure an SQLite database file exists at the app database path named after the asset,
 * copying the bundled asset there when a read-only open fails, and builds an open helper for that
 * path. The constructor sets the path, creates the helper and then runs the copy, printing and
 * swallowing any copy error.
 */
package app.db.asset;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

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

    /**
     * Static, so each new copier replaces it for every instance; copyDatabase reads this shared
     * value.
     */
    public static String dbPath;
    public Context context;
    public String assetName;
    public int version;

    public SupportSQLiteOpenHelper helper;

    public AssetDbCopier(Context context, String assetName, int version) {
        this.context = context.getApplicationContext();
        this.assetName = assetName;
        this.version = version;

        dbPath = this.context.getDatabasePath(assetName).getAbsolutePath();

        // Both callbacks are empty, so opening through the helper leaves the schema as the copied
        // asset supplied it.
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(
                context,
                this.assetName,
                new SupportSQLiteOpenHelper.Callback(version) {
                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }

                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {

                    }
                }, false, false
        );
        helper = new FrameworkSQLiteOpenHelperFactory().create(
                configuration
        );


        // The helper opens no file until a database is requested, so the copy still lands first.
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
            // A missing file makes this open throw, leaving db null, which is what triggers the
            // copy.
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
        // FileOutputStream fails if the databases directory is absent, as it can be on first run.
        if (!pout.getParentFile().exists()) {
            pout.getParentFile().mkdirs();
        }

        OutputStream output = new FileOutputStream(outfileName);

        //Copy database from assets/ dir
        byte[] buffer = new byte[4096];
        int length = 0;
        // read returns -1 at end of stream; each pass writes only the bytes read, at most 4096.
        while ((length = input.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }

        output.flush();
        output.close();
        input.close();
    }
}
