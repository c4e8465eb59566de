/*
 * Stores and reads single values in the music_share_date preferences file. The typed putter or
 * getter is chosen from the runtime class of the value or the default. String, Integer, Boolean,
 * Float and Long are supported.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    public static void putPref(Context context, String key, Object value) {
        // A null value throws here, and values of other types are skipped, though commit still
        // runs.
        String type = value.getClass().getSimpleName();
        SharedPreferences prefs = context.getSharedPreferences("music_share_date", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if("String".equals(type)) {
            editor.putString(key, (String)value);
        } else if("Integer".equals(type)) {
            editor.putInt(key, ((Integer)value).intValue());
        } else if("Boolean".equals(type)) {
            editor.putBoolean(key, ((Boolean)value).booleanValue());
        } else if("Float".equals(type)) {
            editor.putFloat(key, ((Float)value).floatValue());
        } else if("Long".equals(type)) {
            editor.putLong(key, ((Long)value).longValue());
        }

        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public static Object getPref(Context context, String key, Object defaultValue) {
        String type = defaultValue.getClass().getSimpleName();
        SharedPreferences prefs = context.getSharedPreferences("music_share_date", Context.MODE_PRIVATE);
        // The default's class picks the getter, so the default must match the stored type, such as
        // false for a Boolean flag; a default of any other type returns null.
        return "String".equals(type)?prefs.getString(key, (String)defaultValue):("Integer".equals(type)?Integer.valueOf(prefs.getInt(key, ((Integer)defaultValue).intValue())):("Boolean".equals(type)?Boolean.valueOf(prefs.getBoolean(key, ((Boolean)defaultValue).booleanValue())):("Float".equals(type)?Float.valueOf(prefs.getFloat(key, ((Float)defaultValue).floatValue())):("Long".equals(type)?Long.valueOf(prefs.getLong(key, ((Long)defaultValue).longValue())):null))));
    }


}
