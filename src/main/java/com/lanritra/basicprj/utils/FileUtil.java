/*
 * Reads single keys from config.properties in the app's assets as UTF-8, reopening and parsing the
 * whole file on every call.
 */
package com.lanritra.basicprj.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 读取assets中的渠道配置文件
 */
public class FileUtil {

    public static final String CONFIG_FILE = "config.properties";

    /**
     * A missing key gives 0.
     */
    public static int getIntConfigFassets(Context context, String key) {
        String value = getStrConfigFassets(context, key);
        // The value is already trimmed, so " 7 " gives 7, but any non-numeric text makes parseInt
        // throw NumberFormatException.
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /**
     * A missing key gives "".
     */
    public static String getStrConfigFassets(Context context, String key) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A missing or unreadable file is fatal here rather than treated as empty.
            throw new IllegalStateException("cannot read assets/" + CONFIG_FILE, e);
        }
        return properties.getProperty(key, "").trim();
    }
}
