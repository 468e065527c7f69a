// Stand-in for the loader's key mapping registration.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;

public class RegisterKeyMappingsEvent extends Event {

    /**
     * Empty here; NeoForge records the category.
     */
    public void registerCategory(KeyMapping.Category category) {}

    public void register(KeyMapping mapping) {
        KeyMapping.REGISTERED.put(mapping.key, mapping);
    }
}
