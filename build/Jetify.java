/*
 * Builds one Jetifier processor from the default config. For each file in the args[0] folder whose
 * name starts with the given prefix, it writes a converted copy beside that file and moves the
 * copy over the original.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

/** Rewrites the android.support references of the SmartRefreshLayout AARs in the given folder to androidx, in place. */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (File aar : new File(args[0]).listFiles((dir, name) -> name.startsWith("io.github.scwang90"))) {
            File out = new File(aar.getPath() + ".jetified");
            processor.transform2(Collections.singleton(new FileMapping(aar, out)), true, false);
            // The file is replaced only if a copy was written. A failed rename stops the run and
            // leaves the .jetified file in place.
            if (out.exists() && !out.renameTo(aar)) throw new IllegalStateException("cannot replace " + aar);
        }
    }
}
