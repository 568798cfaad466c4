/*
 * Thin wrapper over Android SharedPreferences for one named file. Each save writes one value and
 * commits it synchronously, returning whether the write succeeded. Each getter returns the stored
 * value or the given default.
 */
package com.t3.config;

import android.content.SharedPreferences;

import com.t3.t3opengl.MainGame;

public class Prefs {
    SharedPreferences.Editor editor;
    SharedPreferences prefs;

    private Prefs(String name) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = MainGame.instance.getSharedPreferences(name, 0);
        // One editor is kept for the object's lifetime and reused by every save.
        this.editor = this.prefs.edit();
    }

    public static Prefs open(String key) {
        return new Prefs(key);
    }

    public boolean save(String key, float u) {
        this.editor.putFloat(key, u);
        return this.editor.commit();
    }

    public boolean save(String key, int u) {
        this.editor.putInt(key, u);
        return this.editor.commit();
    }

    public boolean save(String key, boolean u) {
        this.editor.putBoolean(key, u);
        return this.editor.commit();
    }

    public float getFloat(String key, float u) {
        return this.prefs.getFloat(key, u);
    }

    public int getInt(String key, int u) {
        return this.prefs.getInt(key, u);
    }

    public boolean getBoolean(String key, boolean u) {
        return this.prefs.getBoolean(key, u);
    }
}
