/*
 * Wraps one SharedPreferences file with typed put and get methods. Each put, remove and clear
 * opens a fresh editor and commits before returning. Each getter supplies a fixed default when the
 * key is absent: false, null, 0 or 0f.
 */
package com.nordedor.app.contants;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordedor.app.base.NordedorApp;

/**
 * describe : SharedPreferences帮助类
 */
public class SPrefHelper {

    /**
     * Each helper wraps one private SharedPreferences file named at construction; NordedorApp's
     * application must exist before one is created.
     */
    private SharedPreferences mSPref;

    /**
     * Replaced by a fresh editor at every write, so no pending edit carries over from one call to
     * the next.
     */
    private SharedPreferences.Editor mEditor;

    public SPrefHelper(String name) {
        mSPref = NordedorApp.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
        mEditor = mSPref.edit();
    }

    public void put(String key, boolean value) {
        mEditor = mSPref.edit();
        mEditor.putBoolean(key, value);
        // commit writes on the calling thread and blocks until the write finishes.
        mEditor.commit();
    }

    public void put(String key, String value) {
        mEditor = mSPref.edit();
        mEditor.putString(key, value);
        mEditor.commit();
    }

    public void put(String key, int value) {
        mEditor = mSPref.edit();
        mEditor.putInt(key, value);
        mEditor.commit();
    }

    public void put(String key, long value) {
        mEditor = mSPref.edit();
        mEditor.putLong(key, value);
        mEditor.commit();
    }

    public void put(String key, float value) {
        mEditor = mSPref.edit();
        mEditor.putFloat(key, value);
        mEditor.commit();
    }

    public boolean getBoolean(String key) {
        return mSPref.getBoolean(key, false);
    }

    public String getString(String key) {
        // Returns null for a missing key, so callers must handle null; UserInfoCache hands the
        // result straight to fastjson.
        return mSPref.getString(key, null);
    }

    public int getInt(String key) {
        // A stored 0 and a missing key both read as 0; use contains to tell them apart. getLong
        // and getFloat behave the same way.
        return mSPref.getInt(key, 0);
    }

    public long getLong(String key) {
        return mSPref.getLong(key, 0);
    }

    public float getFloat(String key) {
        return mSPref.getFloat(key, 0f);
    }

    public boolean contains(String key) {
        return mSPref.contains(key);
    }

    public void remove(String key) {
        mEditor = mSPref.edit();
        mEditor.remove(key);
        mEditor.commit();
    }

    /**
     * Removes every key in this one file only; files opened under other names are untouched.
     */
    public void clear() {
        mEditor = mSPref.edit();
        mEditor.clear();
        mEditor.commit();
    }

}
