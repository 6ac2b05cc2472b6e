// Stand-in for Minecraft's TextRenderer, which only the real renderer reads.
package net.minecraft;

public class class_327 {
}
