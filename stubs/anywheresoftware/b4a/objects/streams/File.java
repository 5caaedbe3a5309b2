// Stand-in for the B4A runtime's File object: "AssetsDir" names the app's assets, other folders are paths.
// Asset names are looked up in lower case, as the build stores them (freeCoinIcon3.png and
// FreeCoinIcon3.png are one file).
package anywheresoftware.b4a.objects.streams;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Properties;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static InputStream open(String dir, String name) throws IOException {
        if (ASSETS.equals(dir)) {
            return BA.applicationContext.getAssets().open(name.toLowerCase(BA.cul));
        }
        return new FileInputStream(new java.io.File(dir, name));
    }

    public static boolean Exists(String dir, String name) {
        if (ASSETS.equals(dir)) {
            try {
                open(dir, name).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, name).exists();
    }

    public static boolean Delete(String dir, String name) {
        return new java.io.File(dir, name).delete();
    }

    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    public static BA.IterableList ListFiles(String dir) {
        List l = new List();
        l.Initialize();
        // With "AssetsDir" this looks for a folder of that name, finds none on a device and
        // returns an empty list, whereas B4A's ListFiles lists the app's assets.
        String[] names = new java.io.File(dir).list();
        if (names != null) {
            for (String n : names) {
                l.Add(n);
            }
        }
        return l;
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = open(dirSource, fileSource);
             OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    public static String ReadString(String dir, String name) throws IOException {
        StringBuilder sb = new StringBuilder();
        try (Reader r = new InputStreamReader(open(dir, name), StandardCharsets.UTF_8)) {
            char[] buffer = new char[4096];
            int n;
            while ((n = r.read(buffer)) > 0) {
                sb.append(buffer, 0, n);
            }
        }
        return sb.toString();
    }

    public static void WriteString(String dir, String name, String text) throws IOException {
        try (Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, name)), StandardCharsets.UTF_8)) {
            w.write(text);
        }
    }

    /** Writes the map as a properties file, each value as text. */
    public static void WriteMap(String dir, String name, Map map) throws IOException {
        Properties p = new Properties();
        for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet()) {
            p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        try (Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, name)), StandardCharsets.UTF_8)) {
            p.store(w, null);
        }
    }

    /** Reads a map written by WriteMap; its keys and values are strings. */
    public static Map ReadMap(String dir, String name) throws IOException {
        Properties p = new Properties();
        try (Reader r = new InputStreamReader(open(dir, name), StandardCharsets.UTF_8)) {
            p.load(r);
        }
        Map m = new Map();
        m.Initialize();
        for (String k : new ArrayList<>(p.stringPropertyNames())) {
            m.Put(k, p.getProperty(k));
        }
        return m;
    }
}
