package com.welradex.isthisindustry;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Empty common config: the mod reads no values.
 */
public class Config {
    public static final ModConfigSpec SPEC = new ModConfigSpec.Builder().build();
}
