/*
 * Drives fullbright every client tick: once a player exists it restores the persisted flag, then
 * handles queued toggle presses, then forces gamma back to a fixed high value while on. Turning on
 * remembers the prior gamma so turning off can restore it, and each toggle persists the new flag.
 * Gamma is written by reflection straight into the option's field, with the option's set method as
 * fallback.
 */
package com.galrevan.fullbright;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

public class FullbrightTickHandler {

    /**
     * Written straight into the option's field rather than chosen on the brightness slider.
     */
    private static final double FULLBRIGHT_GAMMA = 1000.0;

    private boolean fullbrightOn = false;
    private double savedGamma = 1.0;
    /**
     * Makes the persisted flag be read once only, on the first tick that has a player.
     */
    private boolean loadedFromConfig = false;

    @SubscribeEvent
    public void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();

        // Load saved state on the first tick we have a player
        if (!loadedFromConfig && mc.player != null) {
            loadedFromConfig = true;
            if (FullbrightConfig.load()) {
                applyOn(mc);
            }
        }

        // Handle toggle key
        while (FullbrightKeyMappings.TOGGLE_FULLBRIGHT.consumeClick()) {
            toggle();
        }

        // Reapply the fullbright gamma if something changed it
        enforceGamma(mc);
    }

    private void enforceGamma(Minecraft mc) {
        if (!fullbrightOn) return;
        OptionInstance<Double> gamma = mc.options.gamma();
        // The boxed Double is unboxed for the comparison, so values are compared, not references.
        if (gamma.get() != FULLBRIGHT_GAMMA) {
            setGammaRaw(gamma, FULLBRIGHT_GAMMA);
        }
    }

    private void toggle() {
        Minecraft mc = Minecraft.getInstance();
        // With no player the press is dropped, leaving gamma and the persisted flag unchanged.
        if (mc.player == null) return;
        if (!fullbrightOn) applyOn(mc); else applyOff(mc);
        FullbrightConfig.save(fullbrightOn);
    }

    private void applyOn(Minecraft mc) {
        OptionInstance<Double> gamma = mc.options.gamma();
        // Captured only when off, so applying again while on cannot replace the user's gamma of,
        // say, 1.0 with 1000.0.
        if (!fullbrightOn) savedGamma = gamma.get();
        setGammaRaw(gamma, FULLBRIGHT_GAMMA);
        fullbrightOn = true;
        if (mc.player != null) {
            mc.player.sendSystemMessage(Component.literal("§eFullbright: §aON"));
        }
    }

    private void applyOff(Minecraft mc) {
        // Restores the gamma captured by applyOn, or the initial 1.0 if applyOn never ran.
        setGammaRaw(mc.options.gamma(), savedGamma);
        fullbrightOn = false;
        if (mc.player != null) {
            mc.player.sendSystemMessage(Component.literal("§eFullbright: §cOFF"));
        }
    }

    /** Writes the option's value field directly, falling back to its set method. */
    private void setGammaRaw(OptionInstance<Double> option, double value) {
        try {
            Field f = findValueField(option.getClass());
            f.setAccessible(true);
            f.set(option, value);
        } catch (Exception first) {
            try {
                Method set = option.getClass().getMethod("set", Object.class);
                set.invoke(option, value);
            } catch (Exception second) {
                Minecraft mc = Minecraft.getInstance();
                if (mc.player != null) {
                    // Only the first failure, from the field write, is reported.
                    mc.player.sendSystemMessage(Component.literal("§cFullbright: reflection failed - " + first));
                }
            }
        }
    }

    /** Finds the field named 'value' declared on the class, or else its first double-typed field. */
    private Field findValueField(Class<?> clazz) throws NoSuchFieldException {
        try {
            return clazz.getDeclaredField("value");
        } catch (NoSuchFieldException ignored) {
            // fall back to any double-typed field
            for (Field f : clazz.getDeclaredFields()) {
                if (f.getType() == double.class || f.getType() == Double.class) return f;
            }
            throw new NoSuchFieldException("No double-typed field found on " + clazz);
        }
    }
}
