/*
 * Exercises the fullbright mod against stubbed game objects, checking gamma, the saved state file
 * and chat lines. Before each test, gamma goes back to 0.5, the player is cleared, the config
 * paths point at a fresh temporary game directory and the key mappings are registered again. A
 * press of B only queues a click; the tests expect nothing to change until the next tick, so every
 * press is followed by a tick. Most tests call the tick handler directly, while the loading test
 * wires the mod through a new mod bus and the global game bus.
 */
package com.galrevan.fullbright;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

class FullbrightTest {

    @TempDir
    Path gameDir;
    /**
     * Derived again in each test because the temporary game directory differs per test.
     */
    Path state;

    private final Minecraft mc = Minecraft.getInstance();
    private final List<String> chat = new ArrayList<>();
    /**
     * Not final: missingOrOtherStateLeavesItOff swaps in a handler created after it writes the
     * state file.
     */
    private FullbrightTickHandler handler = new FullbrightTickHandler();

    @BeforeEach
    void resetGame() {
        FMLPaths.loadAbsolutePaths(gameDir);
        state = gameDir.resolve("config/fullbright_state.txt");
        mc.player = null;
        mc.options.gamma().set(0.5);
        // Key mappings sit in a static map shared by all tests, so B is registered again before
        // each one.
        FullbrightKeyMappings.register(new RegisterKeyMappingsEvent());
    }

    private void join() {
        // Captures chat lines in the list instead of printing them, so tests can compare the exact
        // text.
        mc.player = new LocalPlayer() {
            @Override
            public void sendSystemMessage(Component message) {
                chat.add(message.getString());
            }
        };
    }

    private void pressB() {
        KeyMapping.click(new InputConstants.Key(InputConstants.Type.KEYBOARD, GLFW.GLFW_KEY_B));
    }

    private void tick() {
        handler.onClientTick(new ClientTickEvent.Post());
    }

    private double gamma() {
        return mc.options.gamma().get();
    }

    @Test
    void loadingRegistersKeyAndTickHandler() {
        // Emptied so that the B mapping can only come from the mod's own listener on the mod bus.
        KeyMapping.REGISTERED.clear();
        IEventBus modBus = BusBuilder.builder().build();
        new FullbrightMod(modBus);
        modBus.post(new RegisterKeyMappingsEvent());
        join();
        pressB();
        // Posted on the global bus, so gamma changes only if the mod registered its tick handler
        // there.
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        assertEquals(1000.0, gamma());
    }

    @Test
    void pressTogglesOnThenBackToPlayersGamma() throws IOException {
        join();
        mc.options.gamma().set(0.3);
        pressB();
        tick();
        assertEquals(1000.0, gamma());
        // The file holds exactly "true", with no trailing newline.
        assertEquals("true", Files.readString(state));
        pressB();
        tick();
        // Turning off restores the 0.3 set before turning on, not the 0.5 default.
        assertEquals(0.3, gamma());
        assertEquals("false", Files.readString(state));
        assertEquals(List.of("§eFullbright: §aON", "§eFullbright: §cOFF"), chat);
    }

    @Test
    void gammaSetElsewhereIsPutBackWhileOn() {
        join();
        pressB();
        tick();
        mc.options.gamma().set(0.7);
        tick();
        assertEquals(1000.0, gamma());
    }

    @Test
    void savedStateTurnsOnAtFirstTickWithPlayer() throws IOException {
        Files.createDirectories(state.getParent());
        // The leading space and newline mean the reader must trim before comparing.
        Files.writeString(state, " true\n");
        // No player yet, so the saved state must not touch gamma on this tick.
        tick();
        assertEquals(0.5, gamma());
        join();
        tick();
        assertEquals(1000.0, gamma());
    }

    @Test
    void pressWithoutPlayerIsUsedUpAndWritesNothing() {
        // The click is consumed by the first tick even without a player, so the later tick with a
        // player does not toggle.
        pressB();
        tick();
        join();
        tick();
        assertEquals(0.5, gamma());
        assertFalse(Files.exists(state));
    }

    @Test
    void missingOrOtherStateLeavesItOff() throws IOException {
        join();
        tick();
        assertEquals(0.5, gamma());
        Files.createDirectories(state.getParent());
        // Any text other than "true" counts as off.
        Files.writeString(state, "yes");
        handler = new FullbrightTickHandler();
        tick();
        assertEquals(0.5, gamma());
    }
}
