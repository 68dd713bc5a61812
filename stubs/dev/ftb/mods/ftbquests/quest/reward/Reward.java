// Stand-in for FTB Quests' Reward: what a quest gives a player, claimed by the host.
package dev.ftb.mods.ftbquests.quest.reward;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;

import net.minecraft.server.level.ServerPlayer;

public abstract class Reward extends QuestObjectBase {
    public Reward(Quest quest) {
        super(quest);
    }

    public abstract RewardType getType();

    public abstract void claim(ServerPlayer player, boolean notify);

    @Override
    public Icon getAltIcon() {
        return getType().getIcon();
    }

    public String getButtonText() {
        return "";
    }
}
