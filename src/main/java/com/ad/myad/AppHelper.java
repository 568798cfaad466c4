/*
 * Static helpers for an app list shown to the user, plus device utilities. loadMoreJson fetches
 * JSON text over the network and tries fetchMoreJson when the first source returns empty text.
 * Nonempty text is written to a "more" file under getStorageDir, and parseAppList turns that text
 * into InfApp entries, dropping those whose link names an installed package. getStorageDir picks a
 * public external folder when storage is mounted and writable, else the app's external or internal
 * cache, and initImageLoader puts its disk cache there too. Country helpers try a saved
 * preference, then the device locale, then "en". Many methods print or swallow exceptions and
 * return null or false instead.
 */
package com.ad.myad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.core.io.NetworkUtil;
import com.core.io.RemoteTextLoader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppHelper {

    /**
     * Opens the market listing for packageName with an ACTION_VIEW intent. A null context does
     * nothing, and a failure to start the activity, such as no app handling the URI, is printed
     * and dropped.
     */
    public static void openMarket(Context context, String packageName) {
        try {
            if (context != null) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An installed package is one for which PackageManager returns an ApplicationInfo;
     * NameNotFoundException means not installed. context must be non-null. parseAppList passes
     * each entry's link here as the package name.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        boolean installed = false;
        PackageManager pm = context.getPackageManager();
        try {
            pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            installed = false;
        }
        return installed;
    }

    /**
     * Resolves fileName inside getStorageDir without creating the file; returns null when no
     * directory could be chosen, as with a null context.
     */
    public static File getCacheFile(Context context, String fileName) {
        final File dir = getStorageDir(context);
        return dir != null ? new File(dir, fileName) : null;
    }

    /**
     * On API levels above 9, replaces the calling thread's StrictMode policy with one that permits
     * everything, so disk and network work on that thread is not flagged; on lower levels
     * StrictMode is left alone.
     */
    @SuppressLint("NewApi")
    public static void allowAllThreadPolicy() {
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }

    /**
     * Writes content in the platform default charset, replacing any existing contents. Write
     * errors are printed and dropped, so callers get no failure signal. A null file makes the
     * FileOutputStream constructor throw NullPointerException, which is not caught here.
     */
    public static void writeTextFile(File file, String content) {
        OutputStreamWriter outputStreamWriter = null;
        try {
            outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file));
            outputStreamWriter.write(content);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStreamWriter != null) {
                try {
                    outputStreamWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Joins the file's lines with no separator, so "a\nb" comes back as "ab". Returns null when
     * the file is missing or a read fails; an empty file gives an empty string.
     */
    public static String readTextFile(File file) {
        String ret = null;
        try {
            InputStream inputStream = new FileInputStream(file);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            StringBuilder sb = new StringBuilder();
            String receiveString = "";
            while ((receiveString = bufferedReader.readLine()) != null) {
                sb.append(receiveString);
            }
            ret = sb.toString();
            inputStreamReader.close();
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String cachedText = null;

    /**
     * Second source for the app list, used by loadMoreJson when the first returns empty text.
     * Returns null for a null context, and any exception from the loader is swallowed, also giving
     * null.
     */
    public static String fetchMoreJson(Context context) {
        String content = null;
        if (context != null) {
            try {
                String link = "https://files.example/u/1000001/apps/more_en.json";
                content = RemoteTextLoader.load(link);
            } catch (Exception e) {
            }
        }
        return content;
    }

    // Loads the app list from the primary source, falls back to the secondary one and caches the result.
    public static String loadMoreJson(Context context) {
        String content = null;

        try {
            // With a null context, or when NetworkUtil.isOnline returns false, nothing is fetched
            // or cached and null is returned.
            if (context != null && NetworkUtil.isOnline(context)) {
               
                String link="https://files.example/u/1000002/apps/more_en.json";
                content = RemoteTextLoader.load(link);
                // TextUtils.isEmpty counts both null and "" as empty, so either result switches to
                // the second source.
                if (TextUtils.isEmpty(content)) {
                    content = fetchMoreJson(context);
                }
                // Only nonempty text overwrites the "more" cache file, so a failed fetch leaves
                // the earlier cache in place. An exception while writing, including one caused by
                // a null cache file, is swallowed and the fetched content is still returned.
                if (!TextUtils.isEmpty(content)) {
                    File file = getCacheFile(context, "more");
                    AppHelper.writeTextFile(file, content);
                }
            }
        } catch (Exception e) {
        }

        return content;
    }

    /**
     * Expects an object with a "listapps" array. Returns null, not an empty list, when the text is
     * empty, the array is empty or the key is missing, since getJSONArray then throws. A
     * JSONException partway through returns the entries added so far. Absent Name, icon, link or
     * promote keys leave those InfApp fields unset.
     */
    public static ArrayList<InfApp> parseAppList(Context context, String jsonContent) {

        ArrayList<InfApp> ret = null;
        if (!TextUtils.isEmpty(jsonContent)) {
            if (!TextUtils.isEmpty(jsonContent)) {
                try {
                    JSONObject object = new JSONObject(jsonContent);
                    JSONArray listApps = object.getJSONArray("listapps");
                    if (listApps != null && listApps.length() > 0) {
                        ret = new ArrayList<InfApp>();
                        for (int i = 0; i < listApps.length(); i++) {
                            JSONObject obj = listApps.getJSONObject(i);
                            InfApp inf = new InfApp();

                            if (obj.has("Name")) {
                                inf.name = obj.getString("Name");
                            }
                            if (obj.has("icon")) {
                                inf.icon = obj.getString("icon");
                            }
                            if (obj.has("link")) {
                                inf.link = obj.getString("link");
                            }
                            if (obj.has("promote")) {
                                inf.promote = obj.getString("promote");
                            }
                            // Apps that are already installed are left out
                            if (context == null) {
                                ret.add(inf);
                            } else {
                                boolean isInstalled = AppHelper.isAppInstalled(context, inf.link);
                                if (!isInstalled) ret.add(inf);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        return ret;
    }

    /**
     * Checks WRITE_EXTERNAL_STORAGE for the calling process or this app; context must be non-null.
     */
    public static boolean hasWriteStoragePermission(Context context) {
        return (context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * True only when the external storage state is MEDIA_MOUNTED and the write permission is
     * granted; getStorageDir uses this to pick the public folder.
     */
    public static boolean isExternalStorageWritable(Context context) {
        boolean mounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        return mounted && hasWriteStoragePermission(context);
    }

    /**
     * Picks, in order, a fixed subfolder of external storage when isExternalStorageWritable, the
     * app's external cache dir, then its internal cache dir. Returns null for a null context, or
     * if an exception is thrown before a folder is assigned.
     */
    public static File getStorageDir(Context context) {
        File ret = null;
        if (context == null) return ret;
        try {

            if (isExternalStorageWritable(context)) {
                final String SUB_PATH = "cacheasdfdsafsdfasdf";
                final File EXT_STORAGE = Environment.getExternalStorageDirectory();
                ret = new File(EXT_STORAGE, SUB_PATH);
                // The subfolder and any missing parents are created on first use.
                if (!ret.exists()) {
                    ret.mkdirs();
                }
            } else {
                // getExternalCacheDir can return null when shared storage is unavailable, hence
                // the internal cache fallback.
                ret = context.getExternalCacheDir();
                if (ret == null) {
                    ret = context.getCacheDir();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Sets up the shared ImageLoader once, with an unlimited disk cache in getStorageDir, three
     * loader threads and LIFO order, so the most recently queued image is handled first. Later
     * calls skip setup, but getStorageDir still runs first and may create the folder. Setup
     * exceptions are printed and dropped.
     */
    public static void initImageLoader(Context context) {
        com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator fileNameGenerator = DefaultConfigurationFactory.createFileNameGenerator();
        final File dir = getStorageDir(context);
        try {
            if (!ImageLoader.getInstance().isInited()) {
                com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache diskCache = new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(dir, null, fileNameGenerator);
                ImageLoaderConfiguration imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(context).threadPoolSize(
                        3).diskCache(diskCache).
                        tasksProcessingOrder(QueueProcessingType.LIFO).build();
                ImageLoader.getInstance().init(imageLoaderConfiguration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scale is the horizontal physical dpi over the 160 baseline. For example, xdpi 320 gives a
     * factor of 2, so 10 dp becomes 20 px, rounded to the nearest integer.
     */
    public static int dpToPx(Context context, int dp) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        float pixel = metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT;
        return Math.round(pixel * dp);
    }

    /**
     * Decodes a Drawable from the asset at path; returns null when the asset cannot be opened or
     * read.
     */
    public static Drawable loadAssetDrawable(Context context, String path) {
        Drawable drawable = null;
        try {
            InputStream inputStream = context.getAssets().open(path);
            drawable = Drawable.createFromStream(inputStream, null);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * Order is the saved value, then the device locale's country, then "en" when both are null or
     * empty. For example, nothing saved and a locale country of "" gives "en".
     */
    public static String getCountryCode(Context context) {
        String countryCode = getSavedCountry(context);
        if (TextUtils.isEmpty(countryCode)) {
            if (!TextUtils.isEmpty(countryCode)) {
                saveCountry(context, countryCode.trim().toLowerCase());
            }
            if (TextUtils.isEmpty(countryCode)) countryCode = getDeviceCountry(context);
        }
        if (TextUtils.isEmpty(countryCode)) countryCode = "en";
        return countryCode;
    }

    /**
     * Reads the "country" key from the private "country" preferences file; null when nothing was
     * saved.
     */
    public static String getSavedCountry(Context context) {
        SharedPreferences share = context.getSharedPreferences("country", Context.MODE_PRIVATE);
        return share.getString("country", null);
    }

    /**
     * Uses the same file and key that getSavedCountry reads; commit writes synchronously and its
     * boolean result is ignored.
     */
    public static void saveCountry(Context context, String country) {
        SharedPreferences share = context.getSharedPreferences("country", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("country", country);
        editor.commit();
    }

    /**
     * The locale's country can be an empty string; it is logged at debug level before being
     * returned. context must be non-null.
     */
    public static String getDeviceCountry(Context context) {
        String countryCode = context.getResources().getConfiguration().locale.getCountry();
        Log.d("ServiceEngenie", "code Country by devices:" + countryCode);
        return countryCode;
    }
}
