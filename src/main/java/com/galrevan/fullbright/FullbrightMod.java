/*
 * Client-only entry point: hooks key registration onto the mod event bus and subscribes one tick
 * handler instance to the game bus, which holds the fullbright state for the session.
 */
package com.galrevan.fullbright;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = FullbrightMod.MOD_ID, dist = Dist.CLIENT)
public class FullbrightMod {

    public static final String MOD_ID = "fullbright";

    public FullbrightMod(IEventBus modEventBus) {
        modEventBus.addListener(FullbrightKeyMappings::register);
        NeoForge.EVENT_BUS.register(new FullbrightTickHandler());
    }
}
