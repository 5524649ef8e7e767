// Stand-in for Firebase Installations (the store and its cache c, kept in a file).
package z9;

import java.io.File;

public class d_2 implements e {
    public final Cache c;

    public d_2(File file) {
        this.c = new Cache(file);
    }

    public static final class Cache {
        private final File file;

        Cache(File file) {
            this.file = file;
        }

        /** The file the cache is kept in. */
        public File u() {
            return file;
        }
    }
}
