// Stands in for Tencent MMKV (com.tencent:mmkv): its native library can't load on a JVM, so each MMKV
// instance keeps its values in the platform's SharedPreferences, one file per id ("mmkv_" + id). A
// Parcelable is stored as its Parcel marshalled to Base64 and read back with the class's CREATOR.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;

public class MMKV {
    private static Context context;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Returns nothing here, while MMKV.initialize returns its root directory as a String; the stub
     * only keeps the application context (or the given one when that is null) for mmkvWithID to
     * use.
     */
    public static void initialize(Context context) {
        MMKV.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(context.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return encode(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    // A key stored with another type reads as the default.

    public boolean decodeBool(String key, boolean defaultValue) {
        try {
            return prefs.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public int decodeInt(String key, int defaultValue) {
        try {
            return prefs.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public String decodeString(String key, String defaultValue) {
        try {
            return prefs.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /** Null when the key is absent or its value can't be read back as tClass. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String text = decodeString(key, null);
        if (text == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (Exception e) {
            Log.e("MMKV", "can't decode " + key + " as " + tClass.getName(), e);
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).commit();
    }
}
