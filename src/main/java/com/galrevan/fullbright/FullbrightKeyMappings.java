/*
 * Declares the one keyboard binding that toggles fullbright, defaulting to B and limited to
 * in-game conflicts, along with its own category; register adds both when the mod bus fires the
 * registration event.
 */
package com.galrevan.fullbright;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import org.lwjgl.glfw.GLFW;

public class FullbrightKeyMappings {

    public static final KeyMapping.Category CATEGORY =
            new KeyMapping.Category(Identifier.fromNamespaceAndPath(FullbrightMod.MOD_ID, "category"));

    /**
     * The tick handler polls this mapping with consumeClick every client tick rather than
     * listening for key events.
     */
    public static final KeyMapping TOGGLE_FULLBRIGHT = new KeyMapping(
            "key.fullbright.toggle",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYBOARD,
            GLFW.GLFW_KEY_B,
            CATEGORY
    );

    public static void register(RegisterKeyMappingsEvent event) {
        event.registerCategory(CATEGORY);
        event.register(TOGGLE_FULLBRIGHT);
    }
}
