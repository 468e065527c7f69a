// Stand-in for the game client's start: loads the mod, then ticks once a typed line.
package net.minecraft.client.main;

import java.nio.file.Path;
import java.util.Scanner;

import com.galrevan.fullbright.FullbrightMod;
import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Main {

    public static void main(String[] args) {
        FMLPaths.loadAbsolutePaths(Path.of(args.length > 0 ? args[0] : "run"));
        IEventBus modBus = BusBuilder.builder().build();
        new FullbrightMod(modBus);
        modBus.post(new RegisterKeyMappingsEvent());

        Minecraft mc = Minecraft.getInstance();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().split(" +");
            switch (words[0]) {
                case "join" -> mc.player = new LocalPlayer();
                case "leave" -> mc.player = null;
                case "press" -> KeyMapping.click(new InputConstants.Key(
                        InputConstants.Type.KEYBOARD, Character.toUpperCase(words[1].charAt(0))));
                case "gamma" -> mc.options.gamma().set(Double.parseDouble(words[1]));
            }
            // Unlike the game, which ticks on a timer, every input line, even an unknown command,
            // posts exactly one tick.
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
            System.out.println("gamma " + mc.options.gamma().get());
        }
    }
}
