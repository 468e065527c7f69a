/*
 * Persists the fullbright on/off flag as the text true or false in a file under the loader's
 * config directory. Both methods swallow IO errors, so a failed read means off and a failed write
 * is lost.
 */
package com.galrevan.fullbright;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.fml.loading.FMLPaths;

public class FullbrightConfig {

    private static Path filePath() {
        return FMLPaths.CONFIGDIR.get().resolve("fullbright_state.txt");
    }

    public static boolean load() {
        try {
            Path p = filePath();
            if (!Files.exists(p)) return false;
            // Only the exact text true, after trimming, counts as on; other content, a missing
            // file or a read error all give false.
            return Files.readString(p, StandardCharsets.UTF_8).trim().equals("true");
        } catch (IOException e) {
            return false;
        }
    }

    public static void save(boolean on) {
        try {
            Path p = filePath();
            Files.createDirectories(p.getParent());
            Files.writeString(p, Boolean.toString(on), StandardCharsets.UTF_8);
        } catch (IOException ignored) {}
    }
}
