/*
 * Stores equalizer presets, each a name and five integer band levels, in the SQLite table
 * "equalizer" opened through EqualizerDatabaseHelper. The constructor opens one writable database
 * that every method shares. insert, update and delete write presets; getAll reads all rows through
 * query and maps the columns name and age1..age5 back onto EqualizerPreset. update and delete
 * match rows by name, so they affect every row with that name.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.List;

public class EqualizerDao {
    private EqualizerDatabaseHelper helper;
    private SQLiteDatabase database;


    /**
     * Opening is tried twice. If both attempts throw SQLiteException, both errors are logged and
     * database stays null, so later calls throw NullPointerException.
     */
    public EqualizerDao(Context context) {
        helper = new EqualizerDatabaseHelper(context);
        try{
            database = helper.getWritableDatabase();
        }catch (SQLiteException e){
            ErrorLogger.log(e);
            try {
                database = helper.getWritableDatabase();
            } catch (SQLiteException e2) {
                ErrorLogger.log(e2);
            }
        }
    }

    public void insert(EqualizerPreset equalizerPreset) {
        // endTransaction in finally commits only if setTransactionSuccessful was reached; if
        // execSQL throws, the insert is rolled back.
        database.beginTransaction();
        try {
            // Values are positional, so they must follow the table's column order: first the null,
            // then the name and the five bands.
            database.execSQL(
                    "INSERT INTO equalizer VALUES(null, ?, ?, ?,?,?,?)",
                    new Object[]{
                            equalizerPreset.getName(),
                            equalizerPreset.getBand1(),
                            equalizerPreset.getBand2(),
                            equalizerPreset.getBand3(),
                            equalizerPreset.getBand4(),
                            equalizerPreset.getBand5()
                    }
            );
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    /**
     * Finds the row by the preset's current name, renames it to name, and replaces its bands with
     * the preset's: a preset named "Rock" with name "Live" renames Rock to Live.
     */
    public void update(EqualizerPreset equalizerPreset, String name) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("name",name);
        contentValues.put("age1",equalizerPreset.getBand1());
        contentValues.put("age2",equalizerPreset.getBand2());
        contentValues.put("age3",equalizerPreset.getBand3());
        contentValues.put("age4",equalizerPreset.getBand4());
        contentValues.put("age5",equalizerPreset.getBand5());

        database.update("equalizer",contentValues,"name = ?",new String[]{equalizerPreset.getName()});
    }

    public void delete(EqualizerPreset equalizerPreset) {
        database.delete("equalizer", "name = ?",
                new String[]{String.valueOf(equalizerPreset.getName())});
    }

    public List<EqualizerPreset> getAll() {
        List<EqualizerPreset> equalizerPresetList = new ArrayList<>();
        Cursor cursor = query();

        while (cursor.moveToNext()) {
            EqualizerPreset equalizerPreset = new EqualizerPreset();
            // getColumnIndex looks columns up by name, so the column order of SELECT * does not
            // affect the mapping.
            equalizerPreset.setName(cursor.getString(cursor.getColumnIndex("name")));
            equalizerPreset.setBand1(cursor.getInt(cursor.getColumnIndex("age1")));
            equalizerPreset.setBand2(cursor.getInt(cursor.getColumnIndex("age2")));
            equalizerPreset.setBand3(cursor.getInt(cursor.getColumnIndex("age3")));
            equalizerPreset.setBand4(cursor.getInt(cursor.getColumnIndex("age4")));
            equalizerPreset.setBand5(cursor.getInt(cursor.getColumnIndex("age5")));

            equalizerPresetList.add(equalizerPreset);
        }
        // The cursor from query is closed here once every row has been read.
        cursor.close();

        return equalizerPresetList;
    }

    /**
     * Returns every row and column; the caller owns the cursor and must close it.
     */
    public Cursor query() {
        return database.rawQuery("SELECT * FROM equalizer", null);
    }
}
