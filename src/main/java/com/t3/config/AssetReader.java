/*
 * Lazily created singleton that loads a file from the game's asset manager into a String.
 */
package com.t3.config;

import com.t3.t3opengl.MainGame;

import java.io.IOException;
import java.io.InputStream;

public class AssetReader {
    private static AssetReader instance;

    private AssetReader() {
    }

    public static AssetReader getInstance() {
        if (instance == null) {
            instance = new AssetReader();
        }
        return instance;
    }

    public String readStream(InputStream is) throws IOException {
        // The buffer size comes from available(), and one read call fills it. The bytes are
        // decoded with the platform default charset.
        int size = is.available();
        byte[] data = new byte[size];
        is.read(data, 0, size);
        is.close();
        return new String(data, 0, size);
    }

    public String readAsset(String data) {
        String str;
        try {
            InputStream is = MainGame.instance.getAssets().open(data);
            str = readStream(is);
            return str;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
