/*
 * loadDex creates a DexFile through the String constructor, which this shadow turns into a no-op,
 * so the path is dropped. entries() then ignores the file and rebuilds its list from class-path
 * folders on each call, and close() does nothing. As a result, every such object lists the same
 * route classes.
 */
package testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * The host's part of ARouter's start: on a device ARouter finds its generated route tables by
 * scanning the APK's dex files. Under Robolectric there is no dex, so this shadow lists the
 * compiled route classes instead.
 */
@Implements(className = "dalvik.system.DexFile", isInAndroidSdk = false)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static Object loadDex(String sourcePathName, String outputPathName, int flags) throws Exception {
        return Class.forName("dalvik.system.DexFile").getConstructor(String.class).newInstance(sourcePathName);
    }

    @Implementation
    protected Enumeration<String> entries() throws URISyntaxException {
        List<String> names = new ArrayList<>();
        Enumeration<URL> dirs;
        try {
            // Returns each class-path root that has this folder, for example separate compiled
            // output directories. An IOException gives an empty list.
            dirs = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        } catch (java.io.IOException e) {
            return Collections.emptyEnumeration();
        }
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            // Only folders on disk are read. A jar: URL is skipped, so route classes packed in
            // jars are not listed.
            if (!"file".equals(url.getProtocol())) continue;
            File[] files = new File(url.toURI()).listFiles();
            if (files == null) continue;
            for (File file : files) {
                String name = file.getName();
                // For example, X.class becomes com.alibaba.android.arouter.routes.X, with the last
                // 6 characters (".class") cut off. Names containing "$1", such as the anonymous
                // classes Outer$1 or Outer$12, are skipped.
                if (name.endsWith(".class") && !name.contains("$1")) {
                    names.add(ROUTES.replace('/', '.') + "." + name.substring(0, name.length() - 6));
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
