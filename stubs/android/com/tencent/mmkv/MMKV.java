// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV, an Android-only native library): each store is a
// Properties file named after its mmapID under the root directory (default: filesDir/mmkv).
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static String rootDir;
    private static final Map<String, MMKV> OPEN = new HashMap<>();

    private final File file;
    private final Properties props = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                props.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    public static String initialize(Context context) {
        synchronized (OPEN) {
            rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
            return rootDir;
        }
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (OPEN) {
            if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
            File f = new File(rootDir, mmapID);
            MMKV kv = OPEN.get(f.getAbsolutePath());
            if (kv == null) {
                kv = new MMKV(f);
                OPEN.put(f.getAbsolutePath(), kv);
            }
            return kv;
        }
    }

    public synchronized boolean encode(String key, String value) {
        if (value == null) props.remove(key);
        else props.setProperty(key, value);
        return save();
    }

    public synchronized boolean encode(String key, boolean value) {
        props.setProperty(key, String.valueOf(value));
        return save();
    }

    public synchronized String decodeString(String key, String defaultValue) {
        return props.getProperty(key, defaultValue);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String v = props.getProperty(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public synchronized void removeValuesForKeys(String[] keys) {
        for (String k : keys) props.remove(k);
        save();
    }

    public synchronized void clearAll() {
        props.clear();
        save();
    }

    /**
     * Every write rewrites the whole file through Properties.store, whereas MMKV appends to a
     * memory-mapped file. If the write fails, this returns false but keeps the change in memory.
     */
    private boolean save() {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            props.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
