/*
 * Immutable record pairing a resource location with an int value.
 */
package com.welradex.isthisindustry.common.misc.research;

import net.minecraft.resources.ResourceLocation;

public record ResourceLocationIntPair(ResourceLocation resourceLocation, int num) {
}
