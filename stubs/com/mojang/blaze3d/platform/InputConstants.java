// Stand-in for the game's input keys.
package com.mojang.blaze3d.platform;

public class InputConstants {

    public enum Type { KEYBOARD }

    public record Key(Type type, int value) {}
}
