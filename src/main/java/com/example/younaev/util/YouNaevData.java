/*
 * Keeps five story values in world save data and copies them to and from static fields of
 * YouNaevState and WeW1919StoryHandler. get loads the data, or starts from zeros and false, and
 * overwrites the statics with it; the game logic then works on the statics, and forceSave copies
 * them back before handing off to the storage. Between those calls the data object keeps the
 * values last copied into it, so any write of it that forceSave did not start stores those, not
 * the current statics.
 */
package com.example.younaev.util;

import com.example.younaev.WeW1919StoryHandler;
import com.example.younaev.YouNaevState;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class YouNaevData extends SavedData {
    private static final String NAME = "younaev_data";

    private int horrorPoints;
    private int deathCount;
    private int storyStage;
    private boolean storyComplete;
    private boolean finalCodeEntered;

    private static DimensionDataStorage storage(ServerLevel level) {
        // Every dimension shares the overworld's data
        return level.m_7654_().m_129783_().m_8895_();
    }

    private static YouNaevData of(ServerLevel level) {
        return storage(level).m_164861_(YouNaevData::load, YouNaevData::new, NAME);
    }

    /**
     * On a new world the data comes from the no-argument constructor, so this resets all five
     * statics to 0 or false.
     */
    public static YouNaevData get(ServerLevel level) {
        YouNaevData data = of(level);
        YouNaevState.horrorPoints = data.horrorPoints;
        YouNaevState.deathCount = data.deathCount;
        WeW1919StoryHandler.storyStage = data.storyStage;
        WeW1919StoryHandler.isStoryComplete = data.storyComplete;
        WeW1919StoryHandler.finalCodeEntered = data.finalCodeEntered;
        return data;
    }

    public static void forceSave(ServerLevel level) {
        YouNaevData data = of(level);
        data.horrorPoints = YouNaevState.horrorPoints;
        data.deathCount = YouNaevState.deathCount;
        data.storyStage = WeW1919StoryHandler.storyStage;
        data.storyComplete = WeW1919StoryHandler.isStoryComplete;
        data.finalCodeEntered = WeW1919StoryHandler.finalCodeEntered;
        // The statics are copied in before these two calls so that what the storage writes is
        // current.
        data.m_77762_();
        storage(level).m_78151_();
    }

    /**
     * Key names must match those m_7176_ writes, one for one.
     */
    public static YouNaevData load(CompoundTag tag) {
        YouNaevData data = new YouNaevData();
        data.horrorPoints = tag.m_128451_("horrorPoints");
        data.deathCount = tag.m_128451_("deathCount");
        data.storyStage = tag.m_128451_("storyStage");
        data.storyComplete = tag.m_128471_("storyComplete");
        data.finalCodeEntered = tag.m_128471_("finalCodeEntered");
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128405_("horrorPoints", horrorPoints);
        tag.m_128405_("deathCount", deathCount);
        tag.m_128405_("storyStage", storyStage);
        tag.m_128379_("storyComplete", storyComplete);
        tag.m_128379_("finalCodeEntered", finalCodeEntered);
        return tag;
    }
}
