// Stand-in for the loader's paths.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private static Path gameDir;

    public static void loadAbsolutePaths(Path gameDir) {
        // Only records the path; the loader's version also creates the directories.
        FMLPaths.gameDir = gameDir;
    }

    public Path get() {
        return gameDir.resolve("config");
    }
}
