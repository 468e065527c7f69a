// Stand-in for the game client.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

public class Minecraft {

    /**
     * The stub creates its own instance on class load, unlike the game, which sets it when the
     * client is constructed.
     */
    private static final Minecraft INSTANCE = new Minecraft();

    public final Options options = new Options();
    public LocalPlayer player;

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
