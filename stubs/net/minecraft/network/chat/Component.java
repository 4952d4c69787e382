// Stand-in for Minecraft. Component and MutableComponent in one; prints as its text and its formats.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

public class Component {
    private final String text;
    private final List<ChatFormatting> style = new ArrayList<>();

    private Component(String text) { this.text = text; }

    public static Component literal(String text) { return new Component(text); }

    public Component withStyle(ChatFormatting... formats) { style.addAll(List.of(formats)); return this; }

    public String getString() { return text; }

    @Override
    public String toString() { return style.isEmpty() ? text : text + " " + style; }
}
