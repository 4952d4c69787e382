// Stand-in for Minecraft. No data is fixed.
package net.minecraft.util.datafix;

public enum DataFixTypes {}
