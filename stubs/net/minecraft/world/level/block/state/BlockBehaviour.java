// Part of the stand-in for Minecraft/Forge: a block's behaviour and its properties.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    public final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public static class Properties {
        public float destroyTime;
        public boolean hasCollision = true;

        public static Properties m_284310_() { return new Properties(); }

        /**
         * Sets only destroy time, while the game's strength also sets blast resistance to the same
         * value.
         */
        public Properties m_60978_(float strength) {
            destroyTime = strength;
            return this;
        }

        public Properties m_60910_() {
            hasCollision = false;
            return this;
        }
    }
}
