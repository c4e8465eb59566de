/*
 * Creates the SQLite preset store at version 1. It holds one table whose rows are a name plus five
 * band levels, filled with nine presets the first time the database file is made. onUpgrade is
 * empty, so raising the version number would leave the table as it is.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the preset database. Table equalizer holds, in this order, the columns EqualizerDao's
 * positional insert fills: id, name (unique, so saving a taken name fails) and the bands age1..age5.
 * A new table ships with a few built-in presets.
 */
public class EqualizerDatabaseHelper extends SQLiteOpenHelper {
    /**
     * NAMES[i] pairs with BANDS[i], so the two arrays must keep the same length and order.
     */
    private static final String[] NAMES = {"Normal", "Classical", "Dance", "Folk", "Heavy Metal",
            "Hip Hop", "Jazz", "Pop", "Rock"};
    private static final int[][] BANDS = {{0, 0, 0, 0, 0}, {5, 3, -2, 4, 4}, {6, 0, 2, 4, 1},
            {3, 0, 0, 2, -1}, {4, 1, 9, 3, 0}, {5, 3, 0, 1, 3}, {4, 2, -2, 2, 5}, {-1, 2, 5, 1, -2},
            {5, 3, -1, 3, 5}};

    public EqualizerDatabaseHelper(Context context) {
        super(context, "equalizer.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE equalizer (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE,"
                + " age1 INTEGER, age2 INTEGER, age3 INTEGER, age4 INTEGER, age5 INTEGER)");
        for (int i = 0; i < NAMES.length; i++) {
            // The null id lets AUTOINCREMENT assign ids in insertion order, so on a fresh table
            // Normal gets id 1 and Rock gets id 9.
            db.execSQL("INSERT INTO equalizer VALUES(null, ?, ?, ?, ?, ?, ?)", new Object[]{NAMES[i],
                    BANDS[i][0], BANDS[i][1], BANDS[i][2], BANDS[i][3], BANDS[i][4]});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
