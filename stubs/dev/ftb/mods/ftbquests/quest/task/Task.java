// Stand-in for FTB Quests' Task: what a quest asks of a player, submitted by the host.
package dev.ftb.mods.ftbquests.quest.task;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import dev.ftb.mods.ftbquests.quest.TeamData;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public abstract class Task extends QuestObjectBase {
    public Task(Quest quest) {
        super(quest);
    }

    public abstract TaskType getType();

    public long getMaxProgress() {
        return 1;
    }

    public String formatMaxProgress() {
        return Long.toString(getMaxProgress());
    }

    public String formatProgress(TeamData teamData, long progress) {
        return Long.toString(progress);
    }

    @Override
    public Icon getAltIcon() {
        return getType().getIcon();
    }

    /** Every how many ticks the host submits this task for each player; 0 for never. */
    public int autoSubmitOnPlayerTick() {
        return 0;
    }

    public void submitTask(TeamData teamData, ServerPlayer player, ItemStack craftedItem) {
    }
}
