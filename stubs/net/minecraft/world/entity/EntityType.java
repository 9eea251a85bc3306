// Part of the stand-in for Minecraft/Forge: an entity type with its factory and size.
package net.minecraft.world.entity;

import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
    public static final EntityType<ArmorStand> f_20529_ = Builder.m_20704_(ArmorStand::new, MobCategory.MISC).m_20699_(0.5F, 1.975F).m_20712_("armor_stand");
    public static final EntityType<Mob> f_20510_ = Builder.m_20704_(Mob::new, MobCategory.CREATURE).m_20699_(0.9F, 0.9F).m_20712_("pig");
    public static final EntityType<Mob> f_20557_ = Builder.m_20704_(Mob::new, MobCategory.CREATURE).m_20699_(0.9F, 1.4F).m_20712_("cow");
    public static final EntityType<Mob> f_20520_ = Builder.m_20704_(Mob::new, MobCategory.CREATURE).m_20699_(0.9F, 1.3F).m_20712_("sheep");
    public static final EntityType<Mob> f_20555_ = Builder.m_20704_(Mob::new, MobCategory.CREATURE).m_20699_(0.4F, 0.7F).m_20712_("chicken");

    private final EntityFactory<T> factory;
    public final String name;
    public final float height;

    private EntityType(EntityFactory<T> factory, String name, float height) {
        this.factory = factory;
        this.name = name;
        this.height = height;
    }

    public T m_20615_(Level level) { return factory.create(this, level); }

    @Override
    public String toString() { return name; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float height = 1.0F;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /**
         * The category is dropped and m_20699_ keeps only the height; the real builder stores the
         * category and width too.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        public Builder<T> m_20699_(float width, float height) {
            this.height = height;
            return this;
        }

        public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, name, height); }
    }
}
