// Stand-in for the host (Minecraft): the fluid in a block.
package net.minecraft.world.level.material;

public record FluidState(int amount) {

    public static final FluidState EMPTY = new FluidState(0);

    public boolean m_76178_() {
        return amount == 0;
    }
}
