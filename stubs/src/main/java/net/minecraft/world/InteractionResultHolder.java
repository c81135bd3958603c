// Stand-in for the host (Minecraft/NeoForge): a use outcome with the resulting object.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    private final InteractionResult result;
    private final T object;

    public InteractionResultHolder(InteractionResult result, T object) { this.result = result; this.object = object; }

    public InteractionResult getResult() { return result; }

    public T getObject() { return object; }

    public static <T> InteractionResultHolder<T> pass(T o) { return new InteractionResultHolder<>(InteractionResult.PASS, o); }

    /**
     * Unlike the game's class, there are no success, consume or fail factories here.
     */
    public static <T> InteractionResultHolder<T> sidedSuccess(T o, boolean clientSide) {
        return new InteractionResultHolder<>(InteractionResult.sidedSuccess(clientSide), o);
    }
}
