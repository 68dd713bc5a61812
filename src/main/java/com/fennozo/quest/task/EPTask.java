/*
 * FTB Quests task that completes once a player's Tensura EP reaches targetEP. Progress is measured
 * in EP points, so getMaxProgress returns the target and both progress labels go through formatEP.
 * FTB Quests polls submitTask on player ticks at the interval autoSubmitOnPlayerTick returns; each
 * poll reads the current EP, truncates it and raises stored progress up to the target. targetEP is
 * saved to NBT, synced over the network and edited in the config screen.
 */
package com.fennozo.quest.task;

import com.github.manasmods.tensura.capability.ep.TensuraEPCapability;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.TeamData;
import dev.ftb.mods.ftbquests.quest.task.Task;
import dev.ftb.mods.ftbquests.quest.task.TaskType;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class EPTask extends Task {
    /**
     * EP required for completion and also the max progress value; the editor keeps it at 1 or
     * more.
     */
    public long targetEP = 1000;

    public EPTask(Quest quest) {
        super(quest);
    }

    @Override
    public TaskType getType() {
        return FennoZoTaskTypes.EP;
    }

    @Override
    public long getMaxProgress() {
        return targetEP;
    }

    @Override
    public String formatMaxProgress() {
        return formatEP(targetEP);
    }

    @Override
    public String formatProgress(TeamData teamData, long progress) {
        return formatEP(progress);
    }

    private String formatEP(long ep) {
        // Example: 750 shows as "750", 12300 as "12.3K", 1000000 as "1.00M".
        if (ep >= 1000000) {
            return String.format("%.2fM", ep / 1000000.0);
        } else if (ep >= 1000) {
            return String.format("%.1fK", ep / 1000.0);
        }
        return String.valueOf(ep);
    }

    @Override
    public void writeData(CompoundTag nbt) {
        super.writeData(nbt);
        nbt.m_128356_("target_ep", targetEP);
    }

    @Override
    public void readData(CompoundTag nbt) {
        super.readData(nbt);
        targetEP = nbt.m_128454_("target_ep");
    }

    @Override
    public void writeNetData(FriendlyByteBuf buffer) {
        super.writeNetData(buffer);
        buffer.m_130103_(targetEP);
    }

    @Override
    public void readNetData(FriendlyByteBuf buffer) {
        super.readNetData(buffer);
        targetEP = buffer.m_130258_();
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void getConfig(ConfigGroup config) {
        super.getConfig(config);
        config.addLong("target_ep", targetEP, v -> { targetEP = v; clearCachedData(); }, 1000, 1, Long.MAX_VALUE)
            .setNameKey("fennozo.task.ep.target");
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public MutableComponent getAltTitle() {
        return Component.m_237115_("fennozo.task.ep").m_130946_(": ")
            .m_7220_(Component.m_237113_(formatMaxProgress()).m_130940_(ChatFormatting.GOLD));
    }

    @Override
    public int autoSubmitOnPlayerTick() {
        return 20; // Check once per second
    }

    @Override
    public void submitTask(TeamData teamData, ServerPlayer player, ItemStack craftedItem) {
        // Completed tasks are skipped so their progress is not rewritten.
        if (teamData.isCompleted(this)) return;

        double currentEP = TensuraEPCapability.getEP(player);
        // Fractional EP is dropped, e.g. 1234.9 counts as 1234.
        long epLong = (long) currentEP;

        // Progress only rises, so if EP later falls the stored value stays. Math.min caps it at
        // the target, e.g. 5000 EP against a 1000 target stores 1000, which equals getMaxProgress
        // and completes the task.
        if (epLong > teamData.getProgress(this)) {
            teamData.setProgress(this, Math.min(epLong, targetEP));
        }
    }
}
