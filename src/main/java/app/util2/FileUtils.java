package app.util2;

import java.io.File;

public abstract class FileUtils {

    /**
     * Whole megabytes, rounded down: a file of 10.9 MB gives 10.
     */
    public static long getFileSizeMb(File file) {
        return file.length() / (1024 * 1024);
    }
}
