// Stand-in for the game's key mapping.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

public class KeyMapping {

    public static final Map<InputConstants.Key, KeyMapping> REGISTERED = new HashMap<>();

    public final InputConstants.Key key;
    private int clicks;

    /**
     * Name, conflict context and category are ignored here, whereas the game's KeyMapping keeps
     * them.
     */
    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int keyCode, Category category) {
        this.key = new InputConstants.Key(type, keyCode);
    }

    public static void click(InputConstants.Key key) {
        KeyMapping mapping = REGISTERED.get(key);
        if (mapping != null) mapping.clicks++;
    }

    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public record Category(Identifier id) {}
}
