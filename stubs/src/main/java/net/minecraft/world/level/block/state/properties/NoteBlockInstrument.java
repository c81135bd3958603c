// Stand-in for the host (Minecraft/NeoForge): the sound a note block makes on a block.
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument { HAT }
