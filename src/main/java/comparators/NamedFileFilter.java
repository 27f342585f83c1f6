/*
 * Filters file names by a prefix given at construction: mode 0 checks the prefix itself, while
 * mode 1 and other values hand directory, prefix and name to FileUtilsKt helpers.
 */
package comparators;

import com.salesforce.marketingcloud.sfmcsdk.util.FileUtilsKt;

import java.io.File;
import java.io.FilenameFilter;

public final class NamedFileFilter implements FilenameFilter
{
    public final int mode;
    public final String prefix;

    public NamedFileFilter(String str, int i2) {
        this.mode = i2;
        this.prefix = str;
    }

    @Override
    public final boolean accept(File dir, String name) {
        switch (this.mode) {
            case 0:
                // Example: with prefix "log", "log1.txt" passes and "old_log" does not; the
                // directory is ignored here.
                return name.startsWith(this.prefix);
            case 1:
                String str = this.prefix;
                return FileUtilsKt.a(dir, str, name);
            default:
                String str2 = this.prefix;
                return FileUtilsKt.b(dir, str2, name);
        }
    }
}
